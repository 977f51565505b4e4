/*
 * Keeps the filter strip in step with the tab bar: selecting a tab makes its group current and
 * smoothly scrolls the strip horizontally to a position derived from the tab index. Unselect and
 * reselect events do nothing.
 */
package app.filterbar;

import com.google.android.material.tabs.TabLayout;
import com.video.editor.magic.camera.view.filterbar.MCExpandableFilterView;

import app.image.loader.util.DensityUtils;

/**
 * MCExpandableFilterView Tab 选中监听
 */
public class FilterTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final MCExpandableFilterView filterView;

    public FilterTabSelectedListener(MCExpandableFilterView view){
        this.filterView = view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The group matching the tab's position is selected.
        filterView.updateSelectedGroup(tab.getPosition());
        //获取当前选中的位置
        int p = tab.getPosition();
        //滚动到对应位置
        filterView.scrollOffset = DensityUtils.dpToPx(filterView.context,filterView.itemWidth)*p;
        filterView.scrollView.smoothScrollTo(filterView.scrollOffset,0);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
