/*
 * Posted to the UI thread when starting segmentation throws; it resets the screen through
 * onErrorReset.
 */
package app.cutout.ui;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

public class CutoutErrorTask implements Runnable {
    public final CutSpiralActivity activity;

    public CutoutErrorTask(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CutSpiralActivity.onErrorReset(activity);
    }
}
