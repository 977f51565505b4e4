/*
 * Shows a downloaded pack's stickers as a grid and decodes each one from a numbered file in the
 * pack's content folder. The item count comes from the material's content_backup_1 string.
 */
package com.miribex.libuiinstalens.xlbsticker.onlinestore;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.libuiinstalens.R;
import com.miribex.libuiinstalens.xlbsticker.onlinestore.resource.MCMaterialRes;

import java.io.File;

/** The stickers of a pack (content_backup_1 of them), shown once the pack is downloaded. */
public class MCOnlineStoreDownLoadViewGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public MCMaterialRes material;

    public MCOnlineStoreDownLoadViewGridAdapter(Context context, MCMaterialRes material) {
        this.context = context;
        this.material = material;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_sticker_grid_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Files are numbered from 1, so position 0 reads 1.data and position 4 reads 5.data. A
        // missing file clears the cell, so a recycled holder does not keep an old sticker.
        File file = new File(material.getContentPath(), (position + 1) + ".data");
        ((ImageView) holder.itemView.findViewById(R.id.img_main))
                .setImageBitmap(file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null);
    }

    @Override
    public int getItemCount() {
        // Integer.parseInt throws NumberFormatException when the value is null or not a plain
        // integer; for example, "12" gives 12 cells.
        return Integer.parseInt(material.getContent_backup_1());
    }
}
