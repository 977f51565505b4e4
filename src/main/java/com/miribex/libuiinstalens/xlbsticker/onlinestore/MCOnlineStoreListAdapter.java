/*
 * Adapter that lists the sticker material entries of one MaterialGroupRes in a RecyclerView, one
 * row per entry in its contents list. For each row, binding loads the icon from assets, from a
 * bitmap already held in memory, or through Glide. It then sets the download label and background
 * from whether the content file exists, and hides the separator on the last row. Each row's click
 * handler looks the entry up again by adapter position and passes index and entry to the
 * registered OnItemClickListener. Binding, counting and clicks all read the shared storeData and
 * context fields.
 */
package com.miribex.libuiinstalens.xlbsticker.onlinestore;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miribex.libuiinstalens.R;
import com.miribex.libuiinstalens.xlbsticker.onlinestore.resource.MCMaterialRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.target.CustomTarget;
import app.image.util.ImageUtils;
import app.sticker.download.StickerBitmapTarget;
import app.download.model.MaterialGroupRes;
import app.download.ui.DownloadProgressDialog;
import app.image.loader.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.nordavia.lib.resource.DMWBRes;

public class MCOnlineStoreListAdapter extends RecyclerView.Adapter {

    public Context context;
    public MaterialGroupRes storeData;
    public OnItemClickListener itemClickListener;
    public CustomTarget<Bitmap> imageTarget;


    /**
     * getItemCount reads storeData.contents with no null check, so storeData and its contents list
     * must be non-null whenever the RecyclerView asks for the count.
     */
    public MCOnlineStoreListAdapter(Context context, MaterialGroupRes storeData) {
        this.context = context;
        this.storeData = storeData;

        new DownloadProgressDialog(context, R.style.MyDialog);
    }

    public ItemViewHolder createHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_photolab_recycleview_itemview, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }


    @Override
    public int getItemCount() {
        return storeData.contents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int i) {
        final ItemViewHolder holder = (ItemViewHolder) holder1;
        // Returns without changing the row when the data is missing, the index is past the end, or
        // the entry is null.
        if (storeData == null
                || storeData.contents == null
                || holder.outer().storeData.contents.size() <= 0) return;
        List<MCMaterialRes> contents = storeData.contents;
        if (contents == null || contents.size() <= i) return;
        final MCMaterialRes res = contents.get(i);
        if (res == null) return;

        imageTarget = new StickerBitmapTarget(holder, res);
        // Cancels any Glide request still pending on this recycled ImageView, so an older row's
        // icon cannot land after the new one is set.
        Glide.with(holder.outer().context).clear(holder.image);
        // Icons of asset-located entries are decoded synchronously from the app's assets by file
        // name. All other entries use a cached bitmap or a Glide load.
        if (res.getIconType() == DMWBRes.LocationType.ASSERT) {
            Bitmap bitmap = ImageUtils.loadAssetImage(holder.outer().context.getResources(), res.getIconFileName());
            holder.image.setImageBitmap(bitmap);
        } else {
            String iconUriPath = res.getIconUriPath();
            // Keeps only the last path segment as the Glide cache signature. For example,
            // "packs/42/icon.png" becomes "icon.png", so entries sharing a file name share a
            // signature key.
            String[] strs = iconUriPath.split("/");
            if (strs != null && strs.length > 0) {
                iconUriPath = strs[strs.length - 1];
            }

            WeakReference<ImageView> imgv = new WeakReference<ImageView>(holder.image);
            Bitmap iconBitmap = res.getIconBitmap();
            // A bitmap already held by the entry is reused only while it has not been recycled.
            // Drawing a recycled bitmap would fail.
            if (iconBitmap != null && !iconBitmap.isRecycled()) {
                holder.image.setImageBitmap(iconBitmap);

            } else {
                // Requests a 720x354 decode, the same ratio used for the row height in
                // ItemViewHolder.
                RequestOptions options = new RequestOptions().signature(new ObjectKey(iconUriPath))
                        .override(720, 354);
                Glide.with(holder.outer().context)
                        .load(res.getIconUriPath())
                        .apply(options)
                        .into(imgv.get());
            }
        }

        // An entry shows the "get" label only when its "1.data" content file is absent and its
        // icon is not an asset. Entries with asset icons always show as downloaded.
        if (!res.isContentExist("1.data")
                && res.getIconType() != DMWBRes.LocationType.ASSERT) {
            holder.downloadButton.setText(holder.outer().context.getResources().getString(R.string.stickerbar_store_downloadget));
            holder.downloadButton.setBackgroundDrawable(holder.outer().context.getResources().getDrawable(R.drawable.xml_btn_stickerbar_setting_delete));

        } else {
            holder.downloadButton.setText(holder.outer().context.getResources().getString(R.string.stickerbar_store_downloaded));
            holder.downloadButton.setBackgroundDrawable(holder.outer().context.getResources().getDrawable(R.drawable.xml_btn_stickerbar_added));

        }

        // The last row hides its separator. INVISIBLE keeps the space, so all rows stay the same
        // height.
        if (i == holder.outer().storeData.contents.size() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public View bottomLine;
        public TextView downloadButton;


        public ItemViewHolder(View itemView){
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.img_main);

            bottomLine = itemView.findViewById(R.id.bottom_line);
            downloadButton = (TextView) itemView.findViewById(R.id.txt_download);
            // item height follows the 720x354 aspect ratio of the icons
            itemView.getLayoutParams().height = (int) (DensityUtils.getScreenWidth(context) * 354f / 720f);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MCMaterialRes res = null;
                    MaterialGroupRes storeData = outer().storeData;
                    if (storeData != null && storeData.contents != null) {
                        // While the layout is changing, getAdapterPosition can be -1 or past the
                        // end. In that case res stays null, but the listener is still called with
                        // that position.
                        if (ItemViewHolder.this.getAdapterPosition() >= 0 && outer().storeData.contents.size() > ItemViewHolder.this.getAdapterPosition()) {

                            res = outer().storeData.contents.get(ItemViewHolder.this.getAdapterPosition());
                        }
                    }

                    if(itemClickListener != null){
                        itemClickListener.clickAtIndex(ItemViewHolder.this.getAdapterPosition(),res);
                    }
                }
            });
        }

        /**
         * Gives the holder's code explicit access to the enclosing adapter's storeData and
         * context.
         */
        final MCOnlineStoreListAdapter outer() {
            return MCOnlineStoreListAdapter.this;
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the clicked adapter position and its entry. The entry is null when the position did
     * not map to the list.
     */
    public interface OnItemClickListener{
        void clickAtIndex(int index, MCMaterialRes res);
    }
}
