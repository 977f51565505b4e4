/*
 * Toolbar panel that inflates its layout and fills a horizontal list with every entry of the
 * shared BackgroundResources instance, marking initialIndex as selected. The resources are copied
 * into an array for a ResourceAdapter, whose sizes and style are set before it is attached. Item
 * taps and the done button go to listener objects that receive this view. setResColor writes a
 * picked colour into a ResourceEntry.
 */
package com.melralin.libsquare.uiview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melralin.libsquare.R;

import app.background2.BackgroundResources;
import app.editor.listeners.BackgroundCancelClickListener;
import app.editor.listeners.BackgroundItemClickListener;

import h.b.c.resource.ResourceEntry;
import app.res.widget.ResourceAdapter;

import org.nordavia.lib.resource.DMWBRes;
import org.nordavia.lib.resource.widget.DMWBHorizontalListView;

public class MCSquareUiBackgroundToolBarView extends FrameLayout {

    public Context context;

    public DMWBHorizontalListView listView;
    public ImageView doneButton;

    public BackgroundResources bgAdapter;
    public ResourceAdapter resAdapter;

    public int initialIndex = 0;

    public MCSquareUiBackgroundToolBarView(Context context, int initIndex) {
        super(context);
        // Set before initViews, which reads this field rather than getContext() when it creates
        // the shared BackgroundResources.
        this.context = context;

        // Assigned before initViews so the adapter starts with this item selected; the
        // AttributeSet constructor leaves it at 0.
        this.initialIndex = initIndex;
        initViews();
    }

    public MCSquareUiBackgroundToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_ui_background_view, this, true);

        listView = this.findViewById(R.id.hrzBackground);

        Context ctx = this.context;
        // Creates the static instance on first use; later toolbars reuse it, so only the first
        // caller's context is passed to it.
        if (BackgroundResources.instance == null) {
            BackgroundResources.instance = new BackgroundResources(ctx);
        }
        bgAdapter = BackgroundResources.instance;

        listView.setOnItemClickListener(new BackgroundItemClickListener(this));

        // Copies each resource by index, so the array is exactly getCount() long.
        DMWBRes[] resArray = new DMWBRes[bgAdapter.getCount()];
        for (int i = 0; i < resArray.length; i++) {
            resArray[i] = bgAdapter.getResource(i);
        }

        resAdapter = null;
        resAdapter = new ResourceAdapter(this.getContext(), resArray);
        resAdapter.iconSize = 75;
        resAdapter.leftRightPadding = 90;
        resAdapter.cameraGroundWidth = 67;
        resAdapter.cameraGroundHeight = 67;
        resAdapter.cameraGroundMargin = 75;
        resAdapter.cameraIconSize = 15;
        resAdapter.defaultBackgroundColor = Color.WHITE;
        resAdapter.normalColor = Color.GRAY;
        resAdapter.isToggle = true;
        resAdapter.itemStyle = 3;
        // setSelected runs before setAdapter, so the first draw already shows initialIndex as
        // selected.
        resAdapter.setSelected(initialIndex);
        listView.setAdapter(resAdapter);

        doneButton = (ImageView) findViewById(R.id.img_done);
        doneButton.setOnClickListener(new BackgroundCancelClickListener(this));
    }

    public void setResColor(DMWBRes res, int currentColor) {
        // only colours that are not almost black or almost white are applied
        if (currentColor > -16777196 && currentColor < -21) {
            if (res != null && res instanceof ResourceEntry) {
                ((ResourceEntry) res).color = currentColor;
            }
        }
    }

    public interface BackgroundToolBarListener {

    }

    public BackgroundToolBarListener listener;

    public void setOnSquareUiBackgroundToolBarViewListener(BackgroundToolBarListener listener) {
        this.listener = listener;
    }

}
