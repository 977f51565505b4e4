/*
 * Resets the mask editing view to its starting state: it drops all stroke history, restores the
 * default pan and zoom, redraws the result layer, and turns off the undo, redo, reset and
 * position-reset controls. The container and its inner view are read from the activity at click
 * time, so a click before either exists is ignored.
 */
package app.cutout.ui;

import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;
import com.video.editor.magic.camera.effectnew.view.SplashContainerView;
import com.video.editor.magic.camera.effectnew.view.SplashView;

/**
 * 清除/重置按钮点击处理器
 */
public class MaskClearClickListener implements android.view.View.OnClickListener {
    private final ManualAdjustMaskActivity activity;

    public MaskClearClickListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SplashContainerView splashView = activity.splashContainer;
        if (splashView == null) return;
        SplashView inner = splashView.splashView;
        if (inner == null) return;

        // allStrokes is static, so this empties the stroke list shared by every SplashView, not
        // just this view's.
        SplashView.allStrokes.clear();
        inner.redoPaths.clear();
        inner.recentPaths.clear();
        inner.currentPath = null;
        // Pan returns to zeroOffset and zoom to defaultScale; updateTransform below applies them.
        inner.translation[0] = inner.zeroOffset[0];
        inner.translation[1] = inner.zeroOffset[1];
        inner.scaleDelta = 0f;
        inner.currentScale = inner.defaultScale;

        // The result layer is redrawn into drawingPaint only while the source bitmap is alive;
        // drawing a recycled bitmap would throw.
        if (inner.mSourceBitmap != null && !inner.mSourceBitmap.isRecycled()) {
            inner.drawResultLayer(inner.drawingPaint);
        }

        inner.updateTransform();
        inner.invalidate();

        // Each flag is cleared, and the listener told, only when the flag was set, so the listener
        // hears once per change. The listener must be a SplashStateListener or the cast throws.
        if (inner.canUndo) {
            inner.canUndo = false;
            if (inner.controlStateListener != null) {
                ((SplashStateListener) inner.controlStateListener).setUndoEnabled(false);
            }
        }
        if (inner.hasErased) {
            inner.hasErased = false;
            if (inner.controlStateListener != null) {
                ((SplashStateListener) inner.controlStateListener).setReduEnabled(false);
            }
        }
        if (inner.canReset) {
            inner.canReset = false;
            if (inner.controlStateListener != null) {
                ((SplashStateListener) inner.controlStateListener).setResetEnabled(false);
            }
        }
        if (inner.posNotified) {
            inner.posNotified = false;
            if (inner.controlStateListener != null) {
                ((SplashStateListener) inner.controlStateListener).setPosResetEnabled(false);
            }
        }

        inner.hasMoved = true;
    }
}
