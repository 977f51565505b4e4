/*
 * When the preview fade-out ends, hides previewImageView unless touchPending is set. Unlike the
 * other fade-out listener, it redraws the container's inner splashView field rather than the
 * container itself.
 */
package app.cutout.mask;

import android.view.View;
import android.view.animation.Animation;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashContainerView;

public class SplashFadeOutListenerB implements Animation.AnimationListener {
    public final BpSplashContainerView splashView;
    public SplashFadeOutListenerB(BpSplashContainerView view) { this.splashView = view; }
    @Override
    public void onAnimationStart(Animation a) {}
    @Override
    public void onAnimationEnd(Animation a) {
        if (!splashView.touchPending) {
            splashView.previewImageView.setVisibility(View.GONE);
            splashView.splashView.invalidate();
        }
    }
    @Override
    public void onAnimationRepeat(Animation a) {}
}
