package app.cutout.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;

/**
 * Clears CutSpiralActivity's result and source views and drops the blended bitmap once the fade
 * animation ends.
 */
public class PreviewAnimatorListener extends AnimatorListenerAdapter {
    public final CutSpiralActivity activity;

    public PreviewAnimatorListener(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Both image views are emptied before previewBitmap is recycled, so neither can draw a
        // recycled bitmap.
        activity.result_image.setBackgroundResource(0);
        activity.result_image.setImageBitmap(null);
        activity.big_src_image.setBackgroundResource(0);
        activity.big_src_image.setImageBitmap(null);
        activity.result_image.setVisibility(View.GONE);
        Bitmap last = activity.previewBitmap;
        if (last != null && !last.isRecycled()) {
            last.recycle();
        }
        activity.previewBitmap = null;
        activity.layout_container.setVisibility(View.GONE);
        // Alpha is restored 120 ms later, while result_image is already GONE, so the next show
        // starts fully opaque without a visible jump.
        AsyncExecutors.MainThreadHandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.result_image.setAlpha(1f);
            }
        }, 120L);
    }
}
