/*
 * Listens for the segmentation timeout. It resets the screen and logs an error event only while
 * the progress panel is still showing.
 */
package app.cutout.ui;

import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

import app.common.task.BackgroundTaskRunner;
import app.image.util.ImageUtils;

public class CutoutSourceTask implements BackgroundTaskRunner.TimeoutListener {
    public final CutSpiralActivity activity;

    public CutoutSourceTask(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout() {
        // A null or hidden panel turns the timeout into a no-op.
        if (activity.load_p != null && activity.load_p.getVisibility() == View.VISIBLE) {
            activity.resetOnError();
            ImageUtils.logEvent(activity, "cutpaste_error", "cutpaste_error", "15s_time_up");
        }
    }
}
