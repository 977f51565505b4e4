/*
 * An AppCompatImageView with only the two standard constructors, so it can be created in code or
 * inflated from layouts by name. It adds no behaviour of its own.
 */
package org.nordavia.lib.view.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of a resource item (dm_res_view_image_item, item_image).
 */
public class DMBorderImageView extends AppCompatImageView {

    public DMBorderImageView(Context context) {
        super(context);
    }

    public DMBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
