/*
 * A bare View that only passes its context and XML attributes to the superclass, so it can be
 * built in code or inflated.
 */
package com.prirara.video.editor.effect.cut.utils.bg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pointer over the colour gallery (mv_view_colorgallery, pointer).
 */
public class MCGalleryPointerView extends View {

    public MCGalleryPointerView(Context context) {
        super(context);
    }

    public MCGalleryPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
