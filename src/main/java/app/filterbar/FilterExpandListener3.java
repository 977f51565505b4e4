/*
 * Expand listener for filter group 3 of MCExpandableFilterView. Unlike the sibling listeners, its
 * onPreExpand also starts the layout's expansion itself and schedules ExpandFinishTask for when
 * the animation duration has passed. It then reselects the group's last item and records 3 as
 * expandedIndex. Collapsing hides the like button and clears expandState.
 */
package app.filterbar;

import android.os.Handler;
import android.view.View;

import com.video.editor.magic.camera.view.filterbar.MCExpandableFilterView;
import com.video.editor.magic.camera.view.filterbar.MCExpandableLayout;

/**
 * MCExpandableFilterView 属性展开监听器实现类
 */
public class FilterExpandListener3 implements MCExpandableLayout.OnExpandListener {

    public final MCExpandableFilterView filterView;

    public FilterExpandListener3(MCExpandableFilterView filterView){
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
        filterView.updateSelectedGroup(3);
        //未在动画中时展开内容布局，并在动画时长后执行收尾任务
        if(!filterView.expandableLayout.isAnimationRunning){
            filterView.expandableLayout.expand( filterView.expandableLayout.contentLayout);
            // The flag is set right after the expansion starts, so another onPreExpand does not
            // start a second expansion while the flag stays set.
            filterView.expandableLayout.isAnimationRunning = Boolean.TRUE;
            // new Handler() binds to the calling thread's looper, and the delay is the layout's
            // duration in milliseconds.
            new Handler().postDelayed(new ExpandFinishTask(filterView.expandableLayout),filterView.expandableLayout.duration.intValue());
        }
        //选中当前界面的最后一次选中项
        MCExpandableFilterView.selectLastItem(filterView,3);
        //记录当前所点击的属性项
        filterView.expandedIndex = 3;
    }

    @Override
    public void onPreCollapse() {
        filterView.handlePreCollapse();
    }
}
