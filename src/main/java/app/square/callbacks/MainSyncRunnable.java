/*
 * When run, passes the stored activity to MCFxSquareMainActivity.requestResetCutout, the same
 * reset the other Main runnables perform.
 */
package app.square.callbacks;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

public class MainSyncRunnable implements Runnable {
    private final MCFxSquareMainActivity activity;

    public MainSyncRunnable(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MCFxSquareMainActivity.requestResetCutout(activity);
    }
}
