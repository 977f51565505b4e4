package app.lib.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something a sticker shows: it draws itself through matrix, which the sticker canvas sets
 * before each draw, at the given alpha.
 */
public abstract class BaseLayer {
    public Matrix matrix = new Matrix();
    public int alpha = 255;
    /** A pinned layer keeps its place when the canvas is resized. */
    public boolean pinned;
    /** Extra room around the layer that still counts as a touch on it, in pixels. */
    public int touchPadding;

    public BaseLayer(int touchPadding) {
        this.touchPadding = touchPadding;
    }

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();
}
