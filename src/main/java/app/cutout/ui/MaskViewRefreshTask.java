/*
 * Pushes the activity's static source and mask bitmaps into the splash container and swaps the
 * loading view for the confirm controls. These are the same steps MaskLoadCallback posts when a
 * mask is ready. It touches views, so it must run on the main thread.
 */
package app.cutout.ui;

import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;
import com.video.editor.magic.camera.effectnew.view.SplashContainerView;

/**
 * 刷新蒙版视图
 */
public class MaskViewRefreshTask implements Runnable {
    private final ManualAdjustMaskActivity activity;

    public MaskViewRefreshTask(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashContainerView splashView = activity.splashContainer;
        if (splashView != null) {
            splashView.setSplashImages(ManualAdjustMaskActivity.sSourceBitmap, ManualAdjustMaskActivity.sMaskBitmap, activity.splashHeight);
            splashView.invalidate();
        }
        activity.maskView.setVisibility(View.GONE);
        activity.okContainer.setVisibility(View.VISIBLE);
    }
}
