/*
 * Shows a ListAdapter's views side by side in one horizontally scrolling LinearLayout, with the
 * scroll bar turned off. setAdapter moves the data set observer from the old adapter to the new
 * one, so every change the adapter announces rebuilds the row through fillItems. Each child gets a
 * click listener that passes its position and the adapter's item id to the item click listener,
 * with a null parent view.
 */
package org.nordavia.lib.resource.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal scrolling row of the views of a ListAdapter; a tap on one goes to the item click
 * listener with its position.
 */
public class DMWBHorizontalListView extends HorizontalScrollView {

    public final LinearLayout itemLayout;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener itemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }
    };

    public DMWBHorizontalListView(Context context) {
        this(context, null);
    }

    public DMWBHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the row grow wider than the view, which is what makes it scroll.
        addView(itemLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillItems();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void scrollToOffset(int offset) {
        smoothScrollTo(offset, 0);
    }

    /**
     * The child at index i is passed to getView as the convertView for position i, and a different
     * returned view replaces it at the same index, so child order always matches adapter position.
     * After the loop, surplus children are removed from the end: 5 children and a count of 3 leave
     * indices 0 to 2.
     */
    private void fillItems() {
        for (int i = 0; i < adapter.getCount(); i++) {
            View old = i < itemLayout.getChildCount() ? itemLayout.getChildAt(i) : null;
            View view = adapter.getView(i, old, itemLayout);
            if (view != old) {
                if (old != null) {
                    itemLayout.removeViewAt(i);
                }
                itemLayout.addView(view, i);
            }
            // Copied into a final local for the lambda; the item id is read from the adapter when
            // the click happens.
            final int position = i;
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                }
            });
        }
        while (itemLayout.getChildCount() > adapter.getCount()) {
            itemLayout.removeViewAt(itemLayout.getChildCount() - 1);
        }
    }
}
