package org.nordavia.lib.resource.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A horizontal row of resource items (the crop bar's ratios).
 */
public class DMResImageLayout extends LinearLayout {

    public DMResImageLayout(Context context) {
        super(context);
    }

    public DMResImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
