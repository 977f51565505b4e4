/*
 * Ties the brush-size seek bar to the splash view: while dragging, the stroke width follows the
 * progress and a size pointer shows. The pointer hides when dragging stops.
 */
package app.cutout.mask;

import android.widget.SeekBar;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;

public class MaskBrushSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BpManualAdjustMaskActivity activity;
    public MaskBrushSeekBarListener(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
            if (activity.splashView != null) {
                // Adding 20 sets the minimum width: progress 0 gives 20 and progress 50 gives 70.
                activity.splashView.setStrokeWidth(progress + 20);
                activity.splashView.showPointer();
            }
    }

    @Override
    public void onStartTrackingTouch(SeekBar s) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar s) {
        if (activity.splashView != null) {
            activity.splashView.hidePointer();
        }
    }
}
