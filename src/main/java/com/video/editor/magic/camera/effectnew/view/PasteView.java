package com.video.editor.magic.camera.effectnew.view;

import android.content.Context;

/**
 * "paste" effect: the cut-out between the config's back image (backPath) and front image
 * (forePath), unfiltered; BackForeWithFilterView does the drawing, touch and saving.
 */
public class PasteView extends BackForeWithFilterView {

    public PasteView(Context context) {
        super(context);
    }
}
