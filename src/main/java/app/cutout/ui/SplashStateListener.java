/*
 * Receives SplashView control-state updates and enables or disables four pairs of controls in
 * ManualAdjustMaskActivity: position reset, redu, reset and undo. Each setter looks up a container
 * and its inner view by id on every call, so the activity's content view must already contain
 * those ids.
 */
package app.cutout.ui;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;
import com.video.editor.magic.camera.effectnew.view.SplashView;

public class SplashStateListener implements SplashView.ControlStateListener {

    public final ManualAdjustMaskActivity activity;

    public SplashStateListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    public void setPosResetEnabled(boolean enabled) {
        activity.findViewById(R.id.splash_pos_reset_container).setEnabled(enabled);
        activity.findViewById(R.id.splash_pos_reset_view).setEnabled(enabled);
    }

    public void setReduEnabled(boolean enabled) {
        activity.findViewById(R.id.splash_redu_container).setEnabled(enabled);
        activity.findViewById(R.id.splash_redu_view).setEnabled(enabled);
    }

    public void setResetEnabled(boolean enabled) {
        activity.findViewById(R.id.splash_reset_container).setEnabled(enabled);
        activity.findViewById(R.id.splash_reset_view).setEnabled(enabled);
    }

    /**
     * ManualMaskUndoClickListener casts the view's listener to this class to call setUndoEnabled
     * and setReduEnabled.
     */
    public void setUndoEnabled(boolean enabled) {
        activity.findViewById(R.id.splash_undu_container).setEnabled(enabled);
        activity.findViewById(R.id.splash_undo_view).setEnabled(enabled);
    }
}
