/*
 * Shows a finished cut-out. It hides the loading views and the mask, then feeds the source bitmap
 * and the shared mask to the colour splash view and rebuilds the blended preview.
 */
package app.cutout.ui;

import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

public class ResultSuccessRunnable implements Runnable {
    public final CutSpiralActivity activity;

    public ResultSuccessRunnable(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.load_p != null) {
            activity.load_p.setVisibility(View.GONE);
        }
        if (activity.load_p_hint_img != null) {
            activity.load_p_hint_img.setImageDrawable(null);
        }
        activity.layout_maskView.setVisibility(View.GONE);
        if (activity.mColorSplashView != null) {
            // Takes the static CutSpiralActivity.sharedMaskBitmap, so a mask published by the manual
            // editor is used here.
            activity.mColorSplashView.setSourceImage(activity.mBitmap, CutSpiralActivity.sharedMaskBitmap, activity.mPhoHeight);
            activity.mColorSplashView.invalidate();
        }
        // Runs after the splash view has taken the new mask, so the preview is blended from the
        // updated source and mask.
        activity.updateBlendedPreview();
    }
}
