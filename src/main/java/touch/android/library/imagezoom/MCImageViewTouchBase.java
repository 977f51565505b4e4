package touch.android.library.imagezoom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * The square's zoomable picture view: ImageViewTouch with the display types the editor uses,
 * FILL_TO_SCREEN included (the picture covers the whole view).
 */
public class MCImageViewTouchBase extends ImageViewTouch {

    public enum DisplayType {
        NONE, FIT_TO_SCREEN, FILL_TO_SCREEN
    }

    public DisplayType displayType = DisplayType.FIT_TO_SCREEN;

    public MCImageViewTouchBase(Context context) {
        super(context, null);
    }

    public MCImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        super.setDisplayType(type == DisplayType.NONE ? ImageViewTouchBase.DisplayType.NONE
                : ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    }

    /**
     * FILL_TO_SCREEN scales the fitted picture up until its shorter side covers the view.
     */
    @Override
    protected float getDefaultScale(ImageViewTouchBase.DisplayType type) {
        Drawable drawable = getDrawable();
        if (displayType == DisplayType.FILL_TO_SCREEN && drawable != null && getWidth() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float sx = getWidth() / (float) drawable.getIntrinsicWidth();
            float sy = getHeight() / (float) drawable.getIntrinsicHeight();
            return Math.max(sx, sy) / Math.min(sx, sy);
        }
        return super.getDefaultScale(type);
    }
}
