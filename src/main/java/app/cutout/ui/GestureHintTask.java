/*
 * Turns the activity's gesture view back on when run, and does nothing while gesture_view is null.
 */
package app.cutout.ui;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

public class GestureHintTask implements Runnable {
    public final CutSpiralActivity activity;

    public GestureHintTask(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.gesture_view != null) {
            activity.gesture_view.setEnabled(true);
        }
    }
}
