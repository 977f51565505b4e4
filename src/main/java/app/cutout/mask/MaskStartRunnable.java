/*
 * Runs on the main thread after being posted. If the manual mask activity is still alive, it shows
 * the loading hint view and plays the recognising GIF in the hint image through Glide.
 */
package app.cutout.mask;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;

/**
 * Shows the recognising hint with its animation while the segmenter runs.
 */
public class MaskStartRunnable implements Runnable {
    public final BpManualAdjustMaskActivity activity;
    public MaskStartRunnable(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void run() {
        // A posted runnable can run after the activity has closed, and this check skips all view
        // work in that case.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The hint view and the hint image are each checked separately, so either one may be
        // unbound without stopping the other.
        if (activity.loadHintView != null) {
            activity.loadHintView.setVisibility(View.VISIBLE);
        }
        ImageView imageView = activity.loadHintImage;
        if (imageView != null) {
            // Glide loads the animated drawable into the image view and binds the load to the
            // view's context.
            Glide.with(imageView.getContext()).load(R.drawable.gif_recognize).into(imageView);
        }
    }
}
