package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout;

import android.content.Context;
import android.util.AttributeSet;

import org.nordavia.lib.view.image.DMIgnoreRecycleImageView;

/**
 * The bestcutout screens' name for DMIgnoreRecycleImageView, with the name of the view it serves
 * as (fromName) kept for its owner.
 */
public class BpNoRecycleImageView extends DMIgnoreRecycleImageView {
    public String fromName;

    public BpNoRecycleImageView(Context context) {
        super(context);
    }

    public BpNoRecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFromName(String name) {
        this.fromName = name;
    }
}
