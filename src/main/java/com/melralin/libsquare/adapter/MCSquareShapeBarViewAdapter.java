/*
 * Shows a horizontal bar of shape icons in a RecyclerView and reports taps to a
 * ShapeSelectListener. Each bound item loads its icon from assets, tints it, and is highlighted
 * when its position equals selectedPosition. It also shows a lock badge when its name is in
 * lockedNames and no preference is stored for that name under "instalens_lock". A tap applies the
 * same lock test, passes the result to the listener, then moves selectedPosition and rebinds every
 * item so only the new choice is highlighted.
 */
package com.melralin.libsquare.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melralin.libsquare.R;
import com.melralin.libsquare.res.MCShapeRes;

import java.util.List;

import app.image.loader.util.DensityUtils;
import app.image.util.ImageUtils;

public class MCSquareShapeBarViewAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference in the constructor, so changes to the caller's list need a notify call;
     * getItemCount reads its size on each call.
     */
    public List<MCShapeRes> shapes;
    public Context context;
    /**
     * Written by taps; code that sets it directly must call notifyDataSetChanged for the highlight
     * to move.
     */
    public int selectedPosition = 0;

    // names of shapes that are shown with a lock until they are unlocked
    public String[] lockedNames = new String[]{};
    public ShapeSelectListener listener;

    /**
     * Linear scan that returns true if any entry equals name. Once result is true it stays true
     * for the rest of the loop, so later mismatches don't reset it. An empty array gives false,
     * and each entry must be non-null because equals is called on it.
     */
    public boolean isLockedName(String name) {
        boolean result = false;
        for (String str : lockedNames) {
            if (result || str.equals(name)) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }


    public interface ShapeSelectListener {
        public void onShapeSelected(int position, MCShapeRes res, boolean isLockFirst);
    }

    public class ShapeViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView lockIcon;
        public TextView nameText;
        public FrameLayout container;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_main);
            lockIcon = (ImageView) itemView.findViewById(R.id.img_lock);
            nameText = (TextView) itemView.findViewById(R.id.text_name);
            container = (FrameLayout) itemView.findViewById(R.id.ly_container);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 when the item has no current position, so the
                    // range check below drops such taps instead of indexing shapes out of range.
                    int pos = getAdapterPosition();
                    if (pos < 0 || pos >= shapes.size()) {
                        return;
                    }
                    MCShapeRes res = shapes.get(pos);
                    boolean toastRequest = false;
                    // The flag is true only for a locked name with no stored preference, which is
                    // the same test onBindViewHolder uses to show the lock badge.
                    if (isLockedName(res.getName()) && DensityUtils.getPreference(context, "instalens_lock", "" + res.getName()) == null) {
                        toastRequest = true;
                    }
                    // The listener runs before selectedPosition changes, and the selection moves
                    // even to a locked item; notifyDataSetChanged then rebinds all rows so the old
                    // highlight clears.
                    if (listener != null) listener.onShapeSelected(pos, res, toastRequest);
                    selectedPosition = pos;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public ShapeViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_shape_adapter_item, parent, false);
        ShapeViewHolder holder = new ShapeViewHolder(view);
        return holder;
    }

    public MCSquareShapeBarViewAdapter(Context context, List<MCShapeRes> list) {
        this.context = context;
        this.shapes = list;
    }

    @Override
    public int getItemCount() {
        return shapes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        ShapeViewHolder viewHolder = createViewHolder(viewGroup);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShapeViewHolder holder = (ShapeViewHolder) viewHolder;
        MCShapeRes res = shapes.get(position);
        holder.imageView.setImageBitmap(ImageUtils.loadAssetBitmap(context, res.getIconFileName()));
        // Item 0 gets a white tint and every other icon a black one.
        if (position == 0) {
            holder.imageView.setColorFilter(Color.WHITE);
        } else {
            holder.imageView.setColorFilter(Color.BLACK);
        }

        // INVISIBLE rather than GONE keeps the badge's space, so item size doesn't change with
        // lock state.
        if (isLockedName(res.getName())) {
            if (DensityUtils.getPreference(context, "instalens_lock", "" + res.getName()) == null) {
                holder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.lockIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.lockIcon.setVisibility(View.INVISIBLE);
        }

        // Fixed ARGB colours separate the selected container from all others.
        if (position == selectedPosition) {
            holder.container.setBackgroundColor(0xFF6A37ED);
        } else {
            holder.container.setBackgroundColor(0xFF999999);
        }
    }
}
