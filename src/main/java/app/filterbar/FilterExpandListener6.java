/*
 * Wires the expandable layout for attribute index 6 to its MCExpandableFilterView by writing the
 * view's public fields and calling its methods. Before expanding, it marks group 6, reselects that
 * group's last item and records 6 as expandedIndex. After collapsing, it hides the like button and
 * resets expandState to 0.
 */
package app.filterbar;

import android.view.View;

import com.video.editor.magic.camera.view.filterbar.MCExpandableFilterView;
import com.video.editor.magic.camera.view.filterbar.MCExpandableLayout;

/**
 * MCExpandableFilterView 属性展开监听器实现类
 */
public class FilterExpandListener6 implements MCExpandableLayout.OnExpandListener {

    /**
     * Listeners 4 and 5 write the same fields of this shared view, so whichever fires last sets
     * them.
     */
    public final MCExpandableFilterView filterView;

    public FilterExpandListener6(MCExpandableFilterView filterView){
        this.filterView = filterView;
    }

    @Override
    public void onExpanded() {
        filterView.handleExpanded();

    }

    @Override
    public void onCollapsed() {
        filterView.likeButton.setVisibility(View.INVISIBLE);
        filterView.expandState = 0;
    }

    @Override
    public void onPreExpand() {
        filterView.updateSelectedGroup(6);
        //选中当前界面的最后一次选中项
        MCExpandableFilterView.selectLastItem(filterView,6);
        //记录当前所点击的属性项
        filterView.expandedIndex = 6;
    }

    @Override
    public void onPreCollapse() {
        filterView.handlePreCollapse();
    }
}
