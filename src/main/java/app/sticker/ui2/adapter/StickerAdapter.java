/*
 * Shows the stickers of a DMStickerManager as a grid of square image cells. setStickerManager, or
 * setData, points the adapter at the manager's sticker list and refreshes the grid. getView draws
 * each cell with MCXlbStickerBarView.getStickerBitmap, so init or setContext must have set the
 * context before the first cell is drawn.
 */
package app.sticker.ui2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galmerix.libsticker.sticker.DMStickerManager;
import com.miribex.libuiinstalens.xlbsticker.stickerbar.MCXlbStickerBarView;

import java.util.ArrayList;
import java.util.List;

import org.nordavia.lib.resource.DMWBImageRes;

/** Grid of the stickers of a DMStickerManager. */
public class StickerAdapter extends BaseAdapter {
    public Context context;
    public List<DMWBImageRes> resList = new ArrayList<>();

    public void init(Context context) {
        this.context = context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setData(DMStickerManager manager) {
        setStickerManager(manager);
    }

    public void setStickerManager(DMStickerManager manager) {
        // Shares the manager's own list rather than copying it, so later changes to that list show
        // up on the next refresh.
        resList = manager.resList;
        notifyDataSetChanged();
    }

    public void dispose() {
        // Afterwards getCount is 0 and the manager's list is no longer referenced.
        resList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public Object getItem(int position) {
        return resList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Six cells fit across the screen, so on a 1080 px wide display each cell is 180 by 180
        // px.
        int size = context.getResources().getDisplayMetrics().widthPixels / 6;
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setImageBitmap(MCXlbStickerBarView.getStickerBitmap(context, resList.get(position)));
        return view;
    }
}
