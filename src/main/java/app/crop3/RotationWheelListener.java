/*
 * Feeds a HorizontalProgressWheelView's three callbacks to activity.q: a() calls
 * setImageToWrapCropBounds(true), b() passes the wheel delta divided by 42 to k, and c() calls
 * i().
 */
package app.crop3;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class RotationWheelListener implements HorizontalProgressWheelView.a {

    public final UCropActivity activity;

    public RotationWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.q.setImageToWrapCropBounds(true);
    }

    @Override
    public void b(float delta, float totalDistance) {
        // A delta of 84 gives k(2); totalDistance is not used.
        activity.q.k(delta / 42);
    }

    @Override
    public void c() {
        activity.q.i();
    }
}
