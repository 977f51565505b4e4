/*
 * Binds each MCStickerGroup of the list it is given to an item_sticker_setting row, showing the
 * group name and, as the icon, the bitmap of the group's first sticker loaded through
 * MCXlbStickerBarView.getStickerBitmap. The row count follows the list size, so the list the
 * activity reorders is what the rows show once they are bound again.
 */
package com.miribex.libuiinstalens.xlbsticker.stickersetting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.libuiinstalens.R;
import com.miribex.libuiinstalens.xlbsticker.stickerbar.MCStickerGroup;
import com.miribex.libuiinstalens.xlbsticker.stickerbar.MCXlbStickerBarView;

import java.util.List;

/** One row per sticker group: its first sticker, its name and a drag mark. */
public class MCStickerSettingListAdapter extends RecyclerView.Adapter<MCStickerSettingListAdapter.RowHolder> {
    /**
     * Declares no methods; the listener field only holds the object the activity hands in.
     */
    public interface ItemListener {
    }

    public Context context;
    public List<MCStickerGroup> groups;
    public ItemListener listener;

    public MCStickerSettingListAdapter(Context context, List<MCStickerGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        MCStickerGroup group = groups.get(position);
        holder.name.setText(group.getName());
        if (!group.stickers.isEmpty()) {
            // Only the first sticker is loaded, during binding on the UI thread; the cast inside
            // getStickerBitmap needs it to be a NamedImageRes.
            holder.icon.setImageBitmap(MCXlbStickerBarView.getStickerBitmap(context, group.stickers.get(0)));
        } else {
            // Clears the icon so a recycled row does not keep the previous group's picture.
            holder.icon.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public RowHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_main);
            name = itemView.findViewById(R.id.text_name);
        }
    }
}
