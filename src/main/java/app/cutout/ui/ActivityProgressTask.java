/*
 * Shows the cut-out progress panel and starts the recognition animation in its hint image;
 * AutoCutoutRunnable posts it to the UI thread just before segmentation begins.
 */
package app.cutout.ui;

import android.view.View;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

import com.bumptech.glide.Glide;

public class ActivityProgressTask implements Runnable {
    public final CutSpiralActivity activity;

    public ActivityProgressTask(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A finishing or destroyed activity is skipped, so no view or Glide load is touched after
        // teardown.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (activity.load_p != null) {
            activity.load_p.setVisibility(View.VISIBLE);
        }
        if (activity.load_p_hint_img != null) {
            // Only runs when load_p_hint_img is bound.
            Glide.with(activity.load_p_hint_img.getContext())
                    .load(R.drawable.gif_recognize)
                    .into(activity.load_p_hint_img);
        }
    }
}
