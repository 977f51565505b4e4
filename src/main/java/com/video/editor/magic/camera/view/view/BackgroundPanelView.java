/*
 * Bottom panel that lists background groups from the shared BackgroundRepository in a horizontal
 * list. setupViews adds the list to the controller, and setupData then registers this view as an
 * observer, starts loading groups and installs a view holder factory that reads repository.groups
 * by position. When the repository notifies, update redraws the whole list. Tapping an item passes
 * submitResult an observable that emits the tapped group once its items arrive.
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
 * The panel's result type is an RxJava Observable of a group, and java.util.Observer lets the
 * repository call update.
 */
public class BackgroundPanelView extends BottomPanelView<io.reactivex.Observable<BackgroundRepository.BackgroundGroup>> implements Observer {

    /**
     * The shared singleton, assigned in setupData; the list's count and bindings all read its
     * groups list.
     */
    public BackgroundRepository repository;
    public SelectableRecyclerView filterList;

    public BackgroundPanelView(Context context) {
        super(context);
    }

    public BackgroundPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty; clicks are handled by each view holder's onItemClick instead.
     */
    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void setupData() {
        super.setupData();
        repository = BackgroundRepository.getInstance();
        // Registering before loadGroups means a change the repository notifies during loading
        // still reaches update.
        repository.addObserver(this);
        repository.loadGroups(getContext());

        // filterList is created in setupViews, so setupViews must run before setupData.
        filterList.setViewHolderFactory(new SelectableRecyclerView.SimpleViewHolder.ViewHolderFactory() {
            @Override
            public SelectableRecyclerView.SimpleViewHolder createViewHolder(View itemView) {
                return new SelectableRecyclerView.SimpleViewHolder(itemView) {

                    public ImageView iconView;
                    public ImageView hotBadge;
                    public ImageView newBadge;
                    public TextView  title;
                    public ProgressBar progressBar;

                    @Override
                    public void initViews() {
                        iconView = (ImageView) itemView.findViewById(R.id.icon);
                        hotBadge = (ImageView) itemView.findViewById(com.photo.editor.magic.pic.effect.R.id.isHot);
                        newBadge = (ImageView) itemView.findViewById(com.photo.editor.magic.pic.effect.R.id.isNew);
                        title = (TextView) itemView.findViewById(R.id.title);
                        progressBar = (ProgressBar) itemView.findViewById(com.photo.editor.magic.pic.effect.R.id.progressBar);
                    }

                    @Override
                    public void onItemClick(int position) {
                        // A negative or out-of-range position, for example one left over after the
                        // groups list shrank, does nothing.
                        if(position >= 0 && position < repository.groups.size()) {
                            BackgroundRepository.BackgroundGroup group = repository.groups.get(position);
                            // Only groups with a zipUrl show the spinner and are marked loading.
                            // bind reads the loading flag, so the spinner reappears when the
                            // item is rebound.
                            if(group.zipUrl != null) {
                                progressBar.setVisibility(VISIBLE);
                                group.loading = true;
                            }
                            // map hides the spinner for each emitted item list and swaps the list
                            // for the group itself, so the consumer of submitResult receives the
                            // group.
                            submitResult(group.getItemsObservable().map((list) -> {
                                progressBar.setVisibility(GONE);
                                return group;
                            }), position, true);
                        }
                    }

                    @Override
                    public void onSelected() {

                    }

                    @Override
                    public void onDeselected() {

                    }

                    @Override
                    public void bind(int position) {
                        // The icon string is parsed as a Uri and the placeholder drawable shows
                        // until Glide finishes loading it.
                        String iconUrl = repository.groups.get(position).icon;
                        Glide.with(getContext())
                                .load(Uri.parse(iconUrl))
                                .placeholder(com.photo.editor.magic.pic.effect.R.drawable.zwt_tu)
                                .into(iconView);
                        title.setText(repository.groups.get(position).title);
                        BackgroundRepository.BackgroundGroup group = repository.groups.get(position);
                        // Each visibility is set in both branches because holders are recycled;
                        // without the else a reused holder would keep the previous item's spinner
                        // or badge.
                        if(group.loading) {
                            progressBar.setVisibility(VISIBLE);
                        } else {
                            progressBar.setVisibility(GONE);
                        }
                        if(group.isHot) {
                            hotBadge.setVisibility(VISIBLE);
                        } else {
                            hotBadge.setVisibility(GONE);
                        }
                        if(group.isNew) {
                            newBadge.setVisibility(VISIBLE);
                        } else {
                            newBadge.setVisibility(GONE);
                        }
                    }
                };
            }

            @Override
            public int getLayoutId() {
                return com.photo.editor.magic.pic.effect.R.layout.view_background_item;
            }

            @Override
            public int getItemCount() {
                // Counting straight from repository.groups lets notifyDataSetChanged in update
                // pick up a new group count.
                return repository.groups.size();
            }
        });
    }


    @Override
    public void setupViews(@NonNull Context context, @NonNull FrameLayout container, @NonNull FrameLayout controller) {
        super.setupViews(context, container, controller);

        setMenuVisible(true);
        setTitle("Background");

        // Layout
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // 7 dp on each side, converted to pixels for the current screen density.
        params.leftMargin = params.rightMargin = DensityUtils.dpToPx(getContext(), 7);
        // item list
        filterList = new SelectableRecyclerView(context);
        filterList.setLayoutParams(params);
        controller.addView(filterList);
        filterList.setOrientation(RecyclerView.HORIZONTAL);
        filterList.setSpacing(0, DensityUtils.dpToPx(getContext(),10));
        // The list spans the full width and is 110 dp tall.
        filterList.setSize(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 110));

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // repository is assigned only in setupData, so this assumes setupData ran. Unregistering
        // stops the shared repository instance from keeping a reference to this view.
        repository.deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        RecyclerView.Adapter adapter = filterList.getAdapter();
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
