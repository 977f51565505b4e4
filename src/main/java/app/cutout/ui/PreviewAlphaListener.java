/*
 * Applies each value of a ValueAnimator as the alpha of the activity's result image, so the image
 * fades as the animator runs.
 */
package app.cutout.ui;

import android.animation.ValueAnimator;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

/**
 * 结果图透明度动画监听器
 */
public class PreviewAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    private final CutSpiralActivity activity;

    public PreviewAlphaListener(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator has to produce Float values; any other value type fails this cast.
        float alpha = (Float) animation.getAnimatedValue();
        activity.result_image.setAlpha(alpha);
    }
}
