/*
 * Builds the sticker tool bar from an inflated layout: a horizontal list of the groups that
 * StickerGroupManager returns sits over a ViewPager, and tapping a group swaps the pager's adapter
 * for one built on that group. Each pager page is a four-column grid of at most pageSize stickers,
 * and each grid adapter is given the bar's listener when its page is built. getStickerBitmap is
 * shared with the sticker setting list and the square editor to turn a sticker res into a bitmap.
 */
package com.miribex.libuiinstalens.xlbsticker.stickerbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.miribex.libuiinstalens.R;

import app.image.util.ImageUtils;
import app.sticker.model.NamedImageRes;
import app.sticker.model.StickerBarClickListener;
import app.sticker.model.StickerGroupManager;
import app.image.loader.util.DensityUtils;

import java.util.List;

import org.nordavia.lib.resource.DMWBRes;

/**
 * Sticker tool bar: the sticker groups (and the settings tile after them) over pages of the
 * chosen group's stickers. A tap on a sticker goes to listener; the close button is handed to
 * the listener's activity through StickerBarClickListener.
 */
public class MCXlbStickerBarView extends FrameLayout {
    /**
     * Stickers per page: the grids have 4 columns, so 8 fills two rows, and getCount divides by
     * this value.
     */
    public static int pageSize = 8;

    /**
     * Read each time a page is built, so it must be set before the pager lays out its pages; a
     * page already built keeps the listener it got.
     */
    public MCStickerGridViewAdapter.OnStickerClickListener listener;
    public List<MCStickerGroup> groups;
    public MCStickerGroupViewAdapter groupAdapter;
    public ViewPager pager;

    public MCXlbStickerBarView(Context context) {
        this(context, null);
    }

    public MCXlbStickerBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_xlb_sticker_bar, this, true);
        groups = new StickerGroupManager(context).getGroups();
        RecyclerView groupList = findViewById(R.id.group_list);
        groupList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        groupAdapter = new MCStickerGroupViewAdapter(context, groups);
        groupAdapter.listener = new MCStickerGroupViewAdapter.OnGroupClickListener() {
            @Override
            public void onGroupClick(int position) {
                showGroup(position);
            }
        };
        groupList.setAdapter(groupAdapter);
        findViewById(R.id.img_close).setOnClickListener(new StickerBarClickListener(this));
        pager = findViewById(R.id.sticker_pager);
        // two rows of grid cells, each 2/9 of the screen width high
        pager.getLayoutParams().height = DensityUtils.getScreenWidth(context) * 4 / 9;
        // groups.get(0) would throw on an empty list, so with no groups the pager is left without
        // an adapter.
        if (!groups.isEmpty()) {
            showGroup(0);
        }
    }

    public void showGroup(int position) {
        // A new adapter per tap, so the pages are rebuilt from the chosen group instead of being
        // reused from the previous one.
        pager.setAdapter(new GroupPagerAdapter(groups.get(position)));
    }

    /** The picture of a sticker res the bar hands to its listener. */
    public static Bitmap getStickerBitmap(Context context, DMWBRes res) {
        // The cast means every res passed here must be a NamedImageRes, or it throws
        // ClassCastException; ONLINE stickers load from external storage at assetPath, all others
        // from the app's assets.
        NamedImageRes sticker = (NamedImageRes) res;
        if (sticker.locationType == DMWBRes.LocationType.ONLINE) {
            return ImageUtils.loadExternalBitmap(context, sticker.assetPath);
        }
        return ImageUtils.loadAssetBitmap(context, sticker.assetPath);
    }

    /** One page per pageSize stickers of the group. */
    public class GroupPagerAdapter extends PagerAdapter {
        public final MCStickerGroup group;

        public GroupPagerAdapter(MCStickerGroup group) {
            this.group = group;
        }

        @Override
        public int getCount() {
            // Ceiling division: 17 stickers give (17 + 7) / 8 = 3 pages, 16 give 2, and an empty
            // group gives 0.
            return (group.stickers.size() + pageSize - 1) / pageSize;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            RecyclerView grid = new RecyclerView(getContext());
            grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
            MCStickerGridViewAdapter adapter = new MCStickerGridViewAdapter(getContext(), group, page);
            adapter.listener = listener;
            grid.setAdapter(adapter);
            // PagerAdapter needs the page added to the container here; the grid itself is returned
            // as the page key, which isViewFromObject compares by identity and destroyItem
            // removes.
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
