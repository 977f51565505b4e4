/*
 * Wraps the static CutSpiralActivity.onErrorReset call for one activity in a Runnable, so that
 * reset can be queued wherever a Runnable is accepted.
 */
package app.cutout.ui;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

public class ErrorCancelledRunnable implements Runnable {
    public final CutSpiralActivity activity;

    public ErrorCancelledRunnable(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CutSpiralActivity.onErrorReset(activity);
    }
}
