package app.cutout.ui;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

public class CutSpiralRefreshRunnable5 implements Runnable {
    public final CutSpiralActivity activity;

    public CutSpiralRefreshRunnable5(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CutSpiralActivity.onErrorReset(activity);
    }
}
