/*
 * Shows a row of group titles taken from the EffectManager singleton: one per gallery group,
 * titled by the group's first resource, or one per simple group name, depending on the flag given
 * at construction. The adapter registers itself as an Observer of the manager and redraws every
 * row on each notification. A tap on a title stores the clicked holder and position, redraws so
 * only that row is highlighted, and reports the position to the listener.
 */
package com.video.editor.magic.camera.effectnew.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.resmanager.EffectManager;
import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class EffectGalleryTopAdapter extends RecyclerView.Adapter implements Observer {
    public TopItemViewHolder selectedHolder;
    /**
     * Index of the highlighted title; it starts at the first row and changes only through
     * setSelectedPosition on a click.
     */
    public int selectedPosition = 0;
    public OnTopItemSelectedListener listener;
    /**
     * Set once in the constructor, so getItemCount and onBindViewHolder always read the same
     * manager list.
     */
    public final boolean useGroupGallery;
    public final EffectManager effectManager;

    public EffectGalleryTopAdapter(Context context, boolean isGallery) {
        useGroupGallery = isGallery;
        effectManager = EffectManager.getInstance();
        // The adapter is never unregistered here, so update keeps refreshing it whenever the
        // manager notifies.
        effectManager.addObserver(this);
    }

    @NonNull
    public TopItemViewHolder createTopItemHolder(@NonNull ViewGroup parent) {
        return new TopItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_gallery_top_item, parent, false));
    }

    public int getItemCount() {
        if (effectManager != null) {
            if (useGroupGallery) {
                List<List<EffectRes>> effectGroupResForGallery = effectManager.getEffectGroupResForGallery();
                return effectGroupResForGallery.size();
            }
            List<String> effectGroupNameForSimple = effectManager.getEffectGroupNameForSimple();
            return effectGroupNameForSimple.size();
        }
        return 0;
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TopItemViewHolder topItemViewHolder = (TopItemViewHolder) holder;
        // Holders are reused, so both the background and the selected flag are set in each branch;
        // this stops a recycled row from keeping an old highlight.
        if (selectedPosition == position) {
            topItemViewHolder.titleView.setBackgroundResource(R.drawable.btn_gallery_topitembg_select);
            topItemViewHolder.titleView.setSelected(true);
        } else {
            topItemViewHolder.titleView.setBackgroundResource(R.drawable.btn_gallery_topitembg);
            topItemViewHolder.titleView.setSelected(false);
        }

        if (effectManager != null) {
            if (useGroupGallery) {
                List<List<EffectRes>> effectGroupResForGallery = effectManager.getEffectGroupResForGallery();
                // Takes the title from the group's first resource, so every gallery group must
                // hold at least one entry; for a group [a, b], a's group name is shown.
                topItemViewHolder.titleView.setText(effectGroupResForGallery.get(position).get(0).getGroupname());
            } else {
                List<String> groups = effectManager.getEffectGroupNameForSimple();
                topItemViewHolder.titleView.setText(groups.get(position));
            }
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTopItemHolder(parent);
    }

    public void update(Observable o, Object arg) {
        notifyDataSetChanged();
    }

    public class TopItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public TopItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_main);
            titleView.setOnClickListener(v -> {
                // Reads the position at click time rather than at bind time, so the index follows
                // any later moves.
                int index = getAdapterPosition();
                selectedHolder = this;
                setSelectedPosition(EffectGalleryTopAdapter.this, index);
                // Redraws everything because the old selected row is not tracked by position, and
                // it must lose its highlight.
                notifyDataSetChanged();
                if (listener != null) {
                    // The resource argument is always null here; the position alone identifies the
                    // chosen group.
                    listener.onTopItemSelected(null, index);
                }

            });
        }

    }

    /**
     * Stores the position on the given adapter and returns the same value unchanged.
     */
    public static int setSelectedPosition(EffectGalleryTopAdapter adapter, int selectedPosition) {
        adapter.selectedPosition = selectedPosition;
        return selectedPosition;
    }

    public interface OnTopItemSelectedListener {
        void onTopItemSelected(EffectRes res,int position);
    }
}
