/*
 * Handles taps on the home list's first eight items: each one switches the host MCHomeActivity's
 * navigation bar to tab 1 and opens a fixed category on its background fragment. Other positions
 * do nothing. The list data, type and context arguments are not used.
 */
package app.square.callbacks;

import android.content.Context;

import com.video.editor.magic.camera.Home_Recycle.Home_Adaper;
import com.video.editor.magic.camera.bean.GetGroupMattingNewsBean;
import com.video.editor.magic.camera.ui.HomeFragment;
import com.video.editor.magic.camera.ui.MCHomeActivity;

import java.util.List;

public class HomeCategoryListener implements Home_Adaper.ItemClickListener {
    public final HomeFragment fragment;

    public HomeCategoryListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, List<GetGroupMattingNewsBean.DataBean> dataBeans, String type, Context context) {
        // Requires the fragment to be attached to an MCHomeActivity, since every handled case
        // dereferences this cast value.
        MCHomeActivity activity = (MCHomeActivity) fragment.getActivity();
        // Positions map to category ids out of order: for example, position 0 opens 4, position 2
        // opens 15 and position 3 opens 3.
        switch (position) {
            case 0:
                activity.navigationBar.selectTab(1);
                activity.backgroundFragment.openCategory(4);
                break;
            case 1:
                activity.navigationBar.selectTab(1);
                activity.backgroundFragment.openCategory(5);
                break;
            case 2:
                activity.navigationBar.selectTab(1);
                activity.backgroundFragment.openCategory(15);
                break;
            case 3:
                activity.navigationBar.selectTab(1);
                activity.backgroundFragment.openCategory(3);
                break;
            case 4:
                activity.navigationBar.selectTab(1);
                activity.backgroundFragment.openCategory(6);
                break;
            case 5:
                activity.navigationBar.selectTab(1);
                activity.backgroundFragment.openCategory(7);
                break;
            case 6:
                activity.navigationBar.selectTab(1);
                activity.backgroundFragment.openCategory(8);
                break;
            case 7:
                activity.navigationBar.selectTab(1);
                activity.backgroundFragment.openCategory(9);
                break;
            // Negative positions and positions 8 and above leave the screen unchanged.
            default:
                break;
        }
    }
}
