/*
 * Forwards control-state callbacks from BpSplashView to views held by a CutSpiralActivity,
 * toggling their selected or enabled state; the end-of-splash callback does nothing.
 */
package app.cutout.ui;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashView;

public class CutSpiralSplashListener implements BpSplashView.ControlStateListener {
    public final CutSpiralActivity activity;

    public CutSpiralSplashListener(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setFirstViewSelected(boolean selected) {
        // Each setter skips a null view, so callbacks that arrive before the activity has bound
        // its views are ignored.
        if (activity.firstView != null) activity.firstView.setSelected(selected);
    }

    /**
     * Second-view selection is applied to tertiaryView, while the third-view callback below drives
     * secondaryView.
     */
    @Override
    public void setSecondViewSelected(boolean selected) {
        if (activity.tertiaryView != null) activity.tertiaryView.setSelected(selected);
    }

    @Override
    public void setThirdViewSelected(boolean selected) {
        if (activity.secondaryView != null) activity.secondaryView.setSelected(selected);
    }

    @Override
    public void setFourthViewEnabled(boolean enabled) {
        if (activity.extraView != null) activity.extraView.setEnabled(enabled);
    }

    @Override
    public void onSplashDone() {
        // Intentionally empty
    }
}
