/*
 * Runs when the cutout task times out: if the loading hint is still on screen, the activity resets
 * its cutout view and an error event is logged.
 */
package app.square.callbacks;

import android.view.View;

import app.image.util.ImageUtils;
import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

import app.common.task.BackgroundTaskRunner;

public class TimeoutCallback implements BackgroundTaskRunner.TimeoutListener {
    private final MCFxSquareMainActivity activity;

    public TimeoutCallback(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout() {
        View view = activity.loadHintView;
        // A null or hidden hint leaves the screen as it is and logs nothing.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            activity.resetCutoutView();
            ImageUtils.logEvent(activity, "cutpaste_error", "cutpaste_error", "15s_time_up");
        }
    }
}
