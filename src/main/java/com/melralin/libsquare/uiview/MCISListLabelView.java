/*
 * DMListLabelView subclass that, in both constructors, wires the btn_label_text button inside
 * contentLayout to a LabelBackClickListener bound to this view, and exposes contentLayout through
 * a static accessor.
 */
package com.melralin.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melralin.libsquare.R;

import app.editor.listeners.LabelBackClickListener;

import org.nordavia.instatextview.labelview.DMListLabelView;

public class MCISListLabelView extends DMListLabelView {


    public MCISListLabelView(Context context) {
        super(context);
        // contentLayout is read right after super returns, so the superclass constructor must
        // already have inflated it.
        contentLayout.findViewById(R.id.btn_label_text).setOnClickListener(new LabelBackClickListener(this));
    }

    /**
     * Static, so callers can get contentLayout from any given instance.
     */
    public static View getLabelRoot(MCISListLabelView view) {
        return view.contentLayout;
    }


    public MCISListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentLayout.findViewById(R.id.btn_label_text).setOnClickListener(new LabelBackClickListener(this));
    }


}
