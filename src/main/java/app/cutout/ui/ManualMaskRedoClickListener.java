/*
 * Redoes the last undone stroke in the manual mask editor. The newest entry of redoPaths moves
 * back onto the static allStrokes list shared by SplashView and into recentPaths. The undo and
 * redo buttons are then updated through the view's state listener.
 */
package app.cutout.ui;

import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;
import com.video.editor.magic.camera.effectnew.view.SplashView;

public class ManualMaskRedoClickListener implements View.OnClickListener {
    public final ManualAdjustMaskActivity activity;

    public ManualMaskRedoClickListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.splashContainer != null && activity.splashContainer.splashView != null) {
            SplashView splashView = activity.splashContainer.splashView;
            // An empty redo stack makes the click do nothing.
            if (splashView.redoPaths.size() <= 0) return;
            SplashView.allStrokes.add(splashView.redoPaths.remove(splashView.redoPaths.size() - 1));
            // The stroke just restored, read from the end of allStrokes, is appended to
            // recentPaths.
            splashView.recentPaths.add(SplashView.allStrokes.get(SplashView.allStrokes.size() - 1));
            // With one older entry, adding makes the size 2 and the oldest is removed, leaving
            // only the restored stroke.
            if (splashView.recentPaths.size() >= 2) {
                splashView.recentPaths.remove(0);
            }
            splashView.brushMode = 1;
            // When the last redo is used up, hasErased is cleared and the redo button is disabled.
            if (splashView.redoPaths.size() == 0) {
                splashView.hasErased = false;
                if (splashView.controlStateListener != null) {
                    ((SplashStateListener) splashView.controlStateListener).setReduEnabled(false);
                }
            }
            // canUndo makes the undo button get enabled only once, not on every click.
            if (!splashView.canUndo) {
                splashView.canUndo = true;
                if (splashView.controlStateListener != null) {
                    ((SplashStateListener) splashView.controlStateListener).setUndoEnabled(true);
                }
            }
            // The view is redrawn so the restored stroke shows.
            splashView.hasMoved = true;
            splashView.invalidate();
        }
    }
}
