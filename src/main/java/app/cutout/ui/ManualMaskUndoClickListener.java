package app.cutout.ui;

import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;
import com.video.editor.magic.camera.effectnew.view.SplashView;

/**
 * Takes the most recent stroke off the shared stroke list into redoPaths and has the view replay
 * the remaining strokes from the initial mask.
 */
public class ManualMaskUndoClickListener implements View.OnClickListener {
    public final ManualAdjustMaskActivity activity;

    public ManualMaskUndoClickListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.splashContainer != null && activity.splashContainer.splashView != null) {
            SplashView splashView = activity.splashContainer.splashView;
            if (SplashView.allStrokes.size() <= 0) return;
            splashView.redoPaths.add(SplashView.allStrokes.remove(SplashView.allStrokes.size() - 1));
            splashView.recentPaths.clear();
            // brushMode 2 replays the remaining strokes once on the next draw.
            splashView.isNeedRedrawAll = true;
            splashView.brushMode = 2;
            if (!splashView.hasErased) {
                splashView.hasErased = true;
                if (splashView.controlStateListener != null) {
                    ((SplashStateListener) splashView.controlStateListener).setReduEnabled(true);
                }
            }
            if (SplashView.allStrokes.size() == 0) {
                splashView.canUndo = false;
                if (splashView.controlStateListener != null) {
                    ((SplashStateListener) splashView.controlStateListener).setUndoEnabled(false);
                }
            }
            splashView.hasMoved = true;
            splashView.invalidate();
        }
    }
}
