/*
 * Keeps the bottom tab view in step with its view pager. Each page selection highlights the
 * matching tab and requests a new layout of the pager, while scroll callbacks are left empty.
 */
package app.square.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
  public final MCFxSquareMainActivity.BottomTabView tab;
  public final MCFxSquareMainActivity activity;

  public TabPageChangeListener(MCFxSquareMainActivity.BottomTabView tab, MCFxSquareMainActivity activity) {
    this.tab = tab;
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int i) {
    tab.selectThreeTabs(i);
    // The pager is laid out again after the tab state changes, so it is measured with the new
    // selection.
    tab.viewPager.requestLayout();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

}
