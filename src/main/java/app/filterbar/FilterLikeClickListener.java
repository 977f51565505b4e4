/*
 * Toggles the favourite state of the selected filter. Favourites are stored in one preference
 * string under FilterLike and IsFilterLike, as comma-joined triples of name, filter type and icon
 * file name. A tap appends the triple if it is absent and removes it if present. It then syncs the
 * item's liked flag, the button's selected state and the adapter.
 */
package app.filterbar;

import android.view.View;

import com.video.editor.magic.camera.view.filterbar.MCExpandableFilterView;

import app.filter.res.FilterRes;
import app.image.loader.util.DensityUtils;

/**
 * MCExpandableFilterView 收藏按钮点击监听
 */
public class FilterLikeClickListener implements View.OnClickListener {

    public final MCExpandableFilterView filterView;

    public FilterLikeClickListener(MCExpandableFilterView view){
        this.filterView = view;
    }

    @Override
    public void onClick(View v) {
        // The item comes from selectedPosition, which FilterItemClickListener sets.
        FilterRes item= (FilterRes)filterView.resManager.getRes(filterView.selectedPosition);
        String filterName = item.getName();
        String lutName=item.getFilterType().toString();
        //图标文件名
        String jsonName =item.getIconFileName();
        String fitLike = DensityUtils.getPreference(filterView.context,"FilterLike","IsFilterLike");
        //判断当前点击的滤镜的信息是否为空
        if(filterName!=null&&lutName!=null){
            // With nothing stored yet, the value becomes just this triple, with no leading comma.
            if (fitLike==null||"".equals(fitLike)) {//首次点击
                //尚无收藏，直接保存当前项
                DensityUtils.setPreference(filterView.context,"FilterLike","IsFilterLike",filterName+","+lutName+","+jsonName);
                //标识收藏为真值
                item.setLiked(true);
                v.setSelected(true);
                filterView.filterAdapter.notifyDataSetChanged();
                return;
            }
            //再次点击就 要是否收藏
            if (fitLike.contains(filterName+","+lutName+","+jsonName)) {
                // The three replaces cover every place the triple can sit. Removing D,E,F from
                // "A,B,C,D,E,F" matches only the second form and leaves "A,B,C"; removing A,B,C
                // matches the first and leaves "D,E,F".
                String replace = fitLike.replace(filterName + "," + lutName+","+jsonName + ",", "")//项不在最后一位
                        .replace("," + filterName + "," + lutName +","+jsonName, "")//项不在第一位
                        .replace(filterName + "," + lutName+","+jsonName, "");//项只有一个
                DensityUtils.setPreference(filterView.context,"FilterLike","IsFilterLike",replace);
                //取消收藏标识
                item.setLiked(false);
                v.setSelected(false);
                filterView.filterAdapter.notifyDataSetChanged();
            }else {
                // A new triple is appended after a comma so the stored list stays comma-separated.
                DensityUtils.setPreference(filterView.context,"FilterLike","IsFilterLike",fitLike+","+filterName+","+lutName+","+jsonName);
                //标识收藏为真值
                item.setLiked(true);
                v.setSelected(true);
                filterView.filterAdapter.notifyDataSetChanged();
            }
        }
    }
}
