/*
 * Fills one page of a RecyclerView grid with a sticker group's stickers. Every page reports
 * MCXlbStickerBarView.pageSize cells. A cell's position plus page*pageSize gives its index into
 * group.stickers, and cells past the end of the list get no image. Thumbnails come from assets or
 * external files, center-cropped to 150x150. A tap passes the listener the cell's position within
 * the page, the sticker at the computed index, and isTie false. Cell size is worked out from the
 * screen width.
 */
package com.miribex.libuiinstalens.xlbsticker.stickerbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miribex.libuiinstalens.R;

import app.image.util.ImageUtils;
import app.sticker.model.NamedImageRes;
import app.image.loader.util.DensityUtils;

import java.util.List;

import org.nordavia.lib.resource.DMWBRes;

public class MCStickerGridViewAdapter extends RecyclerView.Adapter {

    public Context context;
    public MCStickerGroup group;

    public OnStickerClickListener listener;

    /**
     * Zero-based page index. If pageSize were 8, page 2 would cover sticker indices 16 to 23.
     */
    public int page = 0;

    public interface OnStickerClickListener {
        void onStickerClick(int layoutPosition, DMWBRes sticker, boolean isTie);
    }

    public MCStickerGridViewAdapter(Context context, MCStickerGroup group, int page) {
        this.context = context;
        this.group = group;
        this.page = page;
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so even the last partial page lays out a full grid, and the bind
        // step leaves the extra cells blank.
        return MCXlbStickerBarView.pageSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((GridViewHolder) holder, group, position);
    }

    public GridViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_sticker_grid_item, parent, false);
        return new GridViewHolder(view);
    }


    /**
     * Binds the data to the ViewHolder
     */
    private void bindViewHolder(GridViewHolder holder, MCStickerGroup group, int position) {
        List<NamedImageRes> stimkers = group.stickers;
        // With pageSize 8, page 1 and position 3, the index is 11. A group of 10 stickers fails
        // this check, so that cell gets no thumbnail.
        if (position + holder.outer().page * MCXlbStickerBarView.pageSize < stimkers.size()) {
            NamedImageRes ti = stimkers.get(position + holder.outer().page * MCXlbStickerBarView.pageSize);
            // Sets thumbnail
            if (ti.locationType == DMWBRes.LocationType.ASSERT) {
                // ASSERT stickers are read from app assets and ONLINE stickers from external
                // storage, both through the same assetPath field.
                Bitmap bmp = ImageUtils.loadAssetBitmap(holder.outer().context, ti.assetPath);
                Bitmap newBM = ImageUtils.cropCenter(bmp, 150, 150);
                holder.image.setImageBitmap(newBM);
            } else if (ti.locationType == DMWBRes.LocationType.ONLINE) {
                Bitmap bmp = ImageUtils.loadExternalBitmap(holder.outer().context, ti.assetPath);
                Bitmap newBM = ImageUtils.cropCenter(bmp, 150, 150);
                holder.image.setImageBitmap(newBM);
            }

        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;

        public GridViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_main);
            name = itemView.findViewById(R.id.text_name);
            int scrennWidth = DensityUtils.getScreenWidth(context);
            // On a 1080-pixel-wide screen a cell is 240 pixels tall and 270 wide, and the image
            // gets a 67-pixel margin on each side (1080/16).
            itemView.getLayoutParams().height = scrennWidth * 2 / 9;
            itemView.getLayoutParams().width = scrennWidth / 4;
            FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) image.getLayoutParams();
            int iconSize = scrennWidth / 16;
            fl.setMargins(iconSize, iconSize, iconSize, iconSize);

            // Binds the click listener
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (outer().listener != null) {
                        // NO_POSITION can come back while the adapter is changing. The size check
                        // ignores taps on the blank cells past the group's end.
                        int index = getAdapterPosition();
                        if (index != RecyclerView.NO_POSITION && index + outer().page * MCXlbStickerBarView.pageSize < outer().group.stickers.size()) {
                            // The listener receives the in-page position, but the sticker is
                            // looked up at the page-offset index.
                            outer().listener.onStickerClick(index, outer().group.stickers.get(index + outer().page * MCXlbStickerBarView.pageSize), false);
                        }
                    }

                }
            });
            // The color is read once, when the holder is created, so a later setColorStyle call
            // only affects holders created after it.
            itemView.setBackgroundColor(group.backgroundColor);
        }

        /**
         * Lets the anonymous click listener reach the adapter's listener, page and group.
         */
        private MCStickerGridViewAdapter outer() {
            return MCStickerGridViewAdapter.this;
        }
    }
}
