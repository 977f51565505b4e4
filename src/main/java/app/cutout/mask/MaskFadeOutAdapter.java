/*
 * Cleans up when the result fade-out ends. Both output image views lose their background and
 * bitmap, the output image is hidden, its container leaves the layout, and the result bitmap is
 * recycled and cleared. Alpha is restored to 1 shortly afterwards, so the next reveal starts
 * opaque.
 */
package app.cutout.mask;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;

import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors.MainThreadHandlerHolder;

public class MaskFadeOutAdapter extends AnimatorListenerAdapter {
    public final BpManualAdjustMaskActivity activity;
    public MaskFadeOutAdapter(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void onAnimationEnd(Animator anim) {
        super.onAnimationEnd(anim);
        activity.outputImageView.setBackgroundResource(0);
        activity.outputImageView.setImageBitmap(null);
        activity.outputSrcImageView.setBackgroundResource(0);
        activity.outputSrcImageView.setImageBitmap(null);
        activity.outputImageView.setVisibility(View.INVISIBLE);
        activity.outputContainer.setVisibility(View.GONE);
        activity.recycleBitmap(activity.resultBitmap);
        activity.resultBitmap = null;

        // The reset runs after this callback returns, while the view is already invisible, so the
        // jump back to opaque is not seen.
        MainThreadHandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.outputImageView.setAlpha(1.0f);
            }
        }, 20);
    }
}
