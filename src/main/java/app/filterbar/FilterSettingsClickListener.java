/*
 * Forwards a tap on the filter bar's settings button to the activity held by the bar listener, and
 * does nothing when no listener is set. The listener is cast to
 * MCFxSquareMainActivity.FilterBarListener, so the bar must be wired with that type.
 */
package app.filterbar;

import android.view.View;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;
import com.video.editor.magic.camera.view.filterbar.MCExpandableFilterView;

/**
 * MCExpandableFilterView 设置按钮点击监听
 */
public class FilterSettingsClickListener implements View.OnClickListener {

    public final MCExpandableFilterView filterView;

    public FilterSettingsClickListener(MCExpandableFilterView view){
        this.filterView = view;
    }

    @Override
    public void onClick(View v) {
        //通知界面
        MCFxSquareMainActivity.FilterBarListener listener =(MCFxSquareMainActivity.FilterBarListener)filterView.filterBarListener;
        if(listener!=null) {
            listener.activity.onFilterSettingsClick();
        }
    }
}
