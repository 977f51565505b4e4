package app.cutout.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

/**
 * 帧大小动画更新监听器
 */
public class FrameResizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final CutSpiralActivity activity;

    public FrameResizeAnimatorListener(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is taken as a Float from 0 to 100 and scaled to 0 to 1. A non-Float
        // value throws ClassCastException.
        float progress = ((Float) animation.getAnimatedValue()) / 100.0F;
        if (activity.previewCard != null) {
            ViewGroup.LayoutParams lp = activity.previewCard.getLayoutParams();
            // Linear blend from the previous size to the target. For example, prevWidth 400,
            // viewWidth 800 and value 50 give 600.
            lp.width = (int) ((activity.viewWidth - activity.prevWidth) * progress + activity.prevWidth);
            ViewGroup.LayoutParams lp2 = activity.previewCard.getLayoutParams();
            lp2.height = (int) ((activity.viewHeight - activity.prevHeight) * progress + activity.prevHeight);
            activity.previewCard.requestLayout();
        }
    }
}
