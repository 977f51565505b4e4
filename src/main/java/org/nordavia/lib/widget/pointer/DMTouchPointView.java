/*
 * A plain View with the code and inflation constructors and no drawing or touch handling of its
 * own.
 */
package org.nordavia.lib.widget.pointer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square's touch pointer layer (img_pointer).
 */
public class DMTouchPointView extends View {

    public DMTouchPointView(Context context) {
        super(context);
    }

    public DMTouchPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
