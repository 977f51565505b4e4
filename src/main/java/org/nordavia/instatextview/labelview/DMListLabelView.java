/*
 * Inflates the bar's layout into itself and wires its two buttons to the DMInstaTextView in
 * textView: back hides the editor and the label button finishes editing.
 */
package org.nordavia.instatextview.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.nordavia.instatextview.R;
import org.nordavia.instatextview.textview.DMInstaTextView;

/**
 * The bar above the text editor: button_back leaves the editor without keeping the text,
 * btn_label_text keeps it.
 */
public class DMListLabelView extends FrameLayout {
    public View contentLayout;
    public View rootView;
    public DMInstaTextView textView;

    public DMListLabelView(Context context) {
        this(context, null);
    }

    public DMListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns the root, so contentLayout and rootView are this
        // view itself.
        contentLayout = LayoutInflater.from(context).inflate(R.layout.dm_text_list_label_view, this, true);
        rootView = contentLayout;
        contentLayout.findViewById(R.id.button_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // textView is set by DMInstaTextView.initEditTextView, and clicks before that do
                // nothing.
                if (textView != null) {
                    textView.hideEditView();
                }
            }
        });
        contentLayout.findViewById(R.id.btn_label_text).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textView != null) {
                    textView.finishEditing();
                }
            }
        });
    }
}
