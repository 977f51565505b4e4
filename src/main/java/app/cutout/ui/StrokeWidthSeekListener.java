/*
 * Maps the seek bar to the splash container's stroke width. While the user drags, it shows a
 * centered pointer as a live size preview and hides it when the drag ends.
 */
package app.cutout.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;
import com.video.editor.magic.camera.effectnew.view.SplashContainerView;

/**
 * 笔触粗细 SeekBar 监听器
 */
public class StrokeWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final ManualAdjustMaskActivity activity;

    public StrokeWidthSeekListener(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SplashContainerView splashView = activity.splashContainer;
        if (splashView == null) return;
        // Width is progress plus 20, so progress 0 gives 20 and progress 50 gives 70. fromUser is
        // ignored, so programmatic progress changes also resize the stroke and show the pointer.
        splashView.setStrokeWidth(progress + 20);

        splashView.pointerView.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) splashView.pointerView.getLayoutParams();
        // Center gravity with zero margins pins the preview pointer to the middle of the
        // container.
        lp.gravity = Gravity.CENTER;
        lp.topMargin = 0;
        lp.leftMargin = 0;
        splashView.pointerView.setLayoutParams(lp);
        splashView.pointerView.requestLayout();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        SplashContainerView splashView = activity.splashContainer;
        if (splashView != null) {
            splashView.hidePointer();
        }
    }
}
