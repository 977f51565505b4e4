/*
 * When the preview fade-out animation ends, hides previewImageView and redraws the container
 * itself. If touchPending is set, both steps are skipped and the preview stays as it is.
 */
package app.cutout.mask;

import android.view.View;
import android.view.animation.Animation;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashContainerView;

public class SplashFadeOutListenerA implements Animation.AnimationListener {
    public final BpSplashContainerView splashView;
    public SplashFadeOutListenerA(BpSplashContainerView view) { this.splashView = view; }
    @Override
    public void onAnimationStart(Animation a) {}
    @Override
    public void onAnimationEnd(Animation a) {
        if (!splashView.touchPending) {
            splashView.previewImageView.setVisibility(View.GONE);
            splashView.invalidate();
        }
    }
    @Override
    public void onAnimationRepeat(Animation a) {}
}
