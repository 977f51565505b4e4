/*
 * Switches the splash editor to paint mode 4 when the dot brush button is tapped. It stores the
 * mode on the activity and passes the same value to the container's brush style so the two stay in
 * step, then moves the selected state onto the dot button.
 */
package app.cutout.ui;

import android.view.View;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;
import com.video.editor.magic.camera.effectnew.view.SplashContainerView;

/**
 * 点画笔点击处理器
 */
public class DotBrushClickListener implements android.view.View.OnClickListener {
    private final ManualAdjustMaskActivity activity;

    public DotBrushClickListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SplashContainerView splashView = activity.splashContainer;
        if (splashView == null) return;
        // A second tap while mode 4 is already active does nothing.
        if (activity.paintMode == 4) return;

        activity.paintMode = 4;
        splashView.setPaintBrushStyle(4);
        activity.findViewById(R.id.splash_dot_paint_view).setSelected(false);
        activity.findViewById(R.id.splash_sold_paint_view).setSelected(false);
        activity.findViewById(R.id.splash_dot_paint_view).setSelected(true);
    }
}
