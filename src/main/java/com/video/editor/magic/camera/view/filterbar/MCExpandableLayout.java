/*
 * Inflates a header and a hidden content frame, and the header's click handler toggles the
 * content. A tap while closed calls onPreExpand, widens the content from 0 to its measured width
 * over duration ms, sets isAnimationRunning and posts an ExpandFinishTask for the same delay. A
 * tap while open calls onPreCollapse and hides the content at once. Taps are ignored while
 * isAnimationRunning is true.
 */
package com.video.editor.magic.camera.view.filterbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.photo.editor.magic.pic.effect.R;

import app.filterbar.ExpandFinishTask;

/**
 * A header with a content beside it that opens to the right when the header is tapped and closes
 * on the next tap; the listener hears before and after each.
 */
public class MCExpandableLayout extends RelativeLayout {

    public interface OnExpandListener {
        void onExpanded();

        void onCollapsed();

        void onPreExpand();

        void onPreCollapse();
    }

    public FrameLayout headerLayout;
    public FrameLayout contentLayout;
    public OnExpandListener listener;
    public Boolean isAnimationRunning = Boolean.FALSE;
    public boolean isOpened = false;
    /**
     * Animation length in ms. The width animator and the ExpandFinishTask delay both use it, so
     * the task is posted for the span the animation runs.
     */
    public Integer duration = 300;

    public MCExpandableLayout(Context context) {
        this(context, null);
    }

    public MCExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_expandable, this, true);
        headerLayout = findViewById(R.id.view_expandable_headerlayout);
        contentLayout = findViewById(R.id.view_expandable_contentLayout);
        contentLayout.setVisibility(GONE);
        headerLayout.setOnClickListener(v -> {
            if (isAnimationRunning) {
                return;
            }
            if (isOpened) {
                if (listener != null) {
                    listener.onPreCollapse();
                }
                collapse();
            } else {
                if (listener != null) {
                    listener.onPreExpand();
                }
                if (!isAnimationRunning) {
                    expand(contentLayout);
                    isAnimationRunning = Boolean.TRUE;
                    // The no-argument Handler binds to the current thread's looper, so this click
                    // handler relies on running on a looper thread such as the main thread.
                    new Handler().postDelayed(new ExpandFinishTask(this), duration);
                }
            }
        });
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    /** Opens the view from width 0 to its own width. */
    public void expand(final View view) {
        // Measuring with UNSPECIFIED in both directions gives the content's natural width, which
        // becomes the animation's end value.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int target = view.getMeasuredWidth();
        // Width is set to 0 before the view becomes visible, so it does not flash at full width
        // for a frame.
        view.getLayoutParams().width = 0;
        view.setVisibility(VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            // Each frame sets the animated width; for example, a target of 200 gives widths rising
            // from 0 toward 200. Once the fraction reaches 1 the width becomes WRAP_CONTENT, so
            // later content changes can still resize it.
            view.getLayoutParams().width = a.getAnimatedFraction() < 1 ? (Integer) a.getAnimatedValue() : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.requestLayout();
        });
        animator.start();
    }

    /** Closes the content, then tells the listener. */
    public void collapse() {
        // Collapse has no animation: the content is hidden immediately and onCollapsed fires right
        // away.
        isOpened = false;
        contentLayout.setVisibility(GONE);
        if (listener != null) {
            listener.onCollapsed();
        }
    }
}
