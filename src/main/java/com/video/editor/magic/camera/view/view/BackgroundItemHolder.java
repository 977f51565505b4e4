/*
 * Binds one background item of an MC_Background panel into a row and starts that item's drawable
 * load when the row is clicked. BackgroundViewHolderFactory creates the holder and gives it the
 * owning panel. The panel's items list supplies each row's data, and its loadDisposable field
 * holds the one load in flight, shared by all rows.
 */
package com.video.editor.magic.camera.view.view;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;

import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

public class BackgroundItemHolder extends SelectableRecyclerView.SimpleViewHolder {
    public final BackgroundViewHolderFactory factory;

    /**
     * Assigned by initViews, which the base constructor calls before this constructor's body; an
     * initializer on these fields would run after super() and overwrite the views initViews found.
     */
    public ImageView iconView;
    public TextView titleView;
    public ImageView selectedIconView;

    public BackgroundItemHolder(BackgroundViewHolderFactory backgroundViewHolderFactory, View view) {
        super(view);
        this.factory = backgroundViewHolderFactory;
    }

    @Override
    public void initViews() {
        iconView = itemView.findViewById(R.id.icon);
        titleView = itemView.findViewById(R.id.title);
        selectedIconView = itemView.findViewById(com.photo.editor.magic.pic.effect.R.id.selectedIcon);

    }

    @Override
    public void bind(int position) {

        Object icon = factory.owner.items.get(position).toDrawable();
        Glide.with(factory.owner.getContext()).load(icon).placeholder(com.photo.editor.magic.pic.effect.R.drawable.zwt_tu).into(iconView);
        titleView.setText(factory.owner.items.get(position).name);
    }

    @Override
    public void onItemClick(int position) {
        // Cancel the previous row's pending load so only the latest click reaches applyResult.
        if (factory.owner.loadDisposable != null && !factory.owner.loadDisposable.isDisposed()) {
            factory.owner.loadDisposable.dispose();
        }
        // The loaded drawable is delivered on the main thread together with the clicked position;
        // errors are only logged.
        factory.owner.loadDisposable = factory.owner.items.get(position).toDrawableObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(drawable -> factory.owner.applyResult(drawable, position),
                        e1 -> Log.e("Dana", "onItemClick: ", e1),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onSelected() {
        selectedIconView.setVisibility(View.VISIBLE);
        titleView.setTextColor(Color.WHITE);
    }

    @Override
    public void onDeselected() {
        // INVISIBLE rather than GONE keeps the check's space, so the row does not shift when
        // deselected.
        selectedIconView.setVisibility(View.INVISIBLE);
        titleView.setTextColor(factory.unselectedColor);
    }
}
