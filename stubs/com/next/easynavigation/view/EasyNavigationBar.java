// Stand-in for the EasyNavigation library (not served): a bottom tab bar over a ViewPager of
// fragments. The fields carry the names its callers set directly (MCHomeActivity configures the
// bar field by field; app.navigation.ui.NavTabBuilder inflates the tabs into d_4):
// n titles, o/p normal/selected icons, q fragments, r fragment manager, F/G normal/selected text
// colour, I line colour, J bar colour, M swiping on, K bar height, H line height, P/R_2 centre
// layout height/rule, b_3 centre layout, d_4 tab row, f line, l pager, S pad the pager above the
// bar, E tab text size, U/V/W centre text size/colours, e0 mode, c tab count, g/h/i/j/k per-tab
// hint points/message points/icons/titles/tabs, u icon size, v/w/x hint point size/left/bottom,
// z/A/B/C message point text size/size/left/bottom, D text top margin, L icon scale type,
// t smooth page change, y tab click listener. Sizes are pixels.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.next.easynavigation.utils.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends RelativeLayout {
    public String[] n = {};
    public int[] o = {};
    public int[] p = {};
    public List<Fragment> q = new ArrayList<>();
    public FragmentManager r;
    public int F = 0xFF666666;
    public int G = 0xFF333333;
    public int I = 0xFFDDDDDD;
    public int J = 0xFFFFFFFF;
    public boolean M;
    public float K;
    public float H;
    public float P;
    public int R_2;
    public RelativeLayout b_3;
    public LinearLayout d_4;
    public View f;
    public CustomViewPager l;
    public boolean S = true;
    public float E;
    public float U;
    public int V;
    public int W;
    public int e0;
    public int c;
    public List<View> g = new ArrayList<>();
    public List<TextView> h = new ArrayList<>();
    public List<ImageView> i = new ArrayList<>();
    public List<TextView> j = new ArrayList<>();
    public List<View> k = new ArrayList<>();
    public int u;
    public float v;
    public float w;
    public float x;
    public float z;
    public float A;
    public float B;
    public float C;
    public float D;
    public ImageView.ScaleType L = ImageView.ScaleType.CENTER_INSIDE;
    public boolean t;
    public OnTabClickListener y;

    public interface OnTabClickListener {
        /** Returns true to keep the page as it is. */
        boolean a(View view, int position);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        K = NavigationUtil.dip2px(context, 56);
        H = NavigationUtil.dip2px(context, 1);
        E = NavigationUtil.dip2px(context, 12);
        u = NavigationUtil.dip2px(context, 24);
        D = NavigationUtil.dip2px(context, 2);
        v = NavigationUtil.dip2px(context, 6);
        z = NavigationUtil.dip2px(context, 11);
        A = NavigationUtil.dip2px(context, 18);

        l = new CustomViewPager(context);
        l.setId(View.generateViewId());
        addView(l, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        b_3 = new RelativeLayout(context);
        LayoutParams centreParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        centreParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(b_3, centreParams);
        d_4 = new LinearLayout(context);
        d_4.setId(View.generateViewId());
        d_4.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) K);
        rowParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(d_4, rowParams);
        f = new View(context);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) H);
        lineParams.addRule(ABOVE, d_4.getId());
        addView(f, lineParams);
    }

    public CustomViewPager getmViewPager() {
        return l;
    }

    /** Clears the tabs of an earlier build. */
    public void c() {
        g.clear();
        h.clear();
        i.clear();
        j.clear();
        k.clear();
        d_4.removeAllViews();
    }

    /** Puts the fragments into the pager; a page change selects its tab. */
    public void e() {
        l.setAdapter(new FragmentPagerAdapter(r, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return q.get(position);
            }

            @Override
            public int getCount() {
                return q.size();
            }
        });
        l.setOffscreenPageLimit(Math.max(1, q.size() - 1));
        l.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                a(EasyNavigationBar.this, position, t);
            }
        });
    }

    /** Shows tab position as selected (selected icon and text colour) and turns to its page. */
    public static void a(EasyNavigationBar bar, int position, boolean smooth) {
        for (int index = 0; index < bar.i.size(); index++) {
            int[] icons = index == position ? bar.p : bar.o;
            if (index < icons.length) {
                bar.i.get(index).setImageResource(icons[index]);
            }
        }
        for (int index = 0; index < bar.j.size(); index++) {
            bar.j.get(index).setTextColor(index == position ? bar.G : bar.F);
        }
        if (bar.l.getCurrentItem() != position) {
            bar.l.setCurrentItem(position, smooth);
        }
    }

    public void selectTab(int position) {
        a(this, position, t);
    }
}
