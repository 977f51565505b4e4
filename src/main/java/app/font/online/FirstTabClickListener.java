/*
 * Handles a tab click by marking tabThree selected and shading it darker (rgb 233) while resetting
 * tabOne and tabTwo to rgb 250, and by showing firstTabPanel with the other two panels hidden.
 */
package app.font.online;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import org.nordavia.instatextview.online.DM_OnlineEditTextView;

public class FirstTabClickListener implements View.OnClickListener {
        public final DM_OnlineEditTextView view;
        public final LinearLayout tabOne;
        public final LinearLayout tabTwo;
        public final LinearLayout tabThree;

        public FirstTabClickListener(DM_OnlineEditTextView view, LinearLayout tabOne, LinearLayout tabTwo, LinearLayout tabThree) {
            this.view = view;
            this.tabOne = tabOne;
            this.tabTwo = tabTwo;
            this.tabThree = tabThree;
        }

        @Override
        public void onClick(View v) {
            tabOne.setSelected(false);
            tabTwo.setSelected(false);
            tabThree.setSelected(true);
            // Every panel's visibility is set, not only the shown one's, so whichever tab was
            // active before, exactly one panel is visible after the click.
            view.firstTabPanel.setVisibility(View.VISIBLE);
            view.secondTabPanel.setVisibility(View.INVISIBLE);
            view.thirdTabPanel.setVisibility(View.INVISIBLE);

            // 设置tab选中状态下的背景
            tabThree.setBackgroundColor(Color.rgb(233, 233, 233));
            tabTwo.setBackgroundColor(Color.rgb(250, 250, 250));
            tabOne.setBackgroundColor(Color.rgb(250, 250, 250));
        }
    }
