/*
 * Commits the edited mask: it stores the foreground result as the shared mask for
 * ManualAdjustMaskActivity and CutSpiralActivity, then finishes the screen.
 */
package app.cutout.ui;

import android.view.View;
import android.widget.Toast;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;
import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;

public class ManualMaskConfirmClickListener implements View.OnClickListener {
    public final ManualAdjustMaskActivity activity;

    public ManualMaskConfirmClickListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ManualAdjustMaskActivity.sShowGuide && ManualAdjustMaskActivity.sShowGuide && !ManualAdjustMaskActivity.sProcessing && ManualAdjustMaskActivity.sGuideEnabled) {
            Toast.makeText(activity, "Please draw\u00a0the area you want", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.splashContainer != null) {
            // With no splash view the mask counts as saved; otherwise it is saved only if the view
            // recorded movement.
            activity.isMaskSaved = activity.splashContainer.splashView != null ? activity.splashContainer.splashView.hasMoved : true;
            ManualAdjustMaskActivity.sMaskBitmap = activity.splashContainer.getForeResultBitmap();
            // Clearing sGuideEnabled makes the guide check above false on later clicks.
            ManualAdjustMaskActivity.sGuideEnabled = false;
            activity.ownsBitmaps = false;
            // Both branches publish the mask and finish; only the cut-effect flow also sets result
            // code 293. A null splashContainer makes the click do nothing.
            if (activity.fromCutEffect) {
                activity.setResult(293);
                CutSpiralActivity.sharedMaskBitmap = ManualAdjustMaskActivity.sMaskBitmap;
                activity.finish();
            } else {
                CutSpiralActivity.sharedMaskBitmap = ManualAdjustMaskActivity.sMaskBitmap;
                activity.finish();
            }
        }
    }
}
