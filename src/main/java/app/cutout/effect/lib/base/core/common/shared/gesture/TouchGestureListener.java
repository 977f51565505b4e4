/*
 * Adapts gesture steps from TouchGestureHandler to BpStuffBodyView. Each step is appended to the
 * view's matrix with a post operation, about the given pivot in view pixels, and the view is then
 * redrawn.
 */
package app.cutout.effect.lib.base.core.common.shared.gesture;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.stuffBody.BpStuffBodyView;

import app.cutout.gesture.TouchGestureHandler;

/**
 * Applies BpStuffBodyView's drag, scale and rotate steps to its subject matrix.
 */
public class TouchGestureListener extends TouchGestureHandler.BackForeTransformListener {
    public final BpStuffBodyView view;

    public TouchGestureListener(BpStuffBodyView view) {
        this.view = view;
    }

    @Override
    public void rotateMatrix(float degree, float pivotX, float pivotY) {
        // While the view has no matrix, the step is dropped rather than stored.
        if (view.matrix != null) {
            // postRotate applies the rotation after the existing transform, so the subject turns
            // about the screen pivot and not about its own origin.
            view.matrix.postRotate(degree, pivotX, pivotY);
            view.invalidate();
        }
    }

    @Override
    public void scaleMatrix(float sf, float pivotX, float pivotY) {
        if (view.matrix != null) {
            // The scale is uniform, so for example sf = 1.1 enlarges the subject by 10% about the
            // pivot.
            view.matrix.postScale(sf, sf, pivotX, pivotY);
            view.invalidate();
        }
    }

    @Override
    public void translateMatrix(float dx, float dy) {
        if (view.matrix != null) {
            // invalidate asks for a redraw, so the moved subject appears on the next frame.
            view.matrix.postTranslate(dx, dy);
            view.invalidate();
        }
    }
}
