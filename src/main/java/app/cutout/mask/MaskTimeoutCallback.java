/*
 * Called by BackgroundTaskRunner when the segmentation time limit passes. If the loading hint is
 * still visible, it shows the recognition failure and logs a timeout event; otherwise the timeout
 * is ignored.
 */
package app.cutout.mask;

import android.view.View;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;

import app.common.task.BackgroundTaskRunner;
import app.image.util.ImageUtils;

public class MaskTimeoutCallback implements BackgroundTaskRunner.TimeoutListener {
    public final BpManualAdjustMaskActivity activity;
    public MaskTimeoutCallback(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void onTimeout() {
        if (activity.loadHintView != null && activity.loadHintView.getVisibility() == View.VISIBLE) {
            activity.showRecognitionFailure();
            ImageUtils.logEvent(activity, "cutpaste_error", "cutpaste_error", "15s_time_up");
        }
    }
}
