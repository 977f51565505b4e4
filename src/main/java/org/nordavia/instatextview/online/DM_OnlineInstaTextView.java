package org.nordavia.instatextview.online;

import android.content.Context;
import android.util.AttributeSet;

import app.font.online.FontResource;

import org.nordavia.instatextview.textview.DMInstaTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The text tool with the font list of the editor: one FontResource per font of the shared
 * typeface list, all on the device.
 */
public class DM_OnlineInstaTextView extends DMInstaTextView {
    public static List<FontResource> resList;

    public DM_OnlineInstaTextView(Context context) {
        super(context);
    }

    public DM_OnlineInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static List<FontResource> getResList() {
        if (resList == null || resList.size() != getTfList().size()) {
            resList = new ArrayList<>();
            for (int i = 0; i < getTfList().size(); i++) {
                FontResource res = new FontResource();
                res.setName("font" + i);
                res.setIconFileName("font/font" + i + ".png");
                res.downloaded = true;
                resList.add(res);
            }
        }
        return resList;
    }
}
