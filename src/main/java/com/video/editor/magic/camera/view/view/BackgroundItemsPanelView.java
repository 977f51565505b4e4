/*
 * Horizontal strip panel that lists a fixed set of background items in 70dp-tall rows built by
 * BackgroundListViewHolderFactory. setupViews shapes the list inherited from ListPanelView and
 * setupData installs the factory. The rows share loadDisposable, so a new click cancels the
 * previous item's load, and detaching from the window cancels any load still pending.
 */
package com.video.editor.magic.camera.view.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.background.BackgroundRepository;

import app.image.loader.util.DensityUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BackgroundItemsPanelView extends ListPanelView<Drawable> {
    public final List<BackgroundRepository.BackgroundItem> items;

    public BackgroundItemsPanelView(Context context, List<BackgroundRepository.BackgroundItem> items) {
        super(context);
        this.items = items;
    }

    @Override
    public void setupViews(Context context, FrameLayout submenuContainer, FrameLayout menuContainer) {
        super.setupViews(context, submenuContainer, menuContainer);
        setMenuVisible(true);
        listView.setOrientation(RecyclerView.HORIZONTAL);
        // The converted 10dp is split in half on each side of every row, and the strip ends are
        // widened as SpacingItemDecoration describes.
        listView.setSpacing(0, DensityUtils.dpToPx(getContext(), 10.0F));
        listView.setSize(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 70.0F));
    }

    @Override
    public void onItemSelected(int position) {

    }

    /**
     * Written by BackgroundListItemHolder on each click; null until the first click.
     */
    public Disposable loadDisposable;

    @Override
    public void setupData() {
        super.setupData();
        listView.setViewHolderFactory(new BackgroundListViewHolderFactory(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }
}
