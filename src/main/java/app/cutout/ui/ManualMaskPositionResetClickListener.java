/*
 * Resets the manual mask editor's inner SplashView to its zero offset and default scale, redraws
 * it, and turns off the position-reset button through the view's state listener.
 */
package app.cutout.ui;

import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;
import com.video.editor.magic.camera.effectnew.view.SplashContainerView;
import com.video.editor.magic.camera.effectnew.view.SplashView;

/**
 * 位置重置点击处理器
 */
public class ManualMaskPositionResetClickListener implements android.view.View.OnClickListener {
    private final ManualAdjustMaskActivity activity;

    public ManualMaskPositionResetClickListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SplashContainerView splashView = activity.splashContainer;
        // A missing container or inner view means there is nothing to reset, so the click is
        // ignored.
        if (splashView == null) return;
        SplashView inner = splashView.splashView;
        if (inner == null) return;

        // Translation returns to zeroOffset rather than to zero. updateTransform has to run after
        // all four fields change, so the transform is rebuilt from the reset values.
        inner.translation[0] = inner.zeroOffset[0];
        inner.translation[1] = inner.zeroOffset[1];
        inner.scaleDelta = 0f;
        inner.currentScale = inner.defaultScale;
        inner.updateTransform();
        inner.invalidate();

        // The posNotified guard means the position-reset button is disabled once, and only if it
        // was enabled. The cast assumes the listener is a SplashStateListener.
        if (inner.posNotified) {
            inner.posNotified = false;
            if (inner.controlStateListener != null) {
                ((SplashStateListener) inner.controlStateListener).setPosResetEnabled(false);
            }
        }
    }
}
