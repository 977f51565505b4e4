/*
 * Keeps a drag-and-pinch transform for a bitmap drawn in a view. handleTouchEvent turns each
 * accepted move into changes of translateX, translateY and scale, then rebuilds matrix and
 * invalidates the view. setTransform sets all three values at once.
 */
package app.effect.core.common.body.kit.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import app.cutout.gesture.TouchGestureHandler;

/**
 * Places a bitmap in a view with a matrix the user drags with one finger and scales with two:
 * the bitmap is scaled about its own centre, then moved by the translation.
 */
public class BodyTouchHelper {
    public final View view;
    public final Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public float translateX;
    public float translateY;
    public float scale = 1f;
    public float minScale = 0.1f;
    public float maxScale = 10f;
    public boolean touching;
    public boolean touchEnabled = true;
    public float lastX;
    public float lastY;
    public float lastDist;
    public int lastCount;

    public BodyTouchHelper(View view, Bitmap bitmap, Bitmap source) {
        this.view = view;
        this.bitmap = bitmap;
    }

    public void setTransform(float tx, float ty, float scale) {
        this.translateX = tx;
        this.translateY = ty;
        this.scale = scale;
        updateMatrix();
    }

    public void updateMatrix() {
        matrix.reset();
        // Example: for a 200×100 bitmap at scale 2 with translateX 50, the centre (100,50) stays
        // put under the scale and then moves to (150,50), while the corner (0,0) goes to
        // (-100,-50) and then to (-50,-50).
        matrix.postScale(scale, scale, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        matrix.postTranslate(translateX, translateY);
    }

    public void onTouchStart() {
    }

    public void onTouchEnd() {
    }

    public void handleTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return;
        }
        int action = event.getActionMasked();
        int count = event.getPointerCount();
        if (action == MotionEvent.ACTION_DOWN) {
            onTouchStart();
        }
        // A move is applied only when the finger count matches the previous event. The first event
        // after a finger is added or lifted just resets lastX, lastY and lastDist, so the picture
        // does not jump.
        if (action == MotionEvent.ACTION_MOVE && count == lastCount) {
            translateX += event.getX() - lastX;
            translateY += event.getY() - lastY;
            if (count > 1 && lastDist > 0f) {
                float dist = TouchGestureHandler.distance(event);
                // The new scale is the old one times the ratio of finger spreads, clamped to
                // minScale..maxScale; a spread of 300 after 200 at scale 1 gives 1.5.
                scale = Math.max(minScale, Math.min(maxScale, scale * dist / lastDist));
            }
            updateMatrix();
            view.invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        // The count of ACTION_POINTER_UP still includes the leaving finger, so -1 makes sure the
        // next move is skipped.
        lastCount = action == MotionEvent.ACTION_POINTER_UP ? -1 : count;
        lastDist = count > 1 ? TouchGestureHandler.distance(event) : 0f;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onTouchEnd();
        }
    }
}
