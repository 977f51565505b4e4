/*
 * A Runnable form of requestResetCutout for the held activity, for posting to a thread or handler
 * instead of calling directly.
 */
package app.square.callbacks;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

public class MainReloadRunnable implements Runnable {
    private final MCFxSquareMainActivity activity;

    public MainReloadRunnable(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MCFxSquareMainActivity.requestResetCutout(activity);
    }
}
