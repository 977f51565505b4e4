/*
 * Adds nothing to DMShowTextStickerView. Its two constructors pass the context, and the attributes
 * when inflated from a layout, straight to the superclass.
 */
package com.melralin.libsquare.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import org.nordavia.instatextview.textview.DMShowTextStickerView;

/** The text sticker view the square's MCISInstaTextView inflates. */
public class MCISShowTextStickerView extends DMShowTextStickerView {

    public MCISShowTextStickerView(Context context) {
        super(context);
    }

    public MCISShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
