package org.nordavia.lib.view.image;

import android.content.Context;
import android.util.AttributeSet;

import com.prirara.video.editor.effect.gallery.view.MCIgnoreRecycleImageView;

/**
 * The library's name for MCIgnoreRecycleImageView (an image view that ignores draw errors of a
 * recycled bitmap), used by the effect screens and their layouts.
 */
public class DMIgnoreRecycleImageView extends MCIgnoreRecycleImageView {

    public DMIgnoreRecycleImageView(Context context) {
        super(context);
    }

    public DMIgnoreRecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
