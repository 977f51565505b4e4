package app.cutout.mask;

import android.view.View;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashView;

/**
 * Mirrors the splash view's control states onto the activity's buttons and layouts.
 */
public class MaskSplashListener implements BpSplashView.ControlStateListener {
    public final BpManualAdjustMaskActivity activity;
    public MaskSplashListener(BpManualAdjustMaskActivity act) {
        this.activity = act;
    }
    @Override
    public void onMovingChanged(boolean state) {
        activity.fullLinear.setEnabled(state);
    }

    @Override
    public void onResultChanged(boolean state) {
        // The result state drives redoButton and the start state drives undoButton. Both may be
        // null, while the enabled targets are used without a check.
        View v = activity.redoButton;
        if (v != null) {
            v.setSelected(state);
        }
    }

    @Override
    public void onStartChanged(boolean state) {
        View v = activity.undoButton;
        if (v != null) {
            v.setSelected(state);
        }
    }

    @Override
    public void onDrawingChanged(boolean state) {
        activity.resetLayout.setEnabled(state);
    }

    @Override
    public void onPathUpdated() {

    }
}
