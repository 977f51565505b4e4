package app.cutout.ui;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashView;

/**
 * Splash view state listener of CutSpiralActivity. The screen's splash editor is not shown and
 * has no tool buttons, so the state changes need no view update here.
 */
public class SplashControlListener implements BpSplashView.ControlStateListener {

    public SplashControlListener(CutSpiralActivity activity) {
    }

    @Override
    public void onDrawingChanged(boolean drawing) {
    }

    @Override
    public void onMovingChanged(boolean moving) {
    }

    @Override
    public void onPathUpdated() {
    }

    @Override
    public void onResultChanged(boolean result) {
    }

    @Override
    public void onStartChanged(boolean started) {
    }
}
