/*
 * Shows one group's effects in a staggered grid. When the "Themelist_na_as" switch is on, it
 * inserts native ad slots at a fixed stride. getItemViewType, getItemCount and onBindViewHolder
 * all use the same stride arithmetic to map between adapter positions and list indices. Once
 * attached, it measures the visible range each time scrolling settles and passes that range to the
 * ad helper. Ad loading starts 500 ms after scrolling stops, and only while pageVisible is true.
 * Any scroll stops ad loading at once. When the helper reports a ready ad by index, that row is
 * refreshed only if the page is visible and idle.
 */
package com.video.editor.magic.camera.effectnew.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.resmanager.EffectOnlineRes;
import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;

import ads.AdViewPool;
import ads.admob.AdConfig;
import ads.admob.NativeAdListAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class EffectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<EffectRes> effectList;
    /**
     * Null when the ad switch is off; every ad branch below checks this field, so the adapter then
     * behaves as a plain list.
     */
    public NativeAdListAdapter adHelper;
    public Handler mainHandler;

    static final int TYPE_ITEM = 0;
    static final int TYPE_NATIVE_AD = 1;
    /**
     * spanCount and rowsPerBlock feed only the ad stride arithmetic; the grid's column count comes
     * from the layout manager.
     */
    public int spanCount = 3;
    public int rowsPerBlock = 1;

    public StaggeredGridLayoutManager layoutManager;

    public RecyclerView.OnScrollListener scrollListener;

    public RecyclerView recyclerView;

    /**
     * Both bounds stay 0 until updateVisiblePositions first runs.
     */
    public int firstVisiblePosition;
    public int lastVisiblePosition;

    public OnItemClickListener itemClickListener;

    /**
     * Set by the pager's setPrimaryItem; it gates both ad refreshes and re-enabling ad loading
     * after a scroll.
     */
    public boolean pageVisible = false;

    /**
     * Non-null while a delayed enable is pending or has already run; it is cleared only by a
     * disable.
     */
    public Runnable pendingLoadTask;

    public EffectListAdapter(Context context, List<EffectRes> effectList) {
        this.context = context;
        this.effectList = effectList;
        mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfig.isSwitchOn("Themelist_na_as")) {
            adHelper = new NativeAdListAdapter(context);
            adHelper.itemChangedCallback = new AdViewPool.PoolCallback() {
                @Override
                public void onItemChanged(int index) {
                    // Refreshes are skipped during scrolling or when this page is hidden, so ad
                    // arrivals do not rebind rows mid-fling.
                    if (pageVisible && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        // If either bound is 0 (before the first measurement, or while the top
                        // item is visible), the range check is skipped and any index is refreshed.
                        if (firstVisiblePosition != 0 && lastVisiblePosition != 0) {
                            if (index >= firstVisiblePosition && index <= lastVisiblePosition) {
                                notifyItemChanged(index);
                            }
                        } else {
                            notifyItemChanged(index);
                        }
                    }

                }
            };
        }
    }

    public static OnItemClickListener getItemClickListener(EffectListAdapter adapter) {
        return adapter.itemClickListener;
    }

    /**
     * 启用或禁用广告加载（启用时延迟 500ms 执行）
     */
    public void setAdLoadingEnabled(boolean enable) {
        if (adHelper == null) {
            return;
        }
        if (enable) {
            // A second enable while a task exists posts nothing. Because the task is not cleared
            // after it runs, enables stay ignored until a disable resets it.
            if (pendingLoadTask == null) {
                pendingLoadTask =
                        () -> adHelper.setLoadingEnabled(true);
                mainHandler.postDelayed(pendingLoadTask, 500);
            }
        } else {
            if (pendingLoadTask != null) {
                // Cancels an enable that has not fired yet, so a quick scroll within 500 ms never
                // turns loading on.
                mainHandler.removeCallbacks(pendingLoadTask);
                pendingLoadTask = null;
            }
            adHelper.setLoadingEnabled(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (adHelper != null && viewType == TYPE_NATIVE_AD) {
            // 用 FrameLayout 承载广告 View
            FrameLayout frame = new FrameLayout(parent.getContext());
            return new AdViewHolder(frame);
        } else {
            return new EffectItemViewHolder(LayoutInflater.from(context).inflate(R.layout.effect_list_item, parent, false));
        }
    }

    /**
     * 更新当前可见位置范围
     */
    public final void updateVisiblePositions() {
        // One slot per span. The minimum of the first positions and the maximum of the last
        // positions give the range across both columns; for example, firsts {4, 3} and lasts {9,
        // 10} give 3 to 10.
        int[] firstPositions = new int[2];
        int[] lastPositions = new int[2];
        layoutManager.findFirstVisibleItemPositions(firstPositions);
        layoutManager.findLastVisibleItemPositions(lastPositions);
        firstVisiblePosition = Math.min(firstPositions[0], firstPositions[1]);
        lastVisiblePosition = Math.max(lastPositions[0], lastPositions[1]);
        if (adHelper != null) {
            adHelper.rangeStart = firstVisiblePosition;
            adHelper.rangeEnd = lastVisiblePosition;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The RecyclerView must already have a StaggeredGridLayoutManager when the adapter is set,
        // or this cast fails.
        layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        // Posted so the visible range is measured after the first layout pass, when positions
        // exist.
        this.recyclerView.post(this::updateVisiblePositions);
        // The listener is created once and reused, so re-attaching adds the same object that
        // onDetachedFromRecyclerView removes.
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateVisiblePositions();
                        // When scrolling settles, loading resumes only if this page is the visible
                        // one.
                        setAdLoadingEnabled(pageVisible);
                    } else {
                        setAdLoadingEnabled(false);
                    }
                }
            };
        }
        this.recyclerView.addOnScrollListener(scrollListener);

    }

    @Override
    public int getItemViewType(int position) {
        if (adHelper != null) {
            if (position > 0) {
                // With the stride k = 1 × 3, slots at 3, 7, 11, and so on are ads, giving three
                // effects and then one ad.
                if ((position - rowsPerBlock * spanCount) %
                        (rowsPerBlock * spanCount + 1) == 0) {
                    return TYPE_NATIVE_AD;
                }
            }
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        if (effectList == null) {
            return 0;
        } else if (adHelper == null) {
            return effectList.size();
        } else {
            int size = effectList.size();
            // Adds one ad per full block; for example, 9 effects give 9 + 9/3 = 12 rows, with ads
            // at 3, 7 and 11.
            return size + effectList.size() / spanCount / rowsPerBlock;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EffectItemViewHolder) {
            EffectItemViewHolder itemViewHolder = (EffectItemViewHolder) holder;
            int realPosition;
            if (adHelper != null) {
                // Subtracts the ads that come before this slot; for example, position 8 maps to 8
                // − 9/4 = 6 and position 10 maps to 8.
                realPosition = itemViewHolder.getAdapterPosition() - ((itemViewHolder.getAdapterPosition() + 1)
                        / (rowsPerBlock * spanCount + 1));
            } else {
                realPosition = itemViewHolder.getAdapterPosition();
            }
            EffectRes effectRes = effectList.get(realPosition);
            itemViewHolder.effectRes = effectRes;
            if (effectRes instanceof EffectOnlineRes) {
                // 修正图片宽高比
                String[] split = effectRes.getImg_w_h().length() == 0 ? "1_1".split("_") : effectRes.getImg_w_h().split("_");
                if (split.length == 2 && split[0].matches("^\\d+$") && split[1].matches("^\\d+$")) {
                    // The cast requires the image's parent in effect_list_item to be a
                    // ConstraintLayout.
                    ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) itemViewHolder.imageView.getLayoutParams();
                    p.dimensionRatio = split[0] + ":" + split[1];
                    itemViewHolder.imageView.setLayoutParams(p);
                }
            }
            Glide.with(itemViewHolder.imageView).load(effectRes.getDisIconPath()).into(itemViewHolder.imageView);
        } else if (holder instanceof AdViewHolder) {
            // --- 绑定广告视图 ---
            AdViewHolder adVH = (AdViewHolder) holder;
            // 清除复用残留
            adVH.container.removeAllViews();
            // 按位置获取广告 View
            if (adHelper != null) {
                View adView = adHelper.getAdView(adVH.getAdapterPosition());
                if (adView != null) {
                    // A View can have only one parent, so it is detached from any previous frame
                    // before being added here.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeAllViews();
                    }
                    adVH.container.addView(adView);
                }
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Uses the stored reference from attach and then clears it; ad callbacks read
        // recyclerView, so they expect the adapter to still be attached.
        this.recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class EffectItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        /**
         * Set on each bind, so a click reports the resource currently shown in this holder.
         */
        public EffectRes effectRes;

        public EffectItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.effect_list_img);
            itemView.setOnClickListener(v -> {
                if (effectRes != null && itemClickListener != null) {
                    itemClickListener.onItemClick(effectRes);
                }
            });
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup container;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            // 这里的父视图就是 onCreateViewHolder 中用的 FrameLayout
            container = (ViewGroup) itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(EffectRes res);
    }
}
