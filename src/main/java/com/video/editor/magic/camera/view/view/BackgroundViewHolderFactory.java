/*
 * Factory for MC_Background's list: it uses the newer item layout, counts rows from the panel's
 * items list and creates BackgroundItemHolder rows, which read the panel and the grey unselected
 * color from here.
 */
package com.video.editor.magic.camera.view.view;

import android.graphics.Color;
import android.view.View;

import com.photo.editor.magic.pic.effect.R;

public class BackgroundViewHolderFactory extends SelectableRecyclerView.SimpleViewHolder.ViewHolderFactory {

    public final int unselectedColor = Color.parseColor("#999999");
    public final MC_Background owner;

    public BackgroundViewHolderFactory(MC_Background owner) {
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_background_item_new;
    }

    @Override
    public int getItemCount() {
        return owner.items.size();
    }

    @Override
    public SelectableRecyclerView.SimpleViewHolder createViewHolder(View view) {
        return new BackgroundItemHolder(this, view);
    }
}
