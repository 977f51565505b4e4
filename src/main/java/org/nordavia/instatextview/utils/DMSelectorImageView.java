package org.nordavia.instatextview.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.text.touch.SelectorTouchListener;

/**
 * An image button that shows its pressed image while touched and its normal image (a resource
 * id or a file path) otherwise.
 */
public class DMSelectorImageView extends ImageView {
    public boolean selectorEnabled = true;
    public int normalResId;
    public int pressedResId;
    public String normalSource;
    public String normalPath;

    public DMSelectorImageView(Context context) {
        this(context, null);
    }

    public DMSelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new SelectorTouchListener(this));
    }

    public void setImageRes(int resId) {
        setImageResource(resId);
    }

    public void setImagePath(String path) {
        setImageBitmap(BitmapFactory.decodeFile(path));
    }

    public void setPressedImage() {
        if (pressedResId != 0) {
            setImageResource(pressedResId);
        }
    }
}
