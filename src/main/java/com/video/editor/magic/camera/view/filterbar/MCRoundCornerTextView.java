/*
 * A plain AppCompatTextView subclass whose two constructors only pass to the parent, so it adds no
 * drawing or behaviour of its own.
 */
package com.video.editor.magic.camera.view.filterbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The filter item's name label.
 */
public class MCRoundCornerTextView extends AppCompatTextView {

    public MCRoundCornerTextView(Context context) {
        super(context);
    }

    public MCRoundCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
