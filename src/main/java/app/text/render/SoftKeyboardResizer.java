/*
 * Resizes the activity's first content child to the visible window height whenever a global layout
 * pass changes that height. If more than a quarter of the root view is hidden, the child gets the
 * visible height; otherwise it gets the full root height. previousHeight makes repeat layouts with
 * the same visible height a no-op.
 */
package app.text.render;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/** Shrinks the activity content to the visible window area while the soft keyboard covers it. */
public class SoftKeyboardResizer {
    public View contentView;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Starts at 0, so the first layout pass always runs the resize.
     */
    public int previousHeight;

    public SoftKeyboardResizer(Activity activity) {

        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);

        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        resizeContent();
                    }
                });
        this.layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void resizeContent() {
        Rect contentAreaOfWindowBounds = new Rect();
        contentView.getWindowVisibleDisplayFrame(contentAreaOfWindowBounds);
        int newHeight = contentAreaOfWindowBounds.bottom - contentAreaOfWindowBounds.top;

        if (newHeight != previousHeight) {
            int heightDifference = contentView.getRootView().getHeight() - newHeight;

            // More than a quarter of the root height hidden means the keyboard is shown.
            if (heightDifference > (contentView.getRootView().getHeight() / 4)) {
                // Root 2000 and visible 1200 give a difference of 800, which is over 500, so the
                // height becomes 1200.
                layoutParams.height = contentView.getRootView().getHeight()
                        - heightDifference;
            } else {
                layoutParams.height = (contentView.getRootView().getHeight());
            }
            // Needed for the changed layoutParams height to take effect.
            contentView.requestLayout();

            previousHeight = newHeight;
        }
    }
}
