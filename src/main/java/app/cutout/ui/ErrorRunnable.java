/*
 * Runnable that resets the cut-out screen through CutSpiralActivity.onErrorReset when run, and
 * does no other work.
 */
package app.cutout.ui;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

public class ErrorRunnable implements Runnable {
    public final CutSpiralActivity activity;

    public ErrorRunnable(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CutSpiralActivity.onErrorReset(activity);
    }
}
