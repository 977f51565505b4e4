/*
 * Turns HorizontalProgressWheelView callbacks into scale changes on activity.q. a() and c() match
 * the rotation wheel's handlers, while b() scales around the centre of the rectangle activity.q.q.
 */
package app.crop3;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class ScaleWheelListener implements HorizontalProgressWheelView.a {
    public final UCropActivity activity;

    public ScaleWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.q.setImageToWrapCropBounds(true);
    }

    @Override
    public void b(float delta, float totalDistance) {
        // Each wheel unit is worth (max - min) / 15000 of scale. For example, max 10, min 1 and
        // delta 100 give a step of 0.06. A positive delta passes the new absolute scale to l.
        if (delta > 0) {
            activity.q.l(activity.q.getCurrentScale() + delta * ((activity.q.getMaxScale() - activity.q.getMinScale()) / 15000), activity.q.q.centerX(), activity.q.q.centerY());
        } else {
            float scale = activity.q.getCurrentScale() + delta * ((activity.q.getMaxScale() - activity.q.getMinScale()) / 15000);
            float centerX = activity.q.q.centerX();
            float centerY = activity.q.q.centerY();
            // never zoom out below the minimum scale
            if (scale >= activity.q.getMinScale()) {
                // f takes a factor, not a target: a current scale of 2 and a target of 1.94 give
                // 0.97. If the target is below the minimum, nothing changes.
                activity.q.f(scale / activity.q.getCurrentScale(), centerX, centerY);
            }
        }
    }

    @Override
    public void c() {
        activity.q.i();
    }
}
