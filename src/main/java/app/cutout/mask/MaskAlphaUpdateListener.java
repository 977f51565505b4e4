/*
 * Fades the output image by copying each animation frame's value into outputImageView's alpha. The
 * animator must produce Float values, or the cast fails.
 */
package app.cutout.mask;

import android.animation.ValueAnimator;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;

public class MaskAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BpManualAdjustMaskActivity activity;
    public MaskAlphaUpdateListener(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        float val = (Float) anim.getAnimatedValue();
        activity.outputImageView.setAlpha(val);
    }
}
