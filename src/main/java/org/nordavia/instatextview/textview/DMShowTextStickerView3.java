package org.nordavia.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;

import org.nordavia.lib.resource.DMWBRes;

/** The text sticker view of DMInstaTextView3; it also keeps the chosen text background. */
public class DMShowTextStickerView3 extends DMShowTextStickerView {
    public DMWBRes bgRes;

    public DMShowTextStickerView3(Context context) {
        super(context);
    }

    public DMShowTextStickerView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgRes(DMWBRes bgRes) {
        this.bgRes = bgRes;
    }
}
