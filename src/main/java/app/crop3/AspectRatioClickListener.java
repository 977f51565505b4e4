/*
 * Handles taps on the aspect-ratio items of a UCropActivity. Each tap applies the ratio from the
 * tapped item's first child to the CropImageView in activity.q, and a tap on an unselected item
 * makes it the only selected layout.
 */
package app.crop3;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

public class AspectRatioClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public AspectRatioClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CropImageView crop = activity.q;
        AspectRatioTextView ratio = (AspectRatioTextView) ((ViewGroup) v).getChildAt(0);
        // A tap on the item that is already selected swaps g and h and sets e to g / h. For
        // example, g=4 and h=3 become g=3 and h=4, so e=0.75. When e is zero the swap is skipped,
        // but b() still runs.
        if (v.isSelected()) {
            if (ratio.e != 0) {
                float tmp = ratio.g;
                ratio.g = ratio.h;
                ratio.h = tmp;
                ratio.e = ratio.g / ratio.h;
            }

            ratio.b();
        }

        crop.setTargetAspectRatio(ratio.e);
        activity.q.setImageToWrapCropBounds(true);

        if (!v.isSelected()) {
            // Each layout in activity.y is selected exactly when it is the tapped view, so every
            // other item is cleared.
            for (ViewGroup layout : activity.y) {
                layout.setSelected(layout == v);
            }
        }
    }
}
