package app.cutout.ui;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

/**
 * Re-enables the gesture hint view if it is bound. Otherwise it does nothing.
 */
public class CutSpiralEnableRunnable implements Runnable {
    public final CutSpiralActivity activity;

    public CutSpiralEnableRunnable(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.gestureHint != null) {
            activity.gestureHint.setEnabled(true);
        }
    }
}
