/*
 * When executed, calls the static triggerRecognizeFailure with the held activity. The activity
 * reference is its only state.
 */
package app.cutout.mask;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;

public class MaskUpdateTaskC implements Runnable {
    public final BpManualAdjustMaskActivity activity;
    public MaskUpdateTaskC(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void run() {
        BpManualAdjustMaskActivity.triggerRecognizeFailure(activity);
    }
}
