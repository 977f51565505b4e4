package app.cutout.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

import app.common.util.thread.AsyncExecutors;

/**
 * Clears CutSpiralActivity's result and source views and drops the blended bitmap once the fade
 * animation ends.
 */
public class CutSpiralFadeListener extends AnimatorListenerAdapter {
    public final CutSpiralActivity activity;

    public CutSpiralFadeListener(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Both image views are emptied before blendedBitmap is recycled, so neither can draw a
        // recycled bitmap.
        activity.resultImage.setBackgroundResource(0);
        activity.resultImage.setImageBitmap(null);
        activity.sourceImage.setBackgroundResource(0);
        activity.sourceImage.setImageBitmap(null);
        activity.resultImage.setVisibility(View.GONE);
        Bitmap last = activity.blendedBitmap;
        if (last != null && !last.isRecycled()) {
            last.recycle();
        }
        activity.blendedBitmap = null;
        activity.layoutContainer.setVisibility(View.GONE);
        // Alpha is restored 120 ms later, while resultImage is already GONE, so the next show
        // starts fully opaque without a visible jump.
        AsyncExecutors.MainThreadHandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.resultImage.setAlpha(1f);
            }
        }, 120L);
    }
}
