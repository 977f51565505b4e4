/*
 * Keeps an editable field and a DMTextDrawer in step. Each edit is copied into the drawer by a
 * text watcher, and each typeface, colour or background setter writes the drawer first and then
 * shows the same value on the field. setTextDrawer loads a drawer and must run before the other
 * setters, since they all read textDrawer.
 */
package org.nordavia.instatextview.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import org.nordavia.lib.text.DMTextDrawer;

/**
 * The text field of the text editor: typing changes the drawer's text, and the field shows the
 * drawer's typeface, colour and background as they are chosen.
 */
public class DM_TextFixedView extends EditText {
    public DMTextDrawer textDrawer;

    public DM_TextFixedView(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor passes null attrs here, so the watcher is installed whichever
     * constructor is used.
     */
    public DM_TextFixedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before any drawer is attached are kept only in the field.
                if (textDrawer != null) {
                    textDrawer.setText(s.toString());
                }
            }
        });
    }

    public void setTextDrawer(DMTextDrawer drawer) {
        // Assigned before setText because setText fires the watcher, which then copies the
        // drawer's own text back into this drawer and not into the previous one.
        textDrawer = drawer;
        setText(drawer.getText());
        setSelection(getText().length());
        setTypeface(drawer.getTypeface());
        setTextColor(drawer.textColor);
        showBg();
    }

    public DMTextDrawer getTextDrawer() {
        return textDrawer;
    }

    public void setTextTypeface(Typeface typeface) {
        textDrawer.setTypeface(typeface);
        setTypeface(typeface);
    }

    public void setDrawerTextColor(int color) {
        textDrawer.setTextColor(color);
        setTextColor(color);
    }

    public void setBgColor(int color) {
        textDrawer.setBgColor(color);
        showBg();
    }

    public void setBgAlpha(int alpha) {
        textDrawer.setBgAlpha(alpha);
        showBg();
    }

    private void showBg() {
        int color = textDrawer.bgColor;
        // Colour 0 means no background. Otherwise bgAlpha scales the colour's own alpha with
        // integer division: bgAlpha 100 on an opaque colour gives 100*255/255 = 100, and on alpha
        // 128 it gives 12800/255 = 50.
        setBackgroundColor(color == 0 ? Color.TRANSPARENT
                : Color.argb(textDrawer.bgAlpha * Color.alpha(color) / 255, Color.red(color),
                Color.green(color), Color.blue(color)));
    }
}
