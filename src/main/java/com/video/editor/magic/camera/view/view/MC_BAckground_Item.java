/*
 * Bottom panel that shows the background groups from the shared BackgroundRepository as a
 * horizontal 150dp strip. setupViews must run before setupData, because it creates the list that
 * setupData gives its adapter. setupData registers this panel as a java.util.Observer of the
 * repository, asks the repository to load groups and installs an inline factory and holder. Each
 * repository notification refreshes the whole adapter, and a tapped group's item load is mapped
 * back to the group and handed to submitResult. Detaching unregisters the observer.
 */
package com.video.editor.magic.camera.view.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.bumptech.glide.Glide;

import app.background.BackgroundRepository;

import app.image.loader.util.DensityUtils;


import java.util.Observable;
import java.util.Observer;


/**
 * The RxJava Observable is written fully qualified because java.util.Observable is imported for
 * the Observer callback.
 */
public class MC_BAckground_Item extends BottomPanelView<io.reactivex.Observable<BackgroundRepository.BackgroundGroup>> implements Observer {

    public SelectableRecyclerView list;

    /**
     * Set in setupData; onDetachedFromWindow relies on it being non-null.
     */
    public BackgroundRepository backgroundData;


    public MC_BAckground_Item(@NonNull Context context) {
        super(context);
    }

    public MC_BAckground_Item(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MC_BAckground_Item(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupViews(Context context, FrameLayout submenuContainer, FrameLayout menuContainer) {
        super.setupViews(context, submenuContainer, menuContainer);
        setMenuVisible(true);
        setTitle("Background");
        // LinearLayout params give the list 7dp side margins; setSize later changes only the width
        // and height on this same object, so the margins survive.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.leftMargin = params.rightMargin = DensityUtils.dpToPx(getContext(), 7.0F);
        list = new SelectableRecyclerView(context);
        list.setLayoutParams(params);
        list.setOrientation(RecyclerView.HORIZONTAL);
        list.setSpacing(0, DensityUtils.dpToPx(getContext(), 10.0F));
        list.setSize(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 150.0F));
        menuContainer.addView(list);
    }

    @Override
    public void setupData() {
        super.setupData();
        backgroundData = BackgroundRepository.getInstance();
        // Registering before loadGroups lets any notification raised by the load reach update; one
        // that arrives before setViewHolderFactory finds no adapter and is skipped, and the new
        // adapter reads the groups afresh.
        backgroundData.addObserver(this);
        backgroundData.loadGroups(getContext());
        list.setViewHolderFactory(
                new SelectableRecyclerView.SimpleViewHolder.ViewHolderFactory() {

                    @Override
                    public int getLayoutId() {
                        return com.photo.editor.magic.pic.effect.R.layout.view_background_item_new;
                    }

                    @Override
                    public int getItemCount() {
                        // The count is read live from the repository's groups list, so
                        // notifyDataSetChanged in update picks up added groups.
                        return backgroundData.groups.size();
                    }

                    @Override
                    public SelectableRecyclerView.SimpleViewHolder createViewHolder(View view) {
                        return new SelectableRecyclerView.SimpleViewHolder(view) {

                            public ImageView iconView;
                            public ImageView hotView;
                            public ImageView newView;
                            public TextView titleView;
                            public ProgressBar progressBar;

                            @Override
                            public void bind(int position) {
                                String url = backgroundData.groups.get(position).icon;
                                Glide.with(getContext()).load(Uri.parse(url)).placeholder(com.photo.editor.magic.pic.effect.R.drawable.zwt_tu).into(iconView);
                                titleView.setText(backgroundData.groups.get(position).title);
                                BackgroundRepository.BackgroundGroup group = backgroundData.groups.get(position);
                                // The loading flag lives on the group rather than on the holder,
                                // so a recycled row that rebinds this group restores the spinner
                                // state.
                                if (group.loading) {
                                    progressBar.setVisibility(VISIBLE);
                                } else {
                                    progressBar.setVisibility(GONE);
                                }
                                // Badges use GONE so an absent badge takes no space in the row.
                                if (group.isHot) {
                                    hotView.setVisibility(VISIBLE);
                                } else {
                                    hotView.setVisibility(GONE);
                                }
                                if (group.isNew) {
                                    newView.setVisibility(VISIBLE);
                                } else {
                                    newView.setVisibility(GONE);
                                }

                            }

                            @Override
                            public void onItemClick(int position) {
                                // getAdapterPosition returns -1 when the holder has no current
                                // adapter position, and the list may have shrunk since binding;
                                // both cases are ignored.
                                if (position < 0 || position >= backgroundData.groups.size()) {
                                    return;
                                }
                                BackgroundRepository.BackgroundGroup group = backgroundData.groups.get(position);
                                // Only groups with a zipUrl show the spinner and are marked
                                // loading; other groups go straight to getItemsObservable.
                                if (group.zipUrl != null) {
                                    progressBar.setVisibility(VISIBLE);
                                    group.loading = true;
                                }
                                // map discards the emitted item list and hides the spinner, so
                                // downstream receives the group itself.
                                submitResult(group.getItemsObservable().map(backgroundItems -> {
                                    progressBar.setVisibility(GONE);
                                    return group;
                                }), position, true);
                            }

                            // Empty: this strip shows no selected-state styling, although the base
                            // click still records the selection on the list.
                            @Override
                            public void onSelected() {

                            }

                            @Override
                            public void onDeselected() {

                            }

                            @Override
                            public void initViews() {
                                iconView = itemView.findViewById(R.id.icon);
                                hotView = itemView.findViewById(com.photo.editor.magic.pic.effect.R.id.isHot);
                                newView = itemView.findViewById(com.photo.editor.magic.pic.effect.R.id.isNew);
                                titleView = itemView.findViewById(R.id.title);
                                progressBar = itemView.findViewById(com.photo.editor.magic.pic.effect.R.id.progressBar);
                            }
                        };
                    }
                }
        );

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        backgroundData.deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Every row is refreshed because the notification argument is not examined; this does
        // nothing before setupData installs the adapter.
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemSelected(int position) {

    }

}
