/*
 * RecyclerView that tracks a single selected row and builds its adapter from a small factory.
 * SimpleAdapter inflates the factory's layout and asks the factory for holders. On each bind it
 * applies onSelected or onDeselected before calling bind. A click on a SimpleViewHolder moves the
 * selection on the parent list, deselecting the previous holder, then calls onClick and
 * onItemClick.
 */
package com.video.editor.magic.camera.view.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SelectableRecyclerView extends RecyclerView {

    public SelectableRecyclerView(@NonNull Context context) {
        this(context, null);
    }


    /**
     * -1 means nothing is selected; bound positions start at 0, so isSelected matches nothing
     * until a click records a position.
     */
    public int selectedPosition = -1;
    /**
     * The holder currently styled as selected; it is sent onDeselected when another row takes the
     * selection.
     */
    public SimpleViewHolder selectedHolder;
    public final int screenWidth;

    public void setViewHolderFactory(SimpleViewHolder.ViewHolderFactory factory) {
        setAdapter(new SimpleAdapter(factory));
        // An existing layout manager, such as the one setOrientation installs, is kept; both
        // methods create the same kind, so whichever runs first wins.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public void onLayoutChildren(Recycler recycler, State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (Exception e) {
                        // layout errors are swallowed on purpose
                    }
                }
            });

        }
    }

    public boolean isSelected(int position) {
        return selectedPosition == position;
    }

    public void setSize(int width, int height){
        ViewGroup.LayoutParams params = getLayoutParams();
        // Existing params, for example a LinearLayout.LayoutParams with margins, are changed in
        // place so their other attributes are kept; when there are none, plain ViewGroup params
        // are created.
        if (params != null) {
            params.width = width;
            params.height = height;
        } else {
            setLayoutParams(new ViewGroup.LayoutParams(width, height));
        }
    }

    public class SimpleAdapter extends Adapter {

        public final SimpleViewHolder.ViewHolderFactory factory;

        public SimpleAdapter(SimpleViewHolder.ViewHolderFactory factory) {
            this.factory = factory;
        }

        @Override
        public int getItemCount() {
            return factory.getItemCount();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SimpleViewHolder simpleViewHolder = (SimpleViewHolder) holder;
            // keep the selection state in sync with the bound position
            if (isSelected(position)) {
                if (selectedHolder != null)
                    selectedHolder.onDeselected();
                simpleViewHolder.onSelected();
                selectedHolder = simpleViewHolder;
            } else {
                simpleViewHolder.onDeselected();
            }
            simpleViewHolder.bind(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot false lets the RecyclerView add the view itself, which makes the list
            // the item's direct parent, as select requires.
            View view = LayoutInflater.from(parent.getContext()).inflate(factory.getLayoutId(), parent, false);
            return factory.createViewHolder(view);
        }

    }


    public void setSpacing(int value, int counts) {
        // counts is split into half a gap on each side of every item, so neighbours end up counts
        // apart. Example: with counts of 30 px each item gets 15 on the left and right, rows sit
        // 30 apart, and the first item's left side gets 15+15 = 30.
        addItemDecoration(new SpacingItemDecoration(value, counts / 2, counts / 2));
    }

    public void setSpacingWithEdge(int value, int paddingLeftRight, int counts) {
        // edgeSpacing subtracts the half gap so the outer edge totals paddingLeftRight: with a
        // padding of 40 and counts of 20, horizontal is 10, edge is 30 and the first item's left
        // offset is 10+30 = 40.
        addItemDecoration(new SpacingItemDecoration(value, paddingLeftRight - counts / 2, counts / 2));
    }

    public static class SpacingItemDecoration extends ItemDecoration {

        public final int edgeSpacing;
        public final int verticalSpacing;
        public final int horizontalSpacing;

        public SpacingItemDecoration(int verticalSpacing, int edgeSpacing, int horizontalSpacing) {
            this.verticalSpacing = verticalSpacing;
            this.edgeSpacing = edgeSpacing;
            this.horizontalSpacing = horizontalSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = verticalSpacing;
            outRect.bottom = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;

            int position = parent.getChildAdapterPosition(view);
            // The first-position check comes first, so when there is a single item only its left
            // side is widened.
            if (position == 0) {
                outRect.left += edgeSpacing;
            } else if (position == state.getItemCount() - 1) {
                outRect.right += edgeSpacing;
            }

        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setOrientation(int orientation) {
        // Assumes any layout manager already set is a LinearLayoutManager; the cast fails
        // otherwise.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null) {
            setLayoutManager(layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public void onLayoutChildren(Recycler recycler, State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (Exception e) {
                        // layout errors are swallowed on purpose
                    }
                }
            });
        }
        layoutManager.setOrientation(orientation);
    }

    /**
     * Base holder whose click marks itself selected in the parent SelectableRecyclerView, then calls onClick and
     * onItemClick.
     */
    public static abstract class SimpleViewHolder extends ViewHolder {

        public abstract void bind(int position);

        public abstract static class ViewHolderFactory {
            public abstract int getLayoutId();

            public abstract int getItemCount();

            public abstract SimpleViewHolder createViewHolder(View view);
        }

        public abstract void onItemClick(int position);

        public abstract void onSelected();

        public abstract void onDeselected();

        public abstract void initViews();

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            // Order matters: select deselects the old holder and records this one, onClick then
            // styles this holder as selected, and onItemClick runs last with a position that is -1
            // if the holder has none.
            itemView.setOnClickListener(v -> {
                select();
                onClick();
                onItemClick(getAdapterPosition());
            });
            // initViews runs inside this constructor, before a subclass's constructor body and
            // field initializers, so subclasses must not read their own fields there.
            initViews();
        }

        public void onClick() {
            onSelected();
        }

        public final void select() {
            ViewParent parent = itemView.getParent();
            // Selection is only recorded when the item view is a direct child of a SelectableRecyclerView;
            // otherwise nothing changes.
            if (parent instanceof SelectableRecyclerView) {
                SelectableRecyclerView recyclerView = (SelectableRecyclerView) parent;
                if (recyclerView.selectedHolder != null)
                    recyclerView.selectedHolder.onDeselected();
                recyclerView.selectedPosition = getAdapterPosition();
                recyclerView.selectedHolder = this;
            }
        }

    }


    public SelectableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }


}
