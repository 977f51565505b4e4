/*
 * Handles the back control of the manual mask screen: it shows a blocking toast while the guide
 * conditions hold, and otherwise finishes the activity, either directly or after an exit
 * confirmation.
 */
package app.cutout.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;

public class ManualMaskBackClickListener implements View.OnClickListener {
    public final ManualAdjustMaskActivity activity;

    public ManualMaskBackClickListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While the guide is showing, not processing and enabled, leaving is refused and the user
        // is asked to draw first.
        if (ManualAdjustMaskActivity.sShowGuide && ManualAdjustMaskActivity.sShowGuide && !ManualAdjustMaskActivity.sProcessing && ManualAdjustMaskActivity.sGuideEnabled) {
            Toast.makeText(activity, "Please draw\u00a0the area you want", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.fromCutEffect) {
            if (ManualAdjustMaskActivity.sShowGuide && ManualAdjustMaskActivity.sGuideEnabled) {
                ExitDialog exitDialog = new ExitDialog(activity);
                exitDialog.listener = new ExitDialog.ExitDialogListener() {
                    @Override
                    public void onConfirm() {
                        Bitmap bmp = activity.splashContainer.getResultBitmap();
                        // The result bitmap is recycled only when it is a separate object from the
                        // shared static source and mask bitmaps, since recycling either of those
                        // would break every other holder.
                        if (bmp != null && !bmp.isRecycled() && bmp != ManualAdjustMaskActivity.sSourceBitmap && bmp != ManualAdjustMaskActivity.sMaskBitmap) {
                            bmp.recycle();
                        }
                        activity.ownsBitmaps = false;
                        // Confirming the exit dialog finishes with result code 294, whereas the
                        // path without a dialog below uses 293; cancelling leaves the screen open.
                        activity.setResult(294);
                        activity.finish();
                    }
                    @Override
                    public void cancel() {
                    }
                };
                exitDialog.show();
            } else {
                Bitmap bmp2 = activity.splashContainer.getResultBitmap();
                if (bmp2 != null && !bmp2.isRecycled() && bmp2 != ManualAdjustMaskActivity.sSourceBitmap && bmp2 != ManualAdjustMaskActivity.sMaskBitmap) {
                    bmp2.recycle();
                }
                activity.ownsBitmaps = false;
                activity.setResult(293);
                activity.finish();
            }
        } else {
            // Outside the cut-effect flow the activity keeps its bitmaps and finishes without
            // setting a result.
            activity.ownsBitmaps = true;
            activity.finish();
        }
    }
}
