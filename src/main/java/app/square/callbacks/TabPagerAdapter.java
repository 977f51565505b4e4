/*
 * PagerAdapter for a single page that shows the view passed in. Position 0 adds that view to the
 * pager's container and returns it as the page key, and destroyItem removes it again. Pages are
 * matched to keys by identity.
 */
package app.square.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

public class TabPagerAdapter extends PagerAdapter {
    public final MCFxSquareMainActivity.BottomTabView tab;
    public final MCFxSquareMainActivity activity;
    public final View view;

    public TabPagerAdapter(MCFxSquareMainActivity.BottomTabView tab, MCFxSquareMainActivity activity, View view) {
        this.tab = tab;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        switch (position) {
            case 0:
                // The view must not already have a parent, or addView throws.
                container.addView(view);
                return view;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // With one page, the pager only asks instantiateItem for position 0.
        return 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
