/*
 * CutoutRunnable posts this to the UI thread when segmentation setup throws, resetting the cutout
 * through requestResetCutout.
 */
package app.square.callbacks;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

public class MainErrorRunnable implements Runnable {
    private final MCFxSquareMainActivity activity;

    public MainErrorRunnable(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MCFxSquareMainActivity.requestResetCutout(activity);
    }
}
