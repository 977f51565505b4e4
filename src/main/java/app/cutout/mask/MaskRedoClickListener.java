/*
 * Redo button: it marks the activity's bitmaps to be kept and calls confirmQuit, whereas Done
 * clears keepBitmaps before leaving.
 */
package app.cutout.mask;

import android.view.View;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;

public class MaskRedoClickListener implements View.OnClickListener {
    public final BpManualAdjustMaskActivity activity;
    public MaskRedoClickListener(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void onClick(View v) {
        activity.keepBitmaps = true;
        activity.confirmQuit();
    }
}
