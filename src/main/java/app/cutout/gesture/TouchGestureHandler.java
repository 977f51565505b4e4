package app.cutout.gesture;

import android.view.MotionEvent;

/**
 * Turns touches into drag, pinch-scale and two-finger rotate steps and hands each step to its
 * listener, which applies it to a view's matrix: one finger drags, two fingers scale and rotate
 * about their midpoint.
 */
public class TouchGestureHandler {
    public final BackForeTransformListener listener;
    public float lastX;
    public float lastY;
    public float lastDist;
    public float lastAngle;
    public int lastCount;

    public TouchGestureHandler(BackForeTransformListener listener) {
        this.listener = listener;
    }

    public boolean processTouchEvent(MotionEvent event) {
        int count = event.getPointerCount();
        float x = event.getX(0);
        float y = event.getY(0);
        if (count > 1) {
            x = (x + event.getX(1)) / 2f;
            y = (y + event.getY(1)) / 2f;
        }
        int action = event.getActionMasked();
        // A change of the finger count starts a new step, so the first move after it does not jump.
        if (action == MotionEvent.ACTION_MOVE && count == lastCount) {
            listener.translateMatrix(x - lastX, y - lastY);
            if (count > 1) {
                float dist = distance(event);
                float angle = angle(event);
                if (lastDist > 0f && dist > 0f) {
                    listener.scaleMatrix(dist / lastDist, x, y);
                }
                listener.rotateMatrix(angle - lastAngle, x, y);
            }
        }
        lastX = x;
        lastY = y;
        lastCount = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? 0 : count;
        if (action == MotionEvent.ACTION_POINTER_UP) {
            // the lifted finger leaves the gesture at the next move
            lastCount = -1;
        }
        if (count > 1) {
            lastDist = distance(event);
            lastAngle = angle(event);
        }
        return true;
    }

    public static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    /**
     * Receives each step; pivots are in view pixels.
     */
    public abstract static class BackForeTransformListener {
        public abstract void rotateMatrix(float degree, float pivotX, float pivotY);

        public abstract void scaleMatrix(float sf, float pivotX, float pivotY);

        public abstract void translateMatrix(float dx, float dy);
    }
}
