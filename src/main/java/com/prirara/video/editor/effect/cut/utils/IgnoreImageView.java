package com.prirara.video.editor.effect.cut.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that ignores any error thrown while drawing and keeps the last bitmap set on it.
 */
public class IgnoreImageView extends AppCompatImageView {

    public Bitmap lastBitmap;

    public IgnoreImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IgnoreImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IgnoreImageView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Any Throwable, Errors included, stops here, so a failing draw never leaves this
            // view.
            super.onDraw(canvas);
        }  catch (Throwable e) {
            // Drawing errors are swallowed on purpose.
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Only this path updates lastBitmap, so images set through setImageDrawable or
        // setImageResource leave lastBitmap holding the earlier bitmap, or null.
        lastBitmap = bm;
        super.setImageBitmap(bm);
    }
}
