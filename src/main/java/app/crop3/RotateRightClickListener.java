/*
 * On a tap, passes a fixed 90 to activity.q.k and then calls setImageToWrapCropBounds(true) on the
 * same view.
 */
package app.crop3;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;

public class RotateRightClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public RotateRightClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.q.k(90);
        activity.q.setImageToWrapCropBounds(true);
    }
}
