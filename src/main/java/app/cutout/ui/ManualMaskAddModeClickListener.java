package app.cutout.ui;

import android.graphics.Color;
import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;

/**
 * Switches the manual mask into add mode and highlights the add tool.
 */
public class ManualMaskAddModeClickListener implements View.OnClickListener {
    public final ManualAdjustMaskActivity activity;

    public ManualMaskAddModeClickListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.splashContainer != null) {
            activity.splashContainer.setAddMode(true);
        }
        // The tool state is reset before this tool is selected, so only one tool appears selected.
        activity.resetToolState();
        activity.addIcon.setSelected(true);
        activity.addText.setTextColor(Color.WHITE);
    }
}
