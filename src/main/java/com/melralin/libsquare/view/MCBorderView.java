package com.melralin.libsquare.view;

import android.content.Context;
import android.util.AttributeSet;

import org.nordavia.lib.view.image.DMIgnoreRecycleImageView;

import app.collage.BorderRes;
import app.collage.CollageBuilder;

/**
 * The square's frame layer (img_fg): the frame of a BorderRes, built to the square's size, over
 * the picture.
 */
public class MCBorderView extends DMIgnoreRecycleImageView {
    public BorderRes borderRes;

    public MCBorderView(Context context) {
        super(context);
    }

    public MCBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the frame, or none for null or a frame without pieces. */
    public void setBorderRes(BorderRes res) {
        borderRes = res;
        if (getWidth() > 0 && getHeight() > 0) {
            buildFrame();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildFrame();
    }

    private void buildFrame() {
        if (borderRes == null || borderRes.topLeftImage == null) {
            setImageBitmap(null);
        } else {
            setImageBitmap(CollageBuilder.renderCollage(getContext(), getWidth(), getHeight(), borderRes, 1));
        }
    }
}
