/*
 * Switches the manual mask editor to move mode and highlights the move control.
 */
package app.cutout.ui;

import android.graphics.Color;
import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;

public class ManualMaskMoveModeClickListener implements View.OnClickListener {
    public final ManualAdjustMaskActivity activity;

    public ManualMaskMoveModeClickListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Resetting first clears the other tools' highlight; the move control is highlighted even
        // when splashContainer is null, though move mode is then left unset.
        activity.resetToolState();
        if (activity.splashContainer != null) {
            activity.moveMode = true;
            activity.splashContainer.setMoveMode(true);
        }
        activity.moveControlIcon.setSelected(true);
        activity.moveControlText.setTextColor(Color.WHITE);
    }
}
