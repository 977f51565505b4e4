/*
 * Lists the icons of the stickerManager set on it as square cells, six per screen width. While
 * stickerManager is null the page is empty. release drops the manager and refreshes, so the grid
 * shows nothing until a new manager is assigned.
 */
package app.sticker.ui2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galmerix.libsticker.sticker2.DMStickerModeManager;

import app.sticker.lib.manager.StickerManager;

/** One page of the sticker pager: the stickers of a StickerManager. */
public class StickerGridAdapter extends BaseAdapter {
    public Context context;
    public DMStickerModeManager.StickerMode mode;
    public StickerManager stickerManager;

    public StickerGridAdapter(Context context) {
        this.context = context;
    }

    public void release() {
        stickerManager = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Only this method checks for null. getItem and getView rely on being called for positions
        // below this count, which is 0 without a manager.
        return stickerManager == null ? 0 : stickerManager.getCount();
    }

    @Override
    public Object getItem(int position) {
        return stickerManager.getRes(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Each cell is one sixth of the screen width, for example 1080 / 6 = 180 px square.
        int size = context.getResources().getDisplayMetrics().widthPixels / 6;
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setImageBitmap(stickerManager.getRes(position).getIconBitmap());
        return view;
    }
}
