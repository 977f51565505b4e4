/*
 * Row holder for BackgroundItemsPanelView, created by BackgroundListViewHolderFactory. bind fills
 * the icon and title from the owner panel's items list. A click disposes the panel-wide
 * loadDisposable and subscribes to the clicked item's drawable load, which hands the result to the
 * panel on the main thread. Selection changes come from SelectableRecyclerView and resize the icon
 * through its layout params.
 */
package com.video.editor.magic.camera.view.view;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;

import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import app.image.loader.util.DensityUtils;


/**
 * Row for BackgroundItemsPanelView. When selected, the icon grows from 48dp to 60dp, the check is shown and the
 * title turns white.
 */
public class BackgroundListItemHolder extends SelectableRecyclerView.SimpleViewHolder {
    /**
     * These fields have no initializer because initViews assigns them during the base constructor;
     * an initializer would run after super() returns and overwrite the views found there.
     */
    public ImageView iconView;
    public TextView titleView;
    public final BackgroundListViewHolderFactory factory;
    public ImageView selectedIconView;
    public ImageView yesIconView;

    public BackgroundListItemHolder(BackgroundListViewHolderFactory backgroundViewHolderFactory, View view) {
        super(view);
        this.factory = backgroundViewHolderFactory;
    }

    @Override
    public void bind(int position) {
        Object icon = factory.owner.items.get(position).toDrawable();
        Glide.with(factory.owner.getContext()).load(icon).placeholder(com.photo.editor.magic.pic.effect.R.drawable.zwt_tu).into(iconView);
        titleView.setText(factory.owner.items.get(position).name);
    }

    @Override
    public void onItemClick(int position) {
        // Only one load per panel is kept: the earlier subscription is cancelled before the new
        // one is stored, so a slow earlier item cannot overwrite a later choice.
        if (factory.owner.loadDisposable != null && !factory.owner.loadDisposable.isDisposed()) {
            factory.owner.loadDisposable.dispose();
        }
        // Emission is moved to the main thread before applyResult touches views; the completion
        // and subscription callbacks do nothing.
        factory.owner.loadDisposable = factory.owner.items.get(position).toDrawableObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(drawable -> factory.owner.applyResult(drawable, position),
                        e1 -> Log.e("Dana", "onItemClick: ", e1),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onSelected() {
        // The existing params object is reused so the row layout's other attributes are kept, and
        // setLayoutParams makes the new size take effect.
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        params.height = DensityUtils.dpToPx(factory.owner.getContext(), 60.0F);
        params.width = DensityUtils.dpToPx(factory.owner.getContext(), 60.0F);
        iconView.setLayoutParams(params);
        yesIconView.setVisibility(View.VISIBLE);
        titleView.setTextColor(Color.WHITE);
    }

    @Override
    public void onDeselected() {
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        params.height = DensityUtils.dpToPx(factory.owner.getContext(), 48.0F);
        params.width = DensityUtils.dpToPx(factory.owner.getContext(), 48.0F);
        iconView.setLayoutParams(params);
        yesIconView.setVisibility(View.INVISIBLE);
        titleView.setTextColor(factory.unselectedColor);
    }

    @Override
    public void initViews() {
        iconView = itemView.findViewById(R.id.icon);
        titleView = itemView.findViewById(R.id.title);
        selectedIconView = itemView.findViewById(com.photo.editor.magic.pic.effect.R.id.selectedIcon);
        yesIconView = itemView.findViewById(com.photo.editor.magic.pic.effect.R.id.yes);
    }
}
