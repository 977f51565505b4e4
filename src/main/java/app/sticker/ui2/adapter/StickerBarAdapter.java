/*
 * Builds one StickerManager per sticker page and shows each page as a tab icon. selectedPosition,
 * set from outside, picks the highlighted tab. updateSelection repaints the views already handed
 * out, each of which keeps its position in its tag.
 */
package app.sticker.ui2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galmerix.libsticker.sticker2.DMStickerModeManager;

import app.image.loader.util.DensityUtils;
import app.sticker.lib.manager.StickerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The group row above the sticker pager: one icon (the first sticker) per page, in the pager's
 * StickerMode order; the selected one is highlighted.
 */
public class StickerBarAdapter extends BaseAdapter {
    public Context context;
    public int selectedPosition;
    public List<StickerManager> managers = new ArrayList<>();
    /**
     * Every ImageView given out by getView is kept here so updateSelection can reach rows without
     * a rebind. A recycled view is added only once.
     */
    private final List<View> views = new ArrayList<>();

    public StickerBarAdapter(Context context) {
        this.context = context;
        // With the modes shown this makes four managers, for STICKER1, STICKER2, STICKER7 and
        // ONLINE, in that order.
        for (DMStickerModeManager.StickerMode mode : DMStickerModeManager.StickerMode.values()) {
            if (mode != DMStickerModeManager.StickerMode.STICKERALL) {
                managers.add(new StickerManager(context, mode));
            }
        }
    }

    /** Marks the item views that exist now as selected or not. */
    public void updateSelection() {
        for (View view : views) {
            // The tag is a boxed Integer, and equals boxes selectedPosition too, so values are
            // compared rather than identities.
            view.setBackgroundColor(view.getTag().equals(selectedPosition) ? Color.DKGRAY : Color.TRANSPARENT);
        }
    }

    @Override
    public int getCount() {
        return managers.size();
    }

    @Override
    public Object getItem(int position) {
        return managers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        if (!views.contains(view)) {
            views.add(view);
        }
        int size = DensityUtils.dpToPx(context, 90);
        // Rows are twice as wide as they are tall: the width is the pixel size for 90 dp and the
        // height is half of it.
        view.setLayoutParams(new AbsListView.LayoutParams(size, size / 2));
        // Reset on every bind, because a recycled view may still carry an earlier position.
        view.setTag(position);
        StickerManager manager = managers.get(position);
        view.setImageBitmap(manager.getCount() > 0 ? manager.getRes(0).getIconBitmap() : null);
        view.setBackgroundColor(position == selectedPosition ? Color.DKGRAY : Color.TRANSPARENT);
        return view;
    }
}
