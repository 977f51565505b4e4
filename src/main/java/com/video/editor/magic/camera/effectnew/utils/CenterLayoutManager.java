/*
 * Makes a RecyclerView's smooth scroll end with the target item centred in the visible area,
 * instead of only being brought into view. smoothScrollToPosition builds a CenterSmoothScroller
 * for the requested position and starts it, and the scroller's distance calculation lines up the
 * item's midpoint with the box's midpoint.
 */
package com.video.editor.magic.camera.effectnew.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 居中的LayoutManager，用于RecyclerView，当item滚动到中心时，停止滚动
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // The distance is the box centre minus the item centre, and snapPreference is ignored.
            // Example: a box of 0..1000 has centre 500 and an item at 100..300 has centre 200, so
            // this returns 300, the shift that puts the item's centre at 500.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

    }

}
