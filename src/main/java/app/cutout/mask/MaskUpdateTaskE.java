/*
 * When run, hands the held activity to the static triggerRecognizeFailure. It has no other state
 * or logic.
 */
package app.cutout.mask;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;

public class MaskUpdateTaskE implements Runnable {
    public final BpManualAdjustMaskActivity activity;
    public MaskUpdateTaskE(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void run() {
        BpManualAdjustMaskActivity.triggerRecognizeFailure(activity);
    }
}
