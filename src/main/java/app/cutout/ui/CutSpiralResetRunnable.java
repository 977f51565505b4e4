package app.cutout.ui;

import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

/**
 * Hides the loading hint and reloads the splash view from the current source and mask.
 */
public class CutSpiralResetRunnable implements Runnable {
    public final CutSpiralActivity activity;

    public CutSpiralResetRunnable(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadHint != null) {
            activity.loadHint.setVisibility(View.GONE);
        }
        if (activity.loadHintImage != null) {
            // Releasing the hint drawable stops it from holding the image once the hint is hidden.
            activity.loadHintImage.setImageDrawable(null);
        }
        activity.maskView.setVisibility(View.GONE);
        if (activity.splashView != null) {
            // Takes the static CutSpiralActivity.sMaskBitmap, so a mask published by the manual
            // editor is used here.
            activity.splashView.setSourceImage(activity.sourceBmp, CutSpiralActivity.sMaskBitmap, activity.splashHeight);
            activity.splashView.invalidate();
        }
        // Runs after the splash view has been reloaded.
        activity.updateBlendedPreview();
    }
}
