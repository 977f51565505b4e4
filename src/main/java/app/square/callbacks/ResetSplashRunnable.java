/*
 * Ends the loading state and refreshes the splash editor. It hides the load hint, clears its image
 * and hides the mask view. It then gives the splash container the canvas bitmap, cutout result and
 * screen width, and rebuilds the blend preview.
 */
package app.square.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashContainerView;
import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

public class ResetSplashRunnable implements Runnable {
    private final MCFxSquareMainActivity activity;

    public ResetSplashRunnable(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View view = activity.loadHintView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        ImageView imageView = activity.loadHintImage;
        if (imageView != null) {
            // Clearing the drawable stops the hint image from showing the loading GIF set by
            // LoadingGifRunnable.
            imageView.setImageDrawable(null);
        }
        activity.maskView.setVisibility(View.GONE);
        BpSplashContainerView splashView = activity.splashView;
        if (splashView != null) {
            splashView.setSourceImage(activity.canvasBitmap, activity.cutoutResult, activity.screenWidth);
            activity.splashView.invalidate();
        }
        // Runs last, after the splash view has been given its new source images.
        activity.updateBlendPreview();
    }
}
