package app.cutout.ui;

import android.view.View;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

import d.e.a.b;

/**
 * Shows the loading hint once the activity is confirmed to still be alive.
 */
public class CutSpiralGifRunnable implements Runnable {
    public final CutSpiralActivity activity;

    public CutSpiralGifRunnable(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skips all view work if the activity is finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (activity.loadHint != null) {
            activity.loadHint.setVisibility(View.VISIBLE);
        }
        if (activity.loadHintImage != null) {
            // Only runs when loadHintImage is bound.
            b.e(activity.loadHintImage.getContext())
                    .m(R.drawable.gif_recognize)
                    .x(activity.loadHintImage);
        }
    }
}
