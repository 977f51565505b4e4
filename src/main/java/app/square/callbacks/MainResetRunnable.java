/*
 * Calls the static requestResetCutout with the held activity when run; it carries no state beyond
 * that activity reference.
 */
package app.square.callbacks;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

public class MainResetRunnable implements Runnable {
    private final MCFxSquareMainActivity activity;

    public MainResetRunnable(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MCFxSquareMainActivity.requestResetCutout(activity);
    }
}
