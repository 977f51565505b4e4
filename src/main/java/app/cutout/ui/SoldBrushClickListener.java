/*
 * Switches the editor to paint mode 3 when the solid brush button is tapped. It writes the value
 * to both the activity and the container's brush style, then moves the selected state onto the
 * solid button.
 */
package app.cutout.ui;

import android.view.View;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;
import com.video.editor.magic.camera.effectnew.view.SplashContainerView;

/**
 * 实心画笔点击处理器
 */
public class SoldBrushClickListener implements android.view.View.OnClickListener {
    private final ManualAdjustMaskActivity activity;

    public SoldBrushClickListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SplashContainerView splashView = activity.splashContainer;
        if (splashView == null) return;
        // Tapping again while mode 3 is already active changes nothing.
        if (activity.paintMode == 3) return;

        activity.findViewById(R.id.splash_dot_paint_view).setSelected(false);
        activity.findViewById(R.id.splash_sold_paint_view).setSelected(false);
        activity.paintMode = 3;
        splashView.setPaintBrushStyle(3);
        activity.findViewById(R.id.splash_sold_paint_view).setSelected(true);
    }
}
