/*
 * Handles a tap in the filter list. It records the position, applies that filter through the
 * activity behind the bar listener, moves the highlighted label from the previous item to the
 * tapped one, and updates the like button. filterBarListener is cast to
 * MCFxSquareMainActivity.FilterBarListener, so it must be of that type; with no listener set, only
 * selectedPosition changes.
 */
package app.filterbar;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.TextView;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;
import com.video.editor.magic.camera.ui.MCSquareMainActivity;
import com.video.editor.magic.camera.view.filterbar.MCExpandableFilterView;

import app.filter.res.FilterRes;

/**
 * MCExpandableFilterView 滤镜项点击监听
 */
public class FilterItemClickListener implements AdapterView.OnItemClickListener {

    public final MCExpandableFilterView filterView;
    public final int position;
    public final String title;

    public FilterItemClickListener(MCExpandableFilterView view,int position,String title){
        this.filterView = view;
        this.position = position;
        this.title = title;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps outside the resource list are ignored and leave selectedPosition as it was.
        if ((position < 0) || (position >= filterView.resManager.getCount())) {
            return;
        }
        // FilterLikeClickListener reads selectedPosition to find the item to favourite.
        filterView.selectedPosition = position;
        //获取当前点击属性项的数据内容
        FilterRes strengthItem =(FilterRes)filterView.resManager.resList.get(position);
        MCExpandableFilterView.OnFilterBarListener listener=filterView.filterBarListener;
        //回调
        if(listener!=null){
            //通知界面应用所选滤镜
            MCFxSquareMainActivity.FilterBarListener barListener=(MCFxSquareMainActivity.FilterBarListener)listener;
            MCSquareMainActivity activity=barListener.activity;
            activity.filterPosition=position;
            activity.filterName=strengthItem.getName();
            // onFilterApplied is handed to applyFilter as a callback rather than called here.
            barListener.activity.squareView.applyFilter(strengthItem,()->barListener.onFilterApplied());
            barListener.activity.filterTag="filter_"+strengthItem.getShowText();
            //适配器标志位改变
            FilterListAdapter adapter=filterView.filterAdapter;
            // itemViews may hold no view for this position; in that case the highlight stays as it
            // was, but the like button is still updated.
            View oldView=adapter.itemViews.get(position);
            if(oldView!=null){
                FilterListAdapter.ViewHolder name=(FilterListAdapter.ViewHolder)oldView.getTag();
                // Holders are compared by their image view, so tapping the already selected item
                // skips the reset and only replays the highlight.
                if(name.image!=adapter.selectedImage){
                    if(adapter.selectedImage!=null&&adapter.selectedHolder!=null){
                        //还原原mV
                        adapter.selectedHolder.titleView.setTextColor(adapter.normalTextColor);
                        adapter.selectedHolder.titleView.setBackgroundColor(adapter.normalBackgroundColor);
                        adapter.selectedHolder.descriptionView.setVisibility(View.INVISIBLE);
                        //还原之前显示的Tv
                        TranslateAnimation anim=(TranslateAnimation)adapter.selectedHolder.titleView.getAnimation();
                        // Dropping fill-after stops the old title from being held at its raised
                        // position; its background ends as resetBackgroundColor.
                        if(anim!=null){
                            anim.setFillAfter(false);
                        }
                        adapter.selectedHolder.titleView.setBackgroundColor(adapter.resetBackgroundColor);
                    }
                    adapter.selectedImage=name.image;
                    adapter.selectedHolder=name;
                }
                if(adapter.selectedImage!=null&&adapter.selectedHolder!=null){
                    //高亮新的选中项
                    adapter.selectedHolder.titleView.setTextColor(adapter.selectedTextColor);
                    adapter.selectedHolder.titleView.setBackgroundColor(adapter.selectedBackgroundColor);
                    //显示新的TV
                    TextView descView=adapter.selectedHolder.descriptionView;
                    View titleView=adapter.selectedHolder.titleView;
                    int height=descView.getHeight();
                    descView.setVisibility(View.VISIBLE);
                    // The label height is animated over 500 ms from the title's measured height to
                    // the description's height, and LabelHeightUpdateListener applies each value.
                    ValueAnimator animator=ValueAnimator.ofInt(titleView.getMeasuredHeight(),height);
                    animator.setDuration(500L);
                    animator.addUpdateListener(new LabelHeightUpdateListener(adapter,descView));
                    animator.start();
                    // The title rises by half the height difference: a 120 px description over a
                    // 40 px title gives a shift of -40 px.
                    TranslateAnimation showAnim=new TranslateAnimation(0.0F,0.0F,0.0F,-((float)height-titleView.getHeight())/2.0F);
                    titleView.setAnimation(showAnim);
                    showAnim.setDuration(500L);
                    showAnim.start();
                    // Fill-after keeps the title raised after the animation until another item
                    // takes the highlight.
                    showAnim.setFillAfter(true);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setBackgroundDrawable(null);
                }
            }
            // The first item of group 0 gets no like button; every other item shows it, selected
            // when the item is liked.
            if(filterView.groupIndex==0&&position==0){
                //首组首项隐藏收藏按钮
                filterView.likeButton.setVisibility(View.INVISIBLE);
            }else{
                filterView.likeButton.setVisibility(View.VISIBLE);
                //收藏按钮选中状态与该项收藏标识一致
                filterView.likeButton.setSelected(strengthItem.liked);
            }
        }
    }
}
