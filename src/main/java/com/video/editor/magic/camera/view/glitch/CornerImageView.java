/*
 * Draws the image normally, then covers its four corners with a solid color so the picture looks
 * rounded against a background of that color. init reads the color and radius once from the
 * CornerImageView styleable. Each onDraw builds a view-sized overlay, fills it with the color,
 * clears a rounded rectangle from it, and draws it over the image.
 */
package com.video.editor.magic.camera.view.glitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.video.editor.magic.camera.R;

public class CornerImageView extends AppCompatImageView {

    public int cornerRadius;
    /**
     * Corner color; it falls back to fully transparent when the attribute is absent, so the
     * corners then show nothing.
     */
    public int color;
    public final Paint paint = new Paint();
    public CornerImageView(Context context) {
        super(context);
        init(context, null);
    }

    public CornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView);
        // index 1: paint color, index 0: corner radius
        color = typedArray.getColor(1, 0x00000000);
        // getDimension already returns pixels and the cast truncates, so 8.75 px becomes a radius
        // of 8.
        cornerRadius = (int) typedArray.getDimension(0, 0);
        typedArray.recycle();

        paint.setColor(color);
        paint.setDither(true);
        paint.setAntiAlias(true);
    }



    @Override
    public void onDraw(Canvas canvas) {

            super.onDraw(canvas);
            // A zero width or height makes createBitmap throw, and the catch then skips the
            // overlay for that frame.
            try {
                // create bitmap to use for canvas drawing
                Bitmap myBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

                // use bitmap as drawing area for canvas
                Canvas tempCanvas = new Canvas(myBitmap);
                tempCanvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), paint);
                // A transparent source under DST_IN multiplies the bitmap by zero alpha inside the
                // rounded rectangle, so only the corner areas keep the color.
                paint.setColor(Color.TRANSPARENT);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                tempCanvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, paint);
                tempCanvas.setBitmap(null);
                // Restores the shared paint, otherwise the next onDraw would fill with transparent
                // and still use DST_IN.
                paint.setColor(color);
                paint.setXfermode(null);

                if(myBitmap != null && !myBitmap.isRecycled()) {
                    canvas.drawBitmap(myBitmap, 0, 0, null);
                    myBitmap.recycle();
                }

            } catch (Exception e) {

            }

    }
}
