/*
 * Keeps one text and its style in public fields and draws it on a canvas as a block of lines split
 * at '\n'. getTextBounds and drawText both apply the style to one shared TextPaint through
 * preparePaint, so the measured size and the drawn text use the same settings. The block is as
 * wide as its widest line and as tall as the font's line height times the number of lines.
 * drawText fills that box with the background colour before drawing the lines.
 */
package org.nordavia.lib.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Holds one text with its look (typeface, size, colour, background colour and its alpha) and
 * draws it, one line per '\n', with the background behind the whole block.
 */
public class DMTextDrawer {
    public Context context;
    public String text;
    public Typeface typeface;
    public int typefaceIndex;
    public int textStyle;
    /** Paint flags the text is drawn with. */
    public int textFlags = Paint.ANTI_ALIAS_FLAG;
    public int textColor = Color.WHITE;
    /** 0 draws no background. */
    public int bgColor;
    public int bgAlpha = 255;
    public Rect textRect = new Rect();
    private float textSize;
    private final TextPaint paint = new TextPaint();

    public DMTextDrawer(Context context, String text) {
        this.context = context;
        this.text = text;
        // The default size is 24 in scaled pixels, so it follows the user's font scale.
        this.textSize = 24 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setBgColor(int color) {
        this.bgColor = color;
    }

    public void setBgAlpha(int alpha) {
        this.bgAlpha = alpha;
    }

    private String[] lines() {
        // The -1 limit keeps trailing empty lines, so "a\n" gives two lines and a block two lines
        // tall; null text gives one empty line.
        return (text == null ? "" : text).split("\n", -1);
    }

    private TextPaint preparePaint() {
        paint.setFlags(textFlags);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        return paint;
    }

    /** The size of the text block; also kept in textRect. */
    public Rect getTextBounds() {
        TextPaint p = preparePaint();
        float width = 0;
        String[] lines = lines();
        for (String line : lines) {
            width = Math.max(width, p.measureText(line));
        }
        Paint.FontMetrics fm = p.getFontMetrics();
        // Example: ascent -20, descent 5 and three lines give a height of 75.
        int height = (int) Math.ceil((fm.descent - fm.ascent) * lines.length);
        textRect.set(0, 0, (int) Math.ceil(width), height);
        return new Rect(textRect);
    }

    /** Draws the block with its top left corner at (x, y). */
    public void drawText(Canvas canvas, int x, int y) {
        Rect bounds = getTextBounds();
        if (bgColor != 0) {
            Paint bg = new Paint();
            bg.setColor(bgColor);
            // Multiplies the colour's own alpha by bgAlpha: a colour alpha of 128 with a bgAlpha
            // of 128 gives 64.
            bg.setAlpha(bgAlpha * Color.alpha(bgColor) / 255);
            canvas.drawRect(x, y, x + bounds.width(), y + bounds.height(), bg);
        }
        TextPaint p = preparePaint();
        Paint.FontMetrics fm = p.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        String[] lines = lines();
        for (int i = 0; i < lines.length; i++) {
            // The baseline of line i is y - ascent + i * lineHeight, which puts the top of the
            // first line at y.
            canvas.drawText(lines[i], x, y - fm.ascent + i * lineHeight, p);
        }
    }
}
