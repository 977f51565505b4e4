/*
 * Shows a horizontal, scrollable list of shape items next to a done button. initView inflates the
 * layout, fills a MCSquareShapeBarViewAdapter with the shapeItems of a new ShapeBarData and lays
 * the list out horizontally. A done click is forwarded to the ShapeBarEventListener set through
 * setOnEventListener, and getShapadapter hands the adapter to callers.
 */
package com.melralin.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.libsquare.R;
import com.melralin.libsquare.adapter.MCSquareShapeBarViewAdapter;

import app.background2.ShapeBarData;

public class MCSquareUiShapeBarView extends FrameLayout {
    public ImageView doneButton;
    public RecyclerView recyclerView;
    public Context context;

    public MCSquareShapeBarViewAdapter adapter;


    public MCSquareUiShapeBarView(Context context) {
        super(context);
        initView(context);
    }

    public MCSquareUiShapeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public MCSquareUiShapeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so the adapter, list and done button exist as soon as the
     * view is built; the stored context feeds the data, adapter and layout manager.
     */
    public final void initView(Context context) {

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_ui_shape_toolbar_view, this, true);

        recyclerView = findViewById(R.id.recyclerview);

        ShapeBarData data = new ShapeBarData(this.context);
        adapter = new MCSquareShapeBarViewAdapter(this.context, data.shapeItems);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this.context,
                LinearLayoutManager.HORIZONTAL,
                false);
        recyclerView.setLayoutManager(layoutManager);


        doneButton = findViewById(R.id.img_done);
        doneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before any listener is set is ignored rather than throwing.
                if (listener != null)
                    listener.onDone();
            }
        });
    }

    /**
     * Returns the adapter bound to the list in initView, not a copy.
     */
    public MCSquareShapeBarViewAdapter getShapadapter() {
        return adapter;
    }

    public ShapeBarEventListener listener;

    public void setOnEventListener(ShapeBarEventListener listener) {
        this.listener = listener;
    }

    public interface ShapeBarEventListener {
        void onDone();
    }
}
