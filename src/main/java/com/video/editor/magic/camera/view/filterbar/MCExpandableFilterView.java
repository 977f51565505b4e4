/*
 * Builds ten filter groups from parallel per-group tables and keeps one current:
 * updateSelectedGroup points resManager, filterAdapter and expandableLayout at a group and
 * collapses the other open ones. Each group gets a FilterResourceProvider fed with the host's
 * picture as returned by ImageUtils.scaleToFill, a list adapter, an expandable layout with its own
 * expand listener, and a tab. selectedPosition belongs to the current group; lastSelected stores
 * it per group on a group change or collapse so selectLastItem can bring it back. expandState
 * follows the open layout through handleExpanded and handlePreCollapse.
 */
package com.video.editor.magic.camera.view.filterbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.ui.MCSquareMainActivity;

import org.nordavia.lib.resource.widget.DMWBHorizontalListView;

import app.background2.FilterResourceProvider;
import app.image.util.ImageUtils;
import app.image.loader.util.DensityUtils;
import app.filterbar.*;

/**
 * The filter bar: ten filter groups side by side; tapping a group's header opens its filters,
 * tapping a filter applies it (FilterItemClickListener). The like button keeps the selected filter
 * as a favourite; the tabs scroll to a group; done is the settings click (onFilterSettingsClick).
 */
public class MCExpandableFilterView extends FrameLayout {

    public interface OnExpandableFilterViewListener {
        void onFilterChanged();
    }

    public interface OnFilterBarListener {
        void onFilterApplied();
    }

    public static final int GROUP_COUNT = 10;
    /**
     * These tables and the ones below are read by the same group index, so each needs GROUP_COUNT
     * entries in the same group order.
     */
    public static final int[] GROUP_IDS = {R.id.filtergroup0, R.id.filtergroup1, R.id.filtergroup2, R.id.filtergroup3,
            R.id.filtergroup4, R.id.filtergroup5, R.id.filtergroup6, R.id.filtergroup7, R.id.filtergroup8, R.id.filtergroup9};
    public static final int[] HEADER_LAYOUTS = {R.layout.ui_filter_view_header, R.layout.ui_filter_view_header1,
            R.layout.ui_filter_view_header2, R.layout.ui_filter_view_header3, R.layout.ui_filter_view_header4,
            R.layout.ui_filter_view_header5, R.layout.ui_filter_view_header6, R.layout.ui_filter_view_header7,
            R.layout.ui_filter_view_header8, R.layout.ui_filter_view_header9};
    public static final int[] HEADER_ICON_IDS = {R.id.img_FilterGroup_icon, R.id.img_FilterGroup_icon1,
            R.id.img_FilterGroup_icon2, R.id.img_FilterGroup_icon3, R.id.img_FilterGroup_icon4, R.id.img_FilterGroup_icon5,
            R.id.img_FilterGroup_icon6, R.id.img_FilterGroup_icon7, R.id.img_FilterGroup_icon8, R.id.img_FilterGroup_icon9};
    public static final int[] HEADER_NAME_IDS = {R.id.txt_name, R.id.txt_name1, R.id.txt_name2, R.id.txt_name3,
            R.id.txt_name4, R.id.txt_name5, R.id.txt_name6, R.id.txt_name7, R.id.txt_name8, R.id.txt_name9};
    public static final int[] CONTENT_LAYOUTS = {R.layout.ui_filter_view_content, R.layout.ui_filter_view_content1,
            R.layout.ui_filter_view_content2, R.layout.ui_filter_view_content3, R.layout.ui_filter_view_content4,
            R.layout.ui_filter_view_content5, R.layout.ui_filter_view_content6, R.layout.ui_filter_view_content7,
            R.layout.ui_filter_view_content8, R.layout.ui_filter_view_content9};
    public static final int[] CONTENT_LIST_IDS = {R.id.hrzlvFilter0, R.id.hrzlvFilter1, R.id.hrzlvFilter2, R.id.hrzlvFilter3,
            R.id.hrzlvFilter4, R.id.hrzlvFilter5, R.id.hrzlvFilter6, R.id.hrzlvFilter7, R.id.hrzlvFilter8, R.id.hrzlvFilter9};

    public final Context context;
    public final FilterResourceProvider[] groups = new FilterResourceProvider[GROUP_COUNT];
    public final FilterListAdapter[] adapters = new FilterListAdapter[GROUP_COUNT];
    public final MCExpandableLayout[] layouts = new MCExpandableLayout[GROUP_COUNT];
    /** The last item tapped in each group, -1 for none. */
    public final int[] lastSelected = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * updateSelectedGroup sets these three together from the arrays at the new groupIndex.
     */
    public FilterResourceProvider resManager;
    public FilterListAdapter filterAdapter;
    public MCExpandableLayout expandableLayout;
    /**
     * Item index within the current group; item 0 of group 0 hides the like button in
     * handleExpanded.
     */
    public int selectedPosition = 0;
    public int groupIndex = 0;
    /** 0 closed, 1 open, 2 closing. */
    public int expandState = 0;
    public int expandedIndex = -1;
    public ImageView likeButton;
    public HorizontalScrollView scrollView;
    public int scrollOffset;
    /** The width of a group header in dp. */
    public int itemWidth = 72;
    public OnFilterBarListener filterBarListener;
    public OnExpandableFilterViewListener expandableFilterViewListener;

    public MCExpandableFilterView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_expandable_filter, this, true);
        // Without a usable picture, source stays null and every provider is built with null.
        Bitmap source = null;
        if (context instanceof MCSquareMainActivity) {
            Bitmap picture = ((MCSquareMainActivity) context).squareView.getGlitchFilter();
            if (picture != null && !picture.isRecycled()) {
                source = ImageUtils.scaleToFill(picture, 120);
            }
        }
        scrollView = findViewById(R.id.hrzScrollView);
        likeButton = findViewById(R.id.btn_filter_like);
        likeButton.setVisibility(INVISIBLE);
        likeButton.setOnClickListener(new FilterLikeClickListener(this));
        findViewById(R.id.img_done).setOnClickListener(new FilterSettingsClickListener(this));
        // Close gives the picture back as it was before the filters; done (img_done) keeps them.
        findViewById(R.id.filter_close).setOnClickListener(v -> {
            if (context instanceof MCSquareMainActivity) {
                MCSquareMainActivity activity = (MCSquareMainActivity) context;
                // The identity check restores filterSource only while the shown picture is still
                // filterResult, so a picture replaced in the meantime is left alone.
                if (activity.squareView.filterSource != null && activity.squareView.getGlitchFilter() == activity.squareView.filterResult) {
                    activity.squareView.setGlitchFilter(activity.squareView.filterSource);
                }
                activity.hideSubTools();
            }
        });
        TabLayout tabs = findViewById(R.id.group_list);
        // The saved favourites are one string; an item counts as liked when the string contains
        // its name, filter type and icon file joined by commas, e.g. name N, type T and file F
        // match "N,T,F".
        String liked = DensityUtils.getPreference(context, "FilterLike", "IsFilterLike");
        // Each pass wires one group by index i: provider, liked flags, header, list, expand
        // listener and tab.
        for (int i = 0; i < GROUP_COUNT; i++) {
            groups[i] = new FilterResourceProvider(context, i, source);
            for (FilterIconItem item : groups[i].resList) {
                item.liked = liked != null && liked.contains(item.getName() + "," + item.getFilterType() + "," + item.getIconFileName());
            }
            layouts[i] = findViewById(GROUP_IDS[i]);
            View header = inflater.inflate(HEADER_LAYOUTS[i], layouts[i].headerLayout, true);
            ImageView icon = header.findViewById(HEADER_ICON_IDS[i]);
            TextView name = header.findViewById(HEADER_NAME_IDS[i]);
            name.setText(FilterResourceProvider.GROUP_NAMES[i]);
            final int group = i;
            // The first item's icon arrives through a callback and is posted to the icon view, so
            // the header image is set on that view's thread.
            groups[i].getRes(0).getAsyncIconBitmap(bitmap -> icon.post(() -> icon.setImageBitmap(bitmap)));
            View content = inflater.inflate(CONTENT_LAYOUTS[i], layouts[i].contentLayout, true);
            DMWBHorizontalListView list = content.findViewById(CONTENT_LIST_IDS[i]);
            adapters[i] = new FilterListAdapter(context, groups[i].resList);
            adapters[i].listener = new FilterViewCallback(this);
            list.setAdapter(adapters[i]);
            list.setOnItemClickListener(new FilterItemClickListener(this, group, FilterResourceProvider.GROUP_NAMES[i]));
            layouts[i].setOnExpandListener(createExpandListener(i));
            tabs.addTab(tabs.newTab().setText(FilterResourceProvider.GROUP_NAMES[i]));
        }
        tabs.addOnTabSelectedListener(new FilterTabSelectedListener(this));
        // Group 0 is current from the start.
        updateSelectedGroup(0);
    }

    /** The group's filters become the current ones; any other open group closes. */
    public void updateSelectedGroup(int index) {
        // On the first call resManager is still null, so nothing is saved into lastSelected.
        if (groupIndex >= 0 && groupIndex < GROUP_COUNT && resManager != null) {
            // Saving before switching keeps each group's selection separate.
            lastSelected[groupIndex] = selectedPosition;
        }
        groupIndex = index;
        resManager = groups[index];
        filterAdapter = adapters[index];
        expandableLayout = layouts[index];
        for (int i = 0; i < GROUP_COUNT; i++) {
            if (i != index && layouts[i].isOpened) {
                // Only one group stays open: making another current collapses the rest.
                layouts[i].collapse();
            }
        }
    }

    /** Makes the group's last tapped item the selected one again. */
    public static void selectLastItem(MCExpandableFilterView view, int index) {
        // -1, a group never tapped, becomes 0, its first item; the like button then mirrors that
        // item's liked flag.
        view.selectedPosition = Math.max(0, view.lastSelected[index]);
        view.likeButton.setSelected(view.resManager.getRes(view.selectedPosition).liked);
    }

    /** The open group shows the like button unless its selection is the original picture. */
    public void handleExpanded() {
        expandState = 1;
        boolean original = groupIndex == 0 && selectedPosition == 0;
        likeButton.setVisibility(original ? INVISIBLE : VISIBLE);
    }

    public void handlePreCollapse() {
        expandState = 2;
        // The selection is stored as the layout starts closing so selectLastItem can restore it
        // later.
        lastSelected[groupIndex] = selectedPosition;
    }

    public void setOnExpandableFilterViewListener(OnExpandableFilterViewListener listener) {
        expandableFilterViewListener = listener;
    }

    /** The expand listener of each group. */
    public MCExpandableLayout.OnExpandListener createExpandListener(int index) {
        // Index 9 and any index outside 0 to 8 get the group 9 listener.
        switch (index) {
            case 0: return new FilterExpandListener0(this);
            case 1: return new FilterExpandListener1(this);
            case 2: return new FilterExpandListener2(this);
            case 3: return new FilterExpandListener3(this);
            case 4: return new FilterExpandListener4(this);
            case 5: return new FilterExpandListener5(this);
            case 6: return new FilterExpandListener6(this);
            case 7: return new FilterExpandListener7(this);
            case 8: return new FilterExpandListener8(this);
            default: return new FilterExpandListener9(this);
        }
    }
}
