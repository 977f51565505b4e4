/*
 * Supplies SelectableRecyclerView with the row layout, the row count and BackgroundListItemHolder
 * instances for a BackgroundItemsPanelView. Holders reach the panel and the grey unselected title
 * color through this factory.
 */
package com.video.editor.magic.camera.view.view;

import android.graphics.Color;
import android.view.View;

import com.photo.editor.magic.pic.effect.R;


public class BackgroundListViewHolderFactory extends SelectableRecyclerView.SimpleViewHolder.ViewHolderFactory {

    public final int unselectedColor = Color.parseColor("#999999");
    public final BackgroundItemsPanelView owner;

    public BackgroundListViewHolderFactory(BackgroundItemsPanelView owner) {
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_background_item;
    }

    @Override
    public int getItemCount() {
        // A null items list counts as an empty strip.
        return owner.items == null ? 0 : owner.items.size();
    }

    @Override
    public SelectableRecyclerView.SimpleViewHolder createViewHolder(View view) {
        return new BackgroundListItemHolder(this, view);
    }
}
