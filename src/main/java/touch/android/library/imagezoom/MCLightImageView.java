/*
 * An AppCompatImageView subclass that adds nothing but the two standard constructors, so it can be
 * created in code or inflated from layouts.
 */
package touch.android.library.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The light layer above the square's picture (img_light).
 */
public class MCLightImageView extends AppCompatImageView {

    public MCLightImageView(Context context) {
        super(context);
    }

    public MCLightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
