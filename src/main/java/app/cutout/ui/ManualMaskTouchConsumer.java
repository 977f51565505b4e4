/*
 * Touch listener that returns true for every event, so the touch counts as consumed and the view's
 * own onTouchEvent never runs.
 */
package app.cutout.ui;

import android.view.MotionEvent;
import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;

public class ManualMaskTouchConsumer implements View.OnTouchListener {
    public final ManualAdjustMaskActivity activity;

    public ManualMaskTouchConsumer(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
