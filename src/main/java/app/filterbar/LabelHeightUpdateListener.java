/*
 * On each animation frame, copies the animator's current value into the label's layout height,
 * then requests a layout so the new height takes effect.
 */
package app.filterbar;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Grows the selected item's description label to the animated height.
 */
public class LabelHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FilterListAdapter adapter;
    public final View label;

    public LabelHeightUpdateListener(FilterListAdapter adapter, View label) {
        this.adapter = adapter;
        this.label = label;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value must be an Integer, as from ValueAnimator.ofInt; any other type throws
        // ClassCastException here.
        label.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        label.requestLayout();
    }
}
