/*
 * ViewPager whose height follows the child at the current item index when the height spec is not
 * EXACTLY, capped by an AT_MOST limit, while the width stays what the base measure chose.
 */
package com.video.editor.magic.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The item index is used directly as a child index; with no child there, the non-exact
        // height falls back to 0.
        View currentView = getChildAt(getCurrentItem());
        if (currentView != null) {
            currentView.measure(widthMeasureSpec, heightMeasureSpec);
        }
        int width = getMeasuredWidth();
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int height;

        if (heightMode == View.MeasureSpec.EXACTLY) { // 如果是具体的数值,直接赋值,如果有精确的值或是match_parent
            height = heightSize;
        } else {
            height = currentView != null ? currentView.getMeasuredHeight() : 0;
            // Example: AT_MOST 500 with a child measuring 620 gives 500, while UNSPECIFIED keeps
            // 620.
            if (heightMode == View.MeasureSpec.AT_MOST) { // wrap_content
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }
}
