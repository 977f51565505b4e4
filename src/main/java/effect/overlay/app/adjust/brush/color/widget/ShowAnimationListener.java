package effect.overlay.app.adjust.brush.color.widget;

import android.view.View;
import android.view.animation.Animation;

import com.video.editor.magic.camera.effectnew.view.SplashContainerView;

/**
 * End of the preview's slide down: the preview stays shown while the finger is still drawing.
 */
public class ShowAnimationListener implements Animation.AnimationListener {
    public final SplashContainerView container;

    public ShowAnimationListener(SplashContainerView container) {
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (container.animating) {
            container.previewView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
