/*
 * Frame picker toolbar: a FrameResourceProvider loads the frame list, and an
 * MCSquareFrameBarViewAdapter shows it in a horizontal RecyclerView with selectedIndex
 * preselected. Adapter taps go to a FrameAdapterListener and the done button to a
 * FrameToolBarClickListener, both bound to this view. Callers reach the adapter through
 * getSquareFrameBarViewAdapter. Both listener interfaces declare no methods, and the listener
 * fields only hold what callers set.
 */
package com.melralin.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.libsquare.R;
import com.melralin.libsquare.adapter.MCSquareFrameBarViewAdapter;

import app.background2.FrameResourceProvider;
import app.editor.listeners.FrameAdapterListener;
import app.editor.listeners.FrameToolBarClickListener;

/**
 * 负责的事项：
 * 1. FrameResourceProvider 负责提供加载的 Frame List 数据
 * 2. MCSquareFrameBarViewAdapter 负责显示 加载的数据
 */
public class MCSquareUiFrameToolBarView extends FrameLayout {

    public RecyclerView recyclerView;
    public FrameResourceProvider resourceProvider;
    public MCSquareFrameBarViewAdapter adapter;
    public int selectedIndex = 0;

    public MCSquareUiFrameToolBarView(Context context, int initIndex) {
        super(context);
        // context must be set before initViews, which passes this field to the provider, adapter
        // and layout manager; the AttributeSet constructor leaves selectedIndex at 0.
        this.context = context;
        this.selectedIndex = initIndex;
        initViews();
    }

    public MCSquareUiFrameToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public Context context;
    public ImageView doneButton;

    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_ui_frame_view, this, true);
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);

        resourceProvider = new FrameResourceProvider(context);
        adapter = new MCSquareFrameBarViewAdapter(context, resourceProvider.frames);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Set after setAdapter, so the notify call is what makes the preselected frame appear
        // highlighted.
        adapter.selectedPosition = selectedIndex;
        adapter.notifyDataSetChanged();
        adapter.listener = new FrameAdapterListener(this);

        doneButton = (ImageView) findViewById(R.id.img_done);
        doneButton.setOnClickListener(new FrameToolBarClickListener(this));
    }

    public interface FrameToolBarListener {

    }

    /**
     * Holds the activity that applies the frame the adapter reports.
     */
    public interface OnFrameSelectListener {
    }

    public OnFrameSelectListener frameSelectListener;

    public FrameToolBarListener listener;

    public void setOnSquareUiFrameToolBarViewListener(FrameToolBarListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the adapter created in initViews, so it is non-null once either constructor has
     * finished.
     */
    public MCSquareFrameBarViewAdapter getSquareFrameBarViewAdapter() {
        return adapter;
    }

}
