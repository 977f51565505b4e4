/*
 * Cleans up when the output image's fade-out ends. Both output image views lose their background
 * and bitmap, the image view turns invisible and its container is set to gone. The blended bitmap
 * is then recycled and cleared. Alpha returns to 1 only afterwards, so the view is ready at full
 * opacity for its next showing.
 */
package app.square.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;

public class FadeOutEndListener extends AnimatorListenerAdapter {
    private final MCFxSquareMainActivity activity;

    public FadeOutEndListener(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.outputImageView.setBackgroundResource(0);
        activity.outputImageView.setImageBitmap(null);
        activity.outputSourceImageView.setBackgroundResource(0);
        activity.outputSourceImageView.setImageBitmap(null);
        activity.outputImageView.setVisibility(View.INVISIBLE);
        activity.outputContainer.setVisibility(View.GONE);
        // The views drop their bitmaps first, so nothing on screen still draws this bitmap once it
        // is recycled.
        activity.recycleBitmap(activity.blendedBitmap);
        activity.blendedBitmap = null;
        // Restored on the main handler 20 ms later, when the view is already invisible and holds
        // no image.
        AsyncExecutors.MainThreadHandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.outputImageView.setAlpha(1.0f);
            }
        }, 20L);
    }
}
