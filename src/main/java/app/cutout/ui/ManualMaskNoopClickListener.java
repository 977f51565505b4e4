/*
 * Accepts clicks and does nothing with them; the stored activity reference is never read here.
 */
package app.cutout.ui;

import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;

public class ManualMaskNoopClickListener implements View.OnClickListener {
    public final ManualAdjustMaskActivity activity;

    public ManualMaskNoopClickListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No-op
    }
}
