package app.cutout.mask;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;

/**
 * Re-enables gestureHintView when run, and does nothing if it is null.
 */
public class MaskEnableRunnable implements Runnable {
    public final BpManualAdjustMaskActivity activity;
    public MaskEnableRunnable(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void run() {
        if (activity.gestureHintView != null) {
            activity.gestureHintView.setEnabled(true);
        }
    }
}
