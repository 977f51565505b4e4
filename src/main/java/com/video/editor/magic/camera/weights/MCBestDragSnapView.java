package com.video.editor.magic.camera.weights;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The square's layer for dragged labels; removeListener hears when one is removed.
 */
public class MCBestDragSnapView extends FrameLayout {

    public interface OnRemoveListener {
        void onRemove();
    }

    public OnRemoveListener removeListener;

    public MCBestDragSnapView(Context context) {
        super(context);
    }

    public MCBestDragSnapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
