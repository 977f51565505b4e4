/*
 * Marks tabOne selected and shades it darker (rgb 233), resets tabTwo and tabThree to rgb 250, and
 * shows secondTabPanel while hiding the first and third panels.
 */
package app.font.online;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import org.nordavia.instatextview.online.DM_OnlineEditTextView;

// 第二个Tab Click Listener
public class SecondTabClickListener implements View.OnClickListener {

    public final DM_OnlineEditTextView view;
    public final LinearLayout tabOne;
    public final LinearLayout tabTwo;
    public final LinearLayout tabThree;

    public SecondTabClickListener(DM_OnlineEditTextView view, LinearLayout tabOne, LinearLayout tabTwo, LinearLayout tabThree) {
        this.view = view;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
    }

    @Override
    public void onClick(View v) {
        tabOne.setSelected(true);
        tabTwo.setSelected(false);
        tabThree.setSelected(false);
        // All three panels are set so that exactly one stays visible, whichever tab was active
        // before.
        view.firstTabPanel.setVisibility(View.INVISIBLE);
        view.secondTabPanel.setVisibility(View.VISIBLE);
        view.thirdTabPanel.setVisibility(View.INVISIBLE);

        // 设置tab选中状态下的背景
        tabOne.setBackgroundColor(Color.rgb(233, 233, 233));
        tabTwo.setBackgroundColor(Color.rgb(250, 250, 250));
        tabThree.setBackgroundColor(Color.rgb(250, 250, 250));
    }
}
