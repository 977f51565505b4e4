/*
 * When the touch-gone image view reports it has gone, this calls the activity's static
 * showGestureHint, passing the held activity.
 */
package app.cutout.mask;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;
import com.video.editor.magic.camera.pic.bestcutout.utils.BpTouchGoneImageView;

public class MaskTouchGoneListener implements BpTouchGoneImageView.GoneListener {
    public final BpManualAdjustMaskActivity activity;
    public MaskTouchGoneListener(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void onGone() {
        BpManualAdjustMaskActivity.showGestureHint(activity);
    }
}
