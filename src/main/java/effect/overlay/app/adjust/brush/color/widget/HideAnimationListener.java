/*
 * Hides the container's preview when the slide-up ends, but only if container.animating is false,
 * then always redraws the container; start and repeat events are ignored.
 */
package effect.overlay.app.adjust.brush.color.widget;

import android.view.View;
import android.view.animation.Animation;

import com.video.editor.magic.camera.effectnew.view.SplashContainerView;

/**
 * End of the preview's slide back up: hides it unless a touch still shows it.
 */
public class HideAnimationListener implements Animation.AnimationListener {
    public final SplashContainerView container;

    public HideAnimationListener(SplashContainerView container) {
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag is read when the slide ends, not when it starts, so a change made during the
        // animation decides whether the preview stays.
        if (!container.animating) {
            container.previewView.setVisibility(View.INVISIBLE);
        }
        container.invalidate();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
