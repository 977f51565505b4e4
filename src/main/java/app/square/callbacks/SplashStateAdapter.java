/*
 * Mirrors the splash view's control state onto the square screen's buttons. The drawing state
 * selects the add mode button, the start state the undo button, and the moving state the eraser
 * button. The result state enables or disables the redo button, while path updates are ignored.
 * Each button is null-checked, so a missing one is skipped.
 */
package app.square.callbacks;

import android.view.View;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashView;
import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

/**
 * BpSplashView 监听器
 */
public class SplashStateAdapter implements BpSplashView.ControlStateListener {
    private final MCFxSquareMainActivity activity;

    public SplashStateAdapter(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawingChanged(boolean enabled) {
        View view = activity.addModeButton;
        if (view != null) {
            view.setSelected(enabled);
        }
    }

    @Override
    public void onStartChanged(boolean canUndo) {
        View view = activity.undoButton;
        if (view != null) {
            view.setSelected(canUndo);
        }
    }

    @Override
    public void onMovingChanged(boolean visible) {
        View view = activity.eraserButton;
        if (view != null) {
            view.setSelected(visible);
        }
    }

    @Override
    public void onResultChanged(boolean enabled) {
        // Unlike the other buttons, redo changes enabled rather than selected, so a false value
        // makes it untappable.
        View view = activity.redoButton;
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    @Override
    public void onPathUpdated() {
    }
}
