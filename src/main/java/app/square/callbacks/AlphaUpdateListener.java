/*
 * Fades the activity's output image: on each animator frame the current animated value is written
 * into the output image view's alpha.
 */
package app.square.callbacks;

import android.animation.ValueAnimator;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

/**
 * 淡出动画的更新监听器
 */
public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final MCFxSquareMainActivity activity;

    public AlphaUpdateListener(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs the animator to yield Float values; any other value type fails here with
        // ClassCastException.
        float value = (float) animation.getAnimatedValue();
        activity.outputImageView.setAlpha(value);
    }
}
