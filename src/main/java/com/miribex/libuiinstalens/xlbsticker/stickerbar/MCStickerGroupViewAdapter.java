/*
 * Shows the sticker groups as a row of tabs, followed by one extra settings tile. A group's tab
 * shows its icon file if it has one, or otherwise its first sticker's image. The image is read
 * from assets or from a file path, depending on the first sticker's location type.
 * selectedPosition decides which tab is highlighted. Tapping a group notifies the listener,
 * tapping the settings tile starts MCStickerSettingActivity, and either tap moves the selection
 * and rebinds the whole list.
 */
package com.miribex.libuiinstalens.xlbsticker.stickerbar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miribex.libuiinstalens.R;
import com.miribex.libuiinstalens.xlbsticker.stickersetting.MCStickerSettingActivity;

import app.image.util.ImageUtils;
import app.sticker.model.NamedImageRes;
import app.image.loader.util.DensityUtils;

import java.util.List;

import org.nordavia.lib.resource.DMWBRes;

public class MCStickerGroupViewAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<MCStickerGroup> groups;

    public OnGroupClickListener listener;

    /**
     * May equal groups.size(), in which case the settings tile is the one highlighted.
     */
    public int selectedPosition = 0;

    public interface OnGroupClickListener {
        void onGroupClick(int position);
    }

    public MCStickerGroupViewAdapter(Context context, List<MCStickerGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        // the settings tile follows the last group
        return groups.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((GroupViewHolder) holder, groups, position);
    }

    /**
     * Creates the view holder for the group
     *
     * @param parent   Parent view group
     */
    public GroupViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_stickerbar_group_item, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * Binds the data to the ViewHolder
     */
    private void bindViewHolder(GroupViewHolder holder, List<MCStickerGroup> groups, int position) {
        // Positions below groups.size() are group tabs. Position groups.size() is the settings
        // tile.
        if (position < groups.size()) {
            MCStickerGroup group = groups.get(position);
            ((FrameLayout.LayoutParams)holder.icon.getLayoutParams()).setMargins(holder.itemSize / 24, holder.itemSize / 72, holder.itemSize / 24, holder.itemSize / 72);
            // Clears any bitmap left in a recycled holder, so a group with no stickers, or with a
            // location type other than these two, shows a blank icon instead of another group's.
            holder.icon.setImageBitmap(null);

            if(group != null) {
                List<NamedImageRes> stimkers = group.stickers;
                if (stimkers != null && stimkers.size() > 0) {
                    NamedImageRes ti = stimkers.get(0);
                    if (ti.locationType == DMWBRes.LocationType.ASSERT) {
                        Bitmap bmp = null;
                        // A set icon file name takes priority over the first sticker's asset path.
                        if(group.getIconFileName()!=null){
                            bmp = ImageUtils.loadAssetBitmap(holder.outer().context, group.getIconFileName());
                        }else {
                            bmp = ImageUtils.loadAssetBitmap(holder.outer().context, ti.assetPath);
                        }
                      holder.icon.setImageBitmap(bmp);
                    }
                    else if (ti.locationType == DMWBRes.LocationType.ONLINE) {
                        Bitmap bmp = null;
                        if(group.getIconFileName()!=null){
                            // ONLINE icons are decoded straight from a file path. BitmapFactory
                            // returns null if the file cannot be decoded, which leaves the icon
                            // empty.
                            bmp = BitmapFactory.decodeFile(group.getIconFileName());
                        }else {
                            bmp = BitmapFactory.decodeFile(ti.assetPath);
                        }
                        holder.icon.setImageBitmap(bmp);
                    }
                }
            }
        } else if (position == groups.size()) {
            // Trailing item opens the sticker settings
            Bitmap bmp = ImageUtils.loadRawBitmap(holder.outer().context, R.drawable.img_stikcerbar_setting);
            // The settings icon gets larger margins than group icons, so it draws smaller. With
            // itemSize 1080, group icons get 45/15-pixel margins and the settings icon 60/20.
            holder.icon.setImageBitmap(bmp);
            ((FrameLayout.LayoutParams)holder.icon.getLayoutParams()).setMargins(holder.itemSize / 18, holder.itemSize / 54, holder.itemSize / 18, holder.itemSize / 54);
        }

        // Highlighting is redrawn on every bind, so an unselected holder must reset both
        // backgrounds to transparent.
        if (position == holder.outer().selectedPosition) {
            holder.name.setBackgroundColor(0xff00df84);
            holder.root.setBackgroundColor(0xff1a1b1b);
        } else {
            holder.name.setBackgroundColor(0x0);
            holder.root.setBackgroundColor(0x00000000);
        }
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;
        public FrameLayout root;

        public int itemSize = 0;

        public GroupViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_main);
            name = itemView.findViewById(R.id.text_name);
            root = itemView.findViewById(R.id.ly_root_container);

            // Binds the click listener
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Neither branch runs when there is no listener, so the settings tile only
                    // opens once a listener is set. The selection still moves either way.
                    if (outer().listener != null && getLayoutPosition() < groups.size()) {
                        outer().listener.onGroupClick(getLayoutPosition());
                    } else if(outer().listener != null && getLayoutPosition() == groups.size()){
                        Intent intent = new Intent(context, MCStickerSettingActivity.class);
                        context.startActivity(intent);
                    }
                    outer().selectedPosition = getLayoutPosition();
                    // Rebinding everything clears the old tab's highlight as well as drawing the
                    // new one.
                    outer().notifyDataSetChanged();
                }
            });
            // itemSize holds the full screen width, not the tile size. On a 1080-pixel screen a
            // tile is 180 pixels wide and 120 tall.
            itemSize = DensityUtils.getScreenWidth(context);
            itemView.getLayoutParams().width = itemSize / 6;
            itemView.getLayoutParams().height = itemSize / 9;
            ((FrameLayout.LayoutParams)icon.getLayoutParams()).setMargins(itemSize / 24, itemSize / 72, itemSize / 24, itemSize / 72);

        }

        /**
         * Gives the click listener and the bind step access to the adapter's context, listener and
         * selectedPosition.
         */
        private MCStickerGroupViewAdapter outer() {
            return MCStickerGroupViewAdapter.this;
        }
    }
}
