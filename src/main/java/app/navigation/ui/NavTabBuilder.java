/*
 * Builds one tab view on each of bar.c loop passes, sizes and styles it from the bar's fields, and
 * adds it to bar.d_4. Each tab gets an equal share of the bar's width, sized badge views and a
 * click handler. The style value decides whether the title, the icon or both are shown. Built
 * views are appended to the bar's lists g to k, and EasyNavigationBar.a is called once after the
 * loop.
 */
package app.navigation.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.next.easynavigation.R;
import com.next.easynavigation.utils.NavigationUtil;
import com.next.easynavigation.view.EasyNavigationBar;

public class NavTabBuilder implements Runnable {
    public final EasyNavigationBar bar;
    /**
     * Picks the layout: 1 shows the icon only, 2 the text only, and any other value shows both.
     */
    public final int style;

    public NavTabBuilder(EasyNavigationBar bar, int style) {
        this.bar = bar;
        this.style = style;
    }

    @Override
    public void run() {
        for (int count = 0; count < bar.c; count++) {
            View navigationTab = View.inflate(bar.getContext(), R.layout.navigation_tab_layout, null);

            RelativeLayout.LayoutParams navigationTabParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // This is integer division: a 1080 px bar with bar.c of 4 gives 270 px tabs, and with
            // 7 gives 154 px, leaving 2 px unused. getWidth() is 0 before layout, which would make
            // every tab 0 wide.
            navigationTabParams.width = bar.getWidth() / bar.c;
            navigationTab.setLayoutParams(navigationTabParams);

            // The id is the tab's position, and the click handler reads it back with v.getId() as
            // the index it passes on.
            navigationTab.setId(count);

            //小红点区域，设置小红点的属性
            View redPointView = (View) navigationTab.findViewById(R.id.red_point);
            RelativeLayout.LayoutParams redPointParams = (RelativeLayout.LayoutParams) redPointView.getLayoutParams();
            // The float fields are cast to int, so fractions are dropped; 6.8 becomes 6.
            redPointParams.bottomMargin = (int) bar.x;
            redPointParams.width = (int) bar.v;
            redPointParams.height = (int) bar.v;
            redPointParams.leftMargin = (int) bar.w;
            redPointView.setLayoutParams(redPointParams);

            final TextView msgPointTv = (TextView) navigationTab.findViewById(R.id.msg_point_tv);
            // setTextSize(float) takes sp, so the pixel value is converted first.
            msgPointTv.setTextSize(NavigationUtil.px2sp(bar.getContext(), bar.z));
            RelativeLayout.LayoutParams msgPointTvParams = (RelativeLayout.LayoutParams) msgPointTv.getLayoutParams();
            msgPointTvParams.bottomMargin = (int) bar.C;
            msgPointTvParams.width = (int) bar.A;
            msgPointTvParams.height = (int) bar.A;
            msgPointTvParams.leftMargin = (int) bar.B;
            msgPointTv.setLayoutParams(msgPointTvParams);

            bar.g.add(redPointView);
            bar.h.add(msgPointTv);

            navigationTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When bar.y is set, its a() result decides: true stops the switch, and false
                    // lets bar.l move to this tab using bar.t. With no bar.y the switch always
                    // happens.
                    if (bar.y != null) {
                        boolean intercept = bar.y.a(v, v.getId());
                        if (!intercept)
                            bar.l.setCurrentItem(v.getId(), bar.t);
                    } else {
                        bar.l.setCurrentItem(v.getId(), bar.t);
                    }
                }
            });

            TextView titleView = (TextView) navigationTab.findViewById(R.id.tab_text_tv);
            ImageView iconView = (ImageView) navigationTab.findViewById(R.id.tab_icon_iv);

            switch (style) {
                case 1:/* Set the icon only */
                    titleView.setVisibility(View.GONE);
                    iconView.setScaleType(bar.L);

                    //Setting the height,width picture settings
                    LinearLayout.LayoutParams iconParams1 = (LinearLayout.LayoutParams) iconView.getLayoutParams();
                    iconParams1.height = iconParams1.width = bar.u;
                    iconView.setLayoutParams(iconParams1);

                    // In this style the title is not added to bar.j, so bar.i and bar.j are filled
                    // only for the styles that show them.
                    bar.i.add(iconView);
                    iconView.setVisibility(View.VISIBLE);
                    break;
                case 2:/* Set text only */
                    titleView.setVisibility(View.VISIBLE);

                    bar.j.add(titleView);

                    LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                    // No icon is shown in this style, so the top margin is zeroed; the default
                    // case uses bar.D instead.
                    titleParams.topMargin = 0;
                    titleView.setLayoutParams(titleParams);

                    // bar.n needs at least bar.c entries, or this index throws.
                    titleView.setText(bar.n[count]);
                    titleView.setTextSize(NavigationUtil.px2sp(bar.getContext(), bar.E));
                    iconView.setVisibility(View.GONE);
                    break;
                default:
                    //Save TextView
                    bar.j.add(titleView);

                    //Setting textview
                    LinearLayout.LayoutParams titleParams1 = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                    titleParams1.topMargin = (int) bar.D;
                    titleView.setLayoutParams(titleParams1);

                    titleView.setText(bar.n[count]);
                    titleView.setTextSize(NavigationUtil.px2sp(bar.getContext(), bar.E));

                    //Setting the icon
                    iconView.setScaleType(bar.L);
                    LinearLayout.LayoutParams iconParams2 = (LinearLayout.LayoutParams) iconView.getLayoutParams();
                    iconParams2.height = iconParams2.width = bar.u;
                    iconView.setLayoutParams(iconParams2);

                    //Save
                    bar.i.add(iconView);

                    //display
                    titleView.setVisibility(View.VISIBLE);
                    iconView.setVisibility(View.VISIBLE);
                    break;
            }

            bar.k.add(navigationTab);
            bar.d_4.addView(navigationTab);
        }
        // This runs once, after every tab is in the lists and in bar.d_4; if bar.c is 0 it still
        // runs with no tabs built.
        EasyNavigationBar.a(bar, 0, false);
    }
}
