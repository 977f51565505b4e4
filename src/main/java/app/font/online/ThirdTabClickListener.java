/*
 * Marks tabTwo selected and shades it darker (rgb 233), resets tabOne and tabThree to rgb 250, and
 * shows thirdTabPanel while hiding the first and second panels.
 */
package app.font.online;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import org.nordavia.instatextview.online.DM_OnlineEditTextView;

public class ThirdTabClickListener implements View.OnClickListener {
    public final DM_OnlineEditTextView view;
    public final LinearLayout tabOne;
    public final LinearLayout tabTwo;
    public final LinearLayout tabThree;

    public ThirdTabClickListener(DM_OnlineEditTextView view, LinearLayout tabOne, LinearLayout tabTwo, LinearLayout tabThree) {
        this.view = view;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
    }

    @Override
    public void onClick(View v) {
        tabOne.setSelected(false);
        tabTwo.setSelected(true);
        tabThree.setSelected(false);
        // Setting every panel, not only the shown one, keeps exactly one visible whatever the
        // previous tab was, as the other two tab listeners do.
        view.firstTabPanel.setVisibility(View.INVISIBLE);
        view.secondTabPanel.setVisibility(View.INVISIBLE);
        view.thirdTabPanel.setVisibility(View.VISIBLE);

        // 设置 tab 选中状态下的背景
        tabTwo.setBackgroundColor(Color.rgb(233, 233, 233));
        tabOne.setBackgroundColor(Color.rgb(250, 250, 250));
        tabThree.setBackgroundColor(Color.rgb(250, 250, 250));
    }
}
