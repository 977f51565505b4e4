/*
 * Applies touch gestures to the view's baseMatrix. Each callback post-concatenates a rotation, a
 * uniform scale or a translation, then invalidates the view so it redraws with the accumulated
 * transform. Any Throwable is printed and swallowed, so one failed update does not end the gesture
 * stream.
 */
package app.cutout.backfore;

import com.video.editor.magic.camera.effectnew.view.BackForeWithFilterView;

import app.cutout.gesture.TouchGestureHandler;

public class BpBackForeMatrixHandler extends TouchGestureHandler.BackForeTransformListener {
    public final BackForeWithFilterView view;

    public BpBackForeMatrixHandler(BackForeWithFilterView view) {
        this.view = view;
    }

    @Override
    public void rotateMatrix(float degree,float pivotX, float pivotY) {
        try {
          // Because rotations post-concatenate, they accumulate: two 10-degree calls give 20
          // degrees about their pivots.
          view.baseMatrix.postRotate(degree,pivotX,pivotY);
          view.invalidate();
        }catch (Throwable e){e.printStackTrace();}
    }

    @Override
    public void scaleMatrix(float sf, float pivotX, float pivotY) {
        try{
           view.baseMatrix.postScale(sf,sf,pivotX,pivotY);
           view.invalidate();
        }catch (Throwable e){e.printStackTrace();}
    }

    @Override
    public void translateMatrix(float dx, float dy) {
        try{
        view.baseMatrix.postTranslate(dx,dy);
        view.invalidate();
        }catch (Throwable e){e.printStackTrace();}
    }
}
