/*
 * Adds nothing to DM_TextFixedView: both constructors pass straight through, so the same watcher
 * and setters apply.
 */
package org.nordavia.instatextview.edit;

import android.content.Context;
import android.util.AttributeSet;

/** The text field of DMInstaTextView3's editor. */
public class DM_TextFixedView3 extends DM_TextFixedView {

    public DM_TextFixedView3(Context context) {
        super(context);
    }

    public DM_TextFixedView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
