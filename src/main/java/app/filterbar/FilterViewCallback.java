/*
 * Adapter callback for FilterListAdapter that only keeps a reference to the filter view and
 * defines no methods of its own.
 */
package app.filterbar;

import com.video.editor.magic.camera.view.filterbar.MCExpandableFilterView;

/**
 * 滤镜列表适配器回调
 */
public class FilterViewCallback implements FilterListAdapter.Listener {

    public final MCExpandableFilterView filterView;

    public FilterViewCallback(MCExpandableFilterView view){
        this.filterView = view;
    }

}
