/*
 * Closes the settings screen: a click on the attached view finishes SetingActivity, returning to
 * the screen below.
 */
package app.square.callbacks;

import android.view.View;

import com.video.editor.magic.camera.ui.SetingActivity;

public class DismissClickListener implements View.OnClickListener {
    private final SetingActivity activity;

    public DismissClickListener(SetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
