/*
 * Animates the activity's viewContainer from its previous size to its target size, reading each
 * animated Float as a percentage of the way there.
 */
package app.cutout.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

/**
 * 帧大小动画更新监听器
 */
public class ContainerResizeListener implements ValueAnimator.AnimatorUpdateListener {
    private final CutSpiralActivity activity;

    public ContainerResizeListener(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator produces Float values. A value of 100 gives progress 1,
        // which is exactly the target size.
        float progress = ((Float) animation.getAnimatedValue()) / 100.0F;
        if (activity.viewContainer != null) {
            ViewGroup.LayoutParams lp = activity.viewContainer.getLayoutParams();
            // Linear blend from the previous size to the target. For example, prewViewWidth 400,
            // viewWidth 800 and value 50 give 600.
            lp.width = (int) ((activity.viewWidth - activity.prewViewWidth) * progress + activity.prewViewWidth);
            ViewGroup.LayoutParams lp2 = activity.viewContainer.getLayoutParams();
            lp2.height = (int) ((activity.viewHeight - activity.prewViewHeight) * progress + activity.prewViewHeight);
            // One requestLayout applies both the width and height changes in a single layout pass.
            activity.viewContainer.requestLayout();
        }
    }
}
