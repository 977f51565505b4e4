/*
 * Packages a reset of the bound CutSpiralActivity as a Runnable; each run passes that activity to
 * the static CutSpiralActivity.onErrorReset.
 */
package app.cutout.ui;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

public class ResultEmptyRunnable implements Runnable {
    public final CutSpiralActivity activity;

    public ResultEmptyRunnable(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CutSpiralActivity.onErrorReset(activity);
    }
}
