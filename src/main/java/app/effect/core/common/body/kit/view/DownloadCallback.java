/*
 * Receives the gesture steps reported for StuffBodyView and post-concatenates each one onto the
 * view's fitMatrix, so rotations and scales turn about the given pivot in view coordinates, on top
 * of the current placement. Each step redraws the view, and no step has any effect while fitMatrix
 * is null.
 */
package app.effect.core.common.body.kit.view;

import com.video.editor.magic.camera.effectnew.view.StuffBodyView;

import app.cutout.gesture.TouchGestureHandler;

/**
 * Applies StuffBodyView's drag, scale and rotate steps to its body matrix.
 */
public class DownloadCallback extends TouchGestureHandler.BackForeTransformListener {
    public final StuffBodyView view;

    public DownloadCallback(StuffBodyView view) {
        this.view = view;
    }

    @Override
    public void rotateMatrix(float degree, float pivotX, float pivotY) {
        if (view.fitMatrix != null) {
            view.fitMatrix.postRotate(degree, pivotX, pivotY);
            view.invalidate();
        }
    }

    @Override
    public void scaleMatrix(float sf, float pivotX, float pivotY) {
        if (view.fitMatrix != null) {
            view.fitMatrix.postScale(sf, sf, pivotX, pivotY);
            view.invalidate();
        }
    }

    @Override
    public void translateMatrix(float dx, float dy) {
        if (view.fitMatrix != null) {
            view.fitMatrix.postTranslate(dx, dy);
            view.invalidate();
        }
    }
}
