/*
 * Bottom panel titled "Adjust" that shows a horizontal item list and can drive an external seek
 * bar. buildLayout places the list inside a 150 dp vertical column in the controller. setSeekBar
 * wires the bar so each progress change is written into progressController. onSelectedPosition
 * moves the list selection and sets the bar back to the controller's default.
 */
package com.video.editor.magic.camera.view.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.background.AdjustParam;
import app.background.AdjustResult;

import app.image.filter.group.FilterGroup;
import app.image.loader.common.util.DensityUtils;

import java.util.ArrayList;

public class MCIL26 extends BottomPanelView<AdjustResult> {

    public interface ColorShowListener {

    }

    public SelectableRecyclerView filterList;
   public SeekBar seekBar;
    /**
     * The parameter the seek bar edits; while it is null, progress changes are not stored
     * anywhere.
     */
    public AdjustParam<?> progressController;

    public MCIL26(Context context) {
        super(context);
    }

    public MCIL26(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MCIL26(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData() {
    }

    public static AdjustResult resolveData(MCIL26 view) {
        if (view != null) {
            new FilterGroup(new ArrayList<>());
            new ColorMatrix();
            throw null;
        }
        throw null;
    }

    public void setColorShowListener(ColorShowListener colorShowListener) {

    }

    /**
     * The previously selected holder is deselected before selectedPosition changes, and only the
     * new position is rebound; for position 3, the old holder gets onDeselected and item 3 redraws
     * as selected.
     */
    @Override
    public void onSelectedPosition(int position) {
        Log.e("Alex", "onSelectedPosition: "+position );
       if(filterList !=null) {
           if(filterList.selectedHolder != null) {
               filterList.selectedHolder.onDeselected();
           }
           filterList.selectedPosition = position;
           RecyclerView.Adapter adapter = filterList.getAdapter();
           if(adapter != null) {
               adapter.notifyItemChanged(position);
           }
       }
        if(progressController != null&&seekBar!=null) {
            // setProgress also fires onProgressChanged when the value differs, so with a
            // controller set the default is written back into progressController through
            // setSeekBar's listener.
            seekBar.setProgress(progressController.getDefault());
        }
        new FilterGroup(new ArrayList<>());
        new ColorMatrix();
        throw null;
    }

    public void setSeekBar (SeekBar seekBar) {
       this.seekBar = seekBar;
       // fromUser is not checked, so programmatic progress changes reach progressController the
       // same way as drags do.
       seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
           @Override
           public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
              if(progressController != null) {
                  progressController.setValue(progress);
              }
           }

           @Override
           public void onStartTrackingTouch(SeekBar seekBar) {

           }

           @Override
           public void onStopTrackingTouch(SeekBar seekBar) {
               if(listener != null) {
                   resolveData(MCIL26.this);
                   throw null;
               }
           }
       });
    }

    @Override
    public void release() {
        throw null;
    }

    @Override
    public void reset() {
     super.reset();
     throw null;
    }

    @Override
    public void buildLayout(@NonNull Context context, @NonNull FrameLayout container, @NonNull FrameLayout controller) { super.buildLayout(context,container,controller);

        setHeaderVisible(true);
        setTitle("Adjust");
        // Layout
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The column is full width and 150 dp tall, with its children centered horizontally.
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context,150)));
        layout.setOrientation(LinearLayout.VERTICAL);
        controller.addView(layout);
        // item list
        filterList = new SelectableRecyclerView(context);
        layout.addView(filterList);
        // The spacing values are given in pixels, 0 and 5 dp converted for the screen density.
        filterList.setSpacing(DensityUtils.dpToPx(context,0), DensityUtils.dpToPx(context,5), 0);
        filterList.setOrientation(RecyclerView.HORIZONTAL);
        filterList.setItemSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }
}
