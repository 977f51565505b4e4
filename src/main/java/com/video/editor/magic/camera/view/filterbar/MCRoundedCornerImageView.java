/*
 * Clips its drawing to a rounded rectangle the size of the view, so the image drawn by the
 * parent's onDraw is cut at the corners.
 */
package com.video.editor.magic.camera.view.filterbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners (radius 6 dp).
 */
public class MCRoundedCornerImageView extends AppCompatImageView {
    private final Path path = new Path();

    public MCRoundedCornerImageView(Context context) {
        super(context);
    }

    public MCRoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 6 dp in pixels; for example, 18 px at density 3.
        float radius = 6 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.save();
        // Clipping before super.onDraw cuts the image, and save and restore keep the clip from
        // reaching later drawing.
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
