/*
 * Answers the exit dialog for CutSpiralActivity: confirming finishes the activity, and cancelling
 * leaves the screen open.
 */
package app.cutout.ui;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

public class ExitDialogListener implements ExitDialog.ExitDialogListener {
    public final CutSpiralActivity activity;

    public ExitDialogListener(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void cancel() {
        // Intentionally empty
    }
}
