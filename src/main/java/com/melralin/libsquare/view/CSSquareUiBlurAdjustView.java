/*
 * A blur settings panel for the square editor: a seek bar for blur strength, a close control that
 * puts a color background on the square view, a button that opens the gallery, and a horizontal
 * list of bitmaps with one marked as selected. The listener is declared as BlurAdjustListener, but
 * every use casts it to MCFxSquareMainActivity.BlurRatioCallback, whose activity field reaches the
 * square view and blur mode. setCurrentBitmap and setCurrentRatio push state into the panel, and
 * the adapter reads the same bitmaps list that the view owns.
 */
package com.melralin.libsquare.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;
import com.melralin.libsquare.R;

import app.filter.BlurItemClickListener;
import h.b.c.resource.ResourceEntry;

import java.util.ArrayList;

public class CSSquareUiBlurAdjustView extends FrameLayout {

    /**
     * Has no methods; whatever is passed to setOnSquareUiBlurAdjustViewListener must also be a
     * BlurRatioCallback, or the first seek bar, close or gallery event throws a
     * ClassCastException.
     */
    public interface BlurAdjustListener {
    }

    public BlurAdjustListener listener;
    public SeekBar blurSeekBar;
    public View closeView;
    public RecyclerView bitmapList;

    public ImageView chooseBgButton;


    public class BitmapItem {
        public Bitmap bitmap;
        public boolean selected = false;

        public BitmapItem(Bitmap bitmap, boolean selected) {
            this.bitmap = bitmap;
            this.selected = selected;
        }
    }

    public CSSquareUiBlurAdjustView.BitmapAdapter adapter;
    /**
     * Handed by reference to the adapter in initView, so items added here show up in the list
     * after a notify.
     */
    public ArrayList<BitmapItem> bitmaps = new ArrayList<>();

    public class BitmapAdapter extends RecyclerView.Adapter {
        public final CSSquareUiBlurAdjustView owner = CSSquareUiBlurAdjustView.this;
        public final ArrayList<BitmapItem> bitmaps;

        public BitmapAdapter(ArrayList<BitmapItem> bitmaps) {
            this.bitmaps = bitmaps;
        }

        @Override
        public int getItemCount() {
            if (bitmaps == null || bitmaps.isEmpty())
                return 0;
            return bitmaps.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BitmapViewHolder recHodler = (BitmapViewHolder) holder;
            BitmapItem item = bitmaps.get(position);
            Bitmap bitmap = item.bitmap;
            // A null or recycled bitmap is not drawn, and that row's marker visibility is left as
            // it was.
            if (bitmap != null && !bitmap.isRecycled()) {
                recHodler.image.setImageBitmap(bitmap);
                if (item.selected) {
                    recHodler.statusView.setVisibility(VISIBLE);
                } else {
                    recHodler.statusView.setVisibility(View.GONE);
                }
            }

            // The click listener gets the adapter, this row's position and its bitmap, which may
            // be null.
            recHodler.image.setOnClickListener(new BlurItemClickListener(this, position, bitmap));


        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blur_bitmap, parent, false);
            BitmapViewHolder viewHolder = new BitmapViewHolder(row);
            return viewHolder;
        }

        public class BitmapViewHolder extends RecyclerView.ViewHolder {

            public final ImageView image, statusView;

            public BitmapViewHolder(@NonNull View itemView) {
                super(itemView);

                image = itemView.findViewById(R.id.img_bitmap);
                statusView = itemView.findViewById(R.id.img_status);
            }
        }
    }

    public CSSquareUiBlurAdjustView(Context context) {
        super(context);
        initView(context);
    }

    public CSSquareUiBlurAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_blur_adjust_m, this, true);


        blurSeekBar = findViewById(R.id.seekBlur);
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // During a drag the ratio is forwarded only when it reaches 0, so blur turns off
                // at once; other values wait for onStopTrackingTouch.
                int p = blurSeekBar.getProgress();
                float ratio = p / 100f;
                if (ratio == 0) {
                    if (listener != null) {
                        ((MCFxSquareMainActivity.BlurRatioCallback) listener).onBlurRatioChanged(ratio);
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the current progress is sent as a fraction: progress 70 gives 0.7f.
                int p = blurSeekBar.getProgress();
                float ratio = p / 100f;
                if (listener != null) {
                    ((MCFxSquareMainActivity.BlurRatioCallback) listener).onBlurRatioChanged(ratio);
                }
            }
        });

        closeView = findViewById(R.id.ly_close);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    MCFxSquareMainActivity.BlurRatioCallback callback = (MCFxSquareMainActivity.BlurRatioCallback) listener;
                    if (callback == null) {
                        throw null;
                    } else {
                        // Reset the square background to a plain white color
                        ResourceEntry resourceEntry = new ResourceEntry();
                        resourceEntry.setContext(callback.activity);
                        resourceEntry.color = -1;
                        ColorDrawable drawable = new ColorDrawable(resourceEntry.color);
                        // The same color value goes to the drawable and to bgColor, then the view
                        // is marked as using a color background and the activity's blurMode
                        // becomes no_blur.
                        MCSquareView squareView = callback.activity.squareView;
                        squareView.bgColor = resourceEntry.color;
                        squareView.useColorBackground = true;
                        squareView.backgroundDrawable = drawable;
                        squareView.setBackgroud(drawable);
                        callback.activity.blurMode = "no_blur";


                    }
                }


            }
        });


        chooseBgButton = findViewById(R.id.choose_bg);
        chooseBgButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Opens the gallery through the activity held by the callback; without a
                    // listener the tap does nothing.
                    MCFxSquareMainActivity.openGallery(((MCFxSquareMainActivity.BlurRatioCallback) listener).activity);
                }
            }
        });


        bitmapList = findViewById(R.id.bitmap_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        bitmapList.setLayoutManager(layoutManager);
        adapter = new CSSquareUiBlurAdjustView.BitmapAdapter(bitmaps);
        bitmapList.setAdapter(adapter);

    }

    /**
     * Clears every selected flag, then appends the bitmap as a new selected item, so each call
     * adds one row even for a bitmap already in the list; notifyDataSetChanged then rebinds all
     * rows.
     */
    public void setCurrentBitmap(Bitmap bitmap) {
        for (int i = 0; i < bitmaps.size(); i++) {
            bitmaps.get(i).selected = false;

        }

        bitmaps.add(new BitmapItem(bitmap, true));
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Reverses the seek bar mapping: 0.5f becomes progress 50, and the cast truncates, so 0.349f
     * gives 34. If this moves the progress to 0, onProgressChanged fires and the callback gets
     * ratio 0.
     */
    public void setCurrentRatio(float ratio) {
        ratio = ratio * 100;
        blurSeekBar.setProgress((int) ratio);
    }


    public void setOnSquareUiBlurAdjustViewListener(BlurAdjustListener listener) {
        this.listener = listener;
    }
}
