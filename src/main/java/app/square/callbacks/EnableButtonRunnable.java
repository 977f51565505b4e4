/*
 * Re-enables the activity's gesture hint view when run. It touches a view, so it must run on the
 * UI thread, and a null view is skipped.
 */
package app.square.callbacks;

import android.widget.ImageView;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

public class EnableButtonRunnable implements Runnable {
    private final MCFxSquareMainActivity activity;

    public EnableButtonRunnable(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ImageView view = activity.gestureHintView;
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
