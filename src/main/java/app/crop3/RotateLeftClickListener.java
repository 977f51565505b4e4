/*
 * On a tap, passes the negative of activity.q's current angle to k, so an angle of 30 gives
 * k(-30), then calls setImageToWrapCropBounds(true).
 */
package app.crop3;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;

public class RotateLeftClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public RotateLeftClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // rotates the image back to an angle of zero
        activity.q.k(-activity.q.getCurrentAngle());
        activity.q.setImageToWrapCropBounds(true);
    }
}
