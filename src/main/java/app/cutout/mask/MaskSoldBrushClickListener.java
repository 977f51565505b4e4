/*
 * Selects the solid brush, style 3. When a splash view exists and style 3 is not already active,
 * both brush buttons are deselected, the style is set on the activity and the view, and only the
 * solid button is reselected. Repeated taps do nothing.
 */
package app.cutout.mask;

import android.view.View;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;

public class MaskSoldBrushClickListener implements View.OnClickListener {
    public final BpManualAdjustMaskActivity activity;
    public MaskSoldBrushClickListener(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void onClick(View v) {
        if (activity.splashView != null && activity.brushStyle != 3) {
            activity.findViewById(R.id.splash_dot_paint_view).setSelected(false);
            activity.findViewById(R.id.splash_sold_paint_view).setSelected(false);
            activity.brushStyle = 3;
            activity.splashView.setPaintBrushStyle(3);
            activity.findViewById(R.id.splash_sold_paint_view).setSelected(true);
        }
    }
}
