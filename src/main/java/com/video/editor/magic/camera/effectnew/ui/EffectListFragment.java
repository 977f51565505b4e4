package com.video.editor.magic.camera.effectnew.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.tabs.TabLayout;
import com.prirara.video.editor.effect.gallery.view.MCGalleryActivity;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.resmanager.EffectManager;
import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;

import app.cutout.ui.EffectPermissionCallback;
import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;
import app.image.loader.util.DensityUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Shows a tab strip over a ViewPager with one two-column staggered grid of effects per group from
 * the EffectManager singleton. The fragment observes the manager from onViewCreated to
 * onDestroyView, and asks it for online resources on creation. Each notification rebuilds the
 * pager adapter and tabs on the main thread, replacing the previous pair of tab/pager sync
 * listeners. The pager's setPrimaryItem turns ad loading on for the visible page's list adapter
 * and off for the one it leaves. Tapping an effect checks a media permission, then either opens
 * the gallery via launchEditor or asks for the permission.
 */
public class EffectListFragment extends Fragment implements Observer {
    public static EffectListFragment newInstance() {
        // The argument bundle is empty; no keys are read back anywhere in the fragment.
        Bundle args = new Bundle();
        EffectListFragment fragment = new EffectListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static entry that forwards to launchEditor for the given fragment and resource.
     */
    public static void openEffect(EffectListFragment fragment, EffectRes res) {
        fragment.launchEditor(res);
    }

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public EffectPagerAdapter pagerAdapter;
    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;
    private TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener;
    /**
     * Default list passed to PermissionUtils; on TIRAMISU and later it is replaced by the
     * media-images permission on every item click.
     */
    public String[] permissions = new String[]{"STORAGE"};

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.effect_list_fragment, container, false);
        tabLayout = inflate.findViewById(R.id.effect_list_tab);
        viewPager = inflate.findViewById(R.id.effect_list_vp);
        getActivity();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Paired with the addObserver in onViewCreated, so notifications stop reaching this
        // fragment once its views are torn down.
        EffectManager.getInstance().deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registers before the fetch is started, so a notification raised during getOnlineRes is
        // not missed.
        EffectManager.getInstance().addObserver(this);
        EffectManager.getInstance().getOnlineRes();
    }

    @Override
    public void update(Observable o, Object arg) {

        // The notification may arrive on any thread, and this block touches views, so it is posted
        // to the main-thread handler.
        AsyncExecutors.MainThreadHandlerHolder.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                List<List<EffectRes>> effectGroupResForGallery = EffectManager.getInstance().getEffectGroupResForGallery();

                if (viewPager != null) {
                    // A fresh pager adapter is built on each notification, which drops the
                    // RecyclerViews cached by the previous one.
                    pagerAdapter = new EffectPagerAdapter(effectGroupResForGallery);
                    viewPager.setAdapter(pagerAdapter);
                }
                if (tabLayout != null && viewPager != null) {
                    // With an empty or null list, the pager still gets an adapter with no pages,
                    // but the old tabs are left in place.
                    if (effectGroupResForGallery != null && effectGroupResForGallery.size() > 0) {
                        tabLayout.removeAllTabs();
                        //使table页滑动跟随viewpager页滑动
                        if (pageChangeListener != null) {
                            // The old listener is removed first; otherwise each notification would
                            // stack another listener driving the same tabs.
                            viewPager.removeOnPageChangeListener(pageChangeListener);
                        }
                        TabLayout.TabLayoutOnPageChangeListener tabLayoutOnPageChangeListener =
                                new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
                        viewPager.addOnPageChangeListener(tabLayoutOnPageChangeListener);
                        pageChangeListener = tabLayoutOnPageChangeListener;
                        //使viewpager滑动跟随table页滑动
                        if (tabSelectedListener != null) {
                            // The same replacement is done in the other direction, so at most one
                            // tab-to-pager listener is active.
                            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
                        }
                        TabLayout.ViewPagerOnTabSelectedListener viewPagerOnTabSelectedListener =
                                new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
                        tabLayout.addOnTabSelectedListener(viewPagerOnTabSelectedListener);
                        tabSelectedListener = viewPagerOnTabSelectedListener;

                        for (int i = 0; i < effectGroupResForGallery.size(); i++) {
                            List<EffectRes> effectResList = effectGroupResForGallery.get(i);
                            // A null group gets no tab but still counts as a page in getCount, so
                            // tab i matches page i only while no group is null.
                            if (effectResList != null) {
                                TabLayout.Tab tab = tabLayout.newTab();
                                View view = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.layout_home_tab, tabLayout, false);
                                TextView textView = view.findViewById(R.id.txt_name);
                                // The first tab is labelled "All". The others use the group name
                                // of the second resource (index 1), or "group" when the list has
                                // fewer than two entries; for example, [x] is shown as "group".
                                if (i == 0) {
                                    textView.setText("All");
                                } else {
                                    if (effectResList.size() > 1) {
                                        textView.setText(effectResList.get(1).getGroupname());
                                    } else {
                                        textView.setText("group");
                                    }
                                }
                                tab.setCustomView(view);
                                tabLayout.addTab(tab);
                            }
                        }
                    }
                }
            }
        });
    }

    public class EffectPagerAdapter extends PagerAdapter {
        public List<List<EffectRes>> groups;
        /**
         * Caches pages by position, so a page that scrolls out and back reuses its RecyclerView
         * and adapter instead of rebuilding them.
         */
        public SparseArray<RecyclerView> recyclerViews;
        public RecyclerView currentRecyclerView; // 当前显示的RecyclerView
        public EffectPagerAdapter(List<List<EffectRes>> groups) {
            this.groups = groups;
            recyclerViews = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return groups != null ? groups.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = recyclerViews.get(position);
            // destroyItem only detaches the view and leaves it in this cache, so a returning page
            // is simply re-added.
            if (recyclerView != null) {
                // 如果RecyclerView已经存在，只需要将它重新添加到container中
                container.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return recyclerView;
            } else {
                // 如果RecyclerView不存在，创建一个新的
                recyclerView = new RecyclerView(container.getContext());
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // GAP_HANDLING_NONE keeps items in their columns instead of shifting them to close
                // gaps.
                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

                container.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // For a position outside the groups, the RecyclerView is still added and cached,
                // but without a layout manager or adapter.
                if (groups != null && position >= 0 && position < groups.size()) {
                    EffectListAdapter adapter = new EffectListAdapter(getContext(), groups.get(position));
                    adapter.setOnItemClickListener(new EffectListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(EffectRes res) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                            }
                            // 所有权限均已授予时直接进入编辑
                            boolean granted = PermissionUtils.isGranted(permissions);

                            if (granted) {
                                launchEditor(res);
                            } else {
                                // The callback receives this fragment and the tapped resource, so
                                // the permission result can be tied to that effect.
                                PermissionUtils.permission(permissions)
                                        .callback(new EffectPermissionCallback(EffectListFragment.this, res))
                                        .request();
                            }
                        }
                    });
                    // Set before setAdapter, because EffectListAdapter casts getLayoutManager() in
                    // onAttachedToRecyclerView.
                    recyclerView.setLayoutManager(layoutManager);
                    // 计算左右和底部的 padding
                    int sideMargin = DensityUtils.dpToPx(container.getContext(), 10f);
                    // Bottom padding is half of (screen height − 50 dp); for example, a 2000 px
                    // screen at 3× density gives (2000 − 150)/2 = 925 px. With clipToPadding
                    // false, the last rows can scroll up to about mid-screen.
                    int topBottomMargin = (DensityUtils.getScreenHeight(container.getContext())
                            - DensityUtils.dpToPx(container.getContext(), 50f)) / 2;
                    // 为 RecyclerView 自身设置内边距
                    recyclerView.setClipToPadding(false);
                    recyclerView.setPadding(sideMargin, 0, sideMargin, topBottomMargin);
                    int spacing = DensityUtils.dpToPx(container.getContext(), 5f);
                    // 设置间距
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            try {
                                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                                int position = params.getViewLayoutPosition();// 获取当前项的位置
                                // Positions 0 and 1 form the first row of the two-column grid, so
                                // they get double top spacing (10 dp instead of 5 dp).
                                if (position == 0 || position == 1) {
                                    outRect.top = spacing * 2; // 设置上边距
                                } else {
                                    outRect.top = spacing;
                                }
                                // 设置其他的间距
                                outRect.left = spacing;
                                outRect.right = spacing;
                                outRect.bottom = spacing;

                                // The captured adapter uses the same stride as its own view types,
                                // so ad slots get side spacing only and no vertical gap.
                                if (adapter.getItemViewType(position) == EffectListAdapter.TYPE_NATIVE_AD) {
                                    // 广告 item 只保留左右间距
                                    outRect.set(spacing, 0, spacing, 0);
                                }
                            } catch (Exception e) {
                                // A failure is only logged; outRect keeps whatever values were set
                                // before it.
                                e.printStackTrace();
                            }
                        }
                    });
                    recyclerView.setAdapter(adapter);

                }
                // 将新的RecyclerView放入SparseArray中
                recyclerViews.put(position, recyclerView);
                return recyclerView;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            try {
                if (object instanceof View) {
                    // Only detaches the view; the cached RecyclerView stays in recyclerViews for
                    // reuse.
                    container.removeView((View) object);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // ViewPager calls this repeatedly for the same page, so the comparison makes the
            // switch run only once per page change.
            if (object != currentRecyclerView) {
                // 关闭上一个
                if (currentRecyclerView != null) {
                    RecyclerView.Adapter oldAdapter = currentRecyclerView.getAdapter();
                    if (oldAdapter instanceof EffectListAdapter) {
                        EffectListAdapter oldAdapter1 = (EffectListAdapter) oldAdapter;
                        // pageVisible is cleared first, so that page's scroll listener passes
                        // false on its next idle and does not restart loading.
                        oldAdapter1.pageVisible = false;
                        oldAdapter1.setAdLoadingEnabled(false);
                    }
                }
                // 开启当前的
                currentRecyclerView = (RecyclerView) object;
                RecyclerView.Adapter adapter = currentRecyclerView.getAdapter();
                if (adapter instanceof EffectListAdapter) {
                    EffectListAdapter adapter1 = (EffectListAdapter) adapter;
                    adapter1.pageVisible = true;
                    adapter1.setAdLoadingEnabled(true);
                }
            }
        }
    }

    /**
     * Opens MCGalleryActivity with the editor intent attached under next_activity_intent; the
     * gallery starts it with the picked picture.
     */
    public final void launchEditor(EffectRes res) {
        // The editor intent carries "type" = "uri" and the effect name under "SelName". It is not
        // started here; it travels inside the gallery intent.
        Intent intent = new Intent(getActivity(), CutSpiralActivity.class);
        intent.putExtra("type", "uri");
        intent.putExtra("SelName", res.getName());

        Intent intent1 = new Intent(getContext(), MCGalleryActivity.class);
        // The gallery is limited to selecting a single picture.
        intent1.putExtra("max_select_pic_number_key", 1);
        intent1.putExtra("show_people_tip_key", true);
        intent1.putExtra("next_activity_intent", intent);
        startActivity(intent1);
    }
}
