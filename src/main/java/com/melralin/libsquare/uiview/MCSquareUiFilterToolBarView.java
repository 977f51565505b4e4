/*
 * Horizontal filter strip that inflates its layout, builds the filter list from a
 * FilterResourceProvider and shows it through an MCSquareRecyclerViewAdapter with the given index
 * preselected. Adapter taps reach a FilterAdapterListener bound to this view, and callers reach
 * the adapter through getRecyclerViewAdapter.
 */
package com.melralin.libsquare.uiview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.libsquare.R;
import com.melralin.libsquare.adapter.MCSquareRecyclerViewAdapter;

import app.background2.FilterResourceProvider;
import app.editor.listeners.FilterAdapterListener;
import app.resource.SquareImageRes;

public class MCSquareUiFilterToolBarView extends FrameLayout {

    public RecyclerView recyclerView;
    public FilterResourceProvider resourceProvider;
    public MCSquareRecyclerViewAdapter adapter;
    public SquareImageRes imageRes;
    public int selectedIndex = 0;

    public MCSquareUiFilterToolBarView(Context context, int initIndex, SquareImageRes imageRes) {
        super(context);
        // Assigned before initViews because the provider, adapter and layout manager are all built
        // from this field.
        this.context = context;
        this.selectedIndex = initIndex;
        this.imageRes = imageRes;
        initViews();
    }

    public Context context;

    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_ui_filter_view, this, true);
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);
        // preselecting a filter by image is not supported
        if (imageRes != null) {
            // Any non-null imageRes throws here before the provider and adapter exist, so callers
            // must pass null.
            throw new NullPointerException();
        }
        resourceProvider = new FilterResourceProvider(context);
        adapter = new MCSquareRecyclerViewAdapter(context, resourceProvider.filters);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // selectedPosition is set after the adapter is attached, so the explicit notify makes the
        // highlight appear; the listener is assigned last, after that refresh.
        adapter.selectedPosition = selectedIndex;
        adapter.notifyDataSetChanged();
        adapter.listener = new FilterAdapterListener(this);
    }

    public FilterToolBarListener listener;

    public interface FilterToolBarListener {

    }

    public void setOnSquareUiFilterToolBarViewListener(FilterToolBarListener listener) {
        this.listener = listener;
    }

    public MCSquareRecyclerViewAdapter getRecyclerViewAdapter() {
        return adapter;
    }
}
