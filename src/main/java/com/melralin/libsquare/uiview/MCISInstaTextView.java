/*
 * Subclass of DMInstaTextView that overrides three hooks: the default text it adds, how the edit
 * view is prepared, and which list label view is created, which is an MCISListLabelView.
 */
package com.melralin.libsquare.uiview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import org.nordavia.instatextview.labelview.DMListLabelView;
import org.nordavia.instatextview.textview.DMInstaTextView;
import org.nordavia.lib.text.DMTextDrawer;

public class MCISInstaTextView extends DMInstaTextView {

    public MCISInstaTextView(Context context) {
        super(context);
    }

    public MCISInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addDefaultText() {
        // Starts from an empty string and the second typeface in the shared list; the show view is
        // hidden before the drawer is added.
        DMTextDrawer d = new DMTextDrawer(getContext(), "");
        d.setTypeface((Typeface) DMInstaTextView.getTfList().get(1));
        d.textStyle = 1;
        d.textFlags = 33;
        textShowView.setVisibility(View.INVISIBLE);
        addText(d);
    }

    @Override
    public void editText(DMTextDrawer drawer) {
        // Builds the edit views only when either one is still null, so later edits reuse the same
        // instances.
        if (editContainer == null || editTextView == null) {
            initEditTextView();
        }
        editTextView.setTextDrawer(drawer);
        editTextView.setAddFlag(false);
    }

    @Override
    public DMListLabelView createListLabelView() {
        MCISListLabelView labelView = new MCISListLabelView(getContext());
        return labelView;
    }

}
