package lib.cutout.editor.app.base.feature.main.manual.callbacks;

import android.view.View;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;

/**
 * Ends the recognising state once the segmenter found a mask: the editor gets the source and the
 * new mask, and the mask flashes over the photo.
 */
public class MaskReadyRunnable implements Runnable {
    public final BpManualAdjustMaskActivity activity;
    public MaskReadyRunnable(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity.loadHintView != null) {
            activity.loadHintView.setVisibility(View.GONE);
        }
        if (activity.loadHintImage != null) {
            activity.loadHintImage.setImageDrawable(null);
        }
        activity.maskView.setVisibility(View.GONE);
        activity.okButton.setVisibility(View.VISIBLE);
        if (activity.splashView != null) {
            activity.splashView.setSourceImage(activity.sourceBitmap, activity.maskBitmap, activity.screenWidth);
        }
        activity.restoreSelectedState();
        activity.composeResultImage();
    }
}
