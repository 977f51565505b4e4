/*
 * getView inflates a row or reuses a recycled one, keeping its ViewHolder in the view tag so
 * lookups happen only once per view. It fills the title and the description with the same show
 * text, colours the title by whether this row's holder is selectedHolder, and shows the like mark
 * for liked items. Icons load asynchronously. Each bound view is recorded in itemViews by
 * position, while selectedHolder and selectedImage are only set by other code.
 */
package app.filterbar;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.photo.editor.magic.pic.effect.R;

import java.util.List;

import app.filter.res.FilterRes;

/**
 * The item views of one filter group: the filter's icon, its name and, on the selected item, a
 * description label. FilterItemClickListener moves the selection.
 */
public class FilterListAdapter extends BaseAdapter {

    public interface Listener {
    }

    public static class ViewHolder {
        public ImageView image;
        public ImageView likeView;
        public TextView titleView;
        public TextView descriptionView;
    }

    public final Context context;
    public final List<? extends FilterRes> items;
    /**
     * Maps a position to the last view bound there; a recycled view stays listed under its old
     * position until that position is rebound.
     */
    public final SparseArray<View> itemViews = new SparseArray<>();
    public ImageView selectedImage;
    public ViewHolder selectedHolder;
    public Listener listener;
    public int normalTextColor = Color.WHITE;
    /**
     * An ARGB int: black at alpha 0x99 (153 of 255), so the dark background is see-through.
     */
    public int normalBackgroundColor = 0x99000000;
    public int resetBackgroundColor = 0x99000000;
    public int selectedTextColor = Color.BLACK;
    public int selectedBackgroundColor = 0xFFFFD54F;

    public FilterListAdapter(Context context, List<? extends FilterRes> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            // attachToRoot is false because the list widget adds the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.recyclerview_filteritem, parent, false);
            holder = new ViewHolder();
            holder.image = view.findViewById(R.id.item_icon);
            holder.likeView = view.findViewById(R.id.imageLike);
            holder.titleView = view.findViewById(R.id.textView1);
            holder.descriptionView = view.findViewById(R.id.item_icon_select_view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FilterRes res = items.get(position);
        holder.titleView.setText(res.getShowText());
        holder.descriptionView.setText(res.getShowText());
        // The selection follows the holder, which is the recycled view object, rather than a
        // position.
        boolean selected = holder == selectedHolder;
        holder.titleView.setTextColor(selected ? selectedTextColor : normalTextColor);
        holder.titleView.setBackgroundColor(selected ? selectedBackgroundColor : normalBackgroundColor);
        holder.likeView.setVisibility(res.liked ? View.VISIBLE : View.INVISIBLE);
        final ImageView image = holder.image;
        // The icon arrives through a callback and is set through post, which runs on the UI thread
        // whatever thread delivers the bitmap.
        res.getAsyncIconBitmap(bitmap -> image.post(() -> image.setImageBitmap(bitmap)));
        itemViews.put(position, view);
        return view;
    }
}
