package app.cutout.ui;

import android.graphics.Color;
import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;

/**
 * Switches the manual mask into erase mode and highlights the erase tool.
 */
public class ManualMaskEraseModeClickListener implements View.OnClickListener {
    public final ManualAdjustMaskActivity activity;

    public ManualMaskEraseModeClickListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.splashContainer != null) {
            activity.splashContainer.setAddMode(false);
        }
        // The tool state is reset before this tool is selected, so only one tool appears selected.
        activity.resetToolState();
        activity.subIcon.setSelected(true);
        activity.subText.setTextColor(Color.WHITE);
    }
}
