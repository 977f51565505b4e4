/*
 * Shows the recognition loading state. It makes the load hint view visible and loads the
 * recognition GIF into the hint image through Glide, so it must run on the UI thread.
 */
package app.square.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

import com.bumptech.glide.Glide;

public class LoadingGifRunnable implements Runnable {
    private final MCFxSquareMainActivity activity;

    public LoadingGifRunnable(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped for a finishing or destroyed activity, so no view change or image load starts on
        // a closing screen.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        View view = activity.loadHintView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // Each hint view is null-checked on its own, so a missing image still lets the hint view
        // appear.
        ImageView imageView = activity.loadHintImage;
        if (imageView != null) {
            Glide.with(imageView.getContext()).load(R.drawable.gif_recognize).into(activity.loadHintImage);
        }
    }
}
