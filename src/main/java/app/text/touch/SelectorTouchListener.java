package app.text.touch;

import android.view.MotionEvent;
import android.view.View;

import org.nordavia.instatextview.utils.DMSelectorImageView;

/** Switches the selector image between its pressed and normal images on touch. */
public class SelectorTouchListener implements View.OnTouchListener {
    public final DMSelectorImageView view;

    /**
     * Creates a listener for the selector image view.
     *
     * @param view selector image view to update
     */
    public SelectorTouchListener(DMSelectorImageView view) {
        this.view = view;
    }

    /** Shows the pressed image on touch down and restores the normal image on touch up. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (view.selectorEnabled) {

            // Masking with 255 drops the pointer index bits, so multi-touch variants of down and
            // up still match.
            switch (event.getAction() & 255) {
                case MotionEvent.ACTION_DOWN:
                    this.view.setPressedImage();
                    break;
                case MotionEvent.ACTION_UP:
                    // A resource id takes precedence over a path. If neither is set, the pressed
                    // image stays after release. ACTION_CANCEL is not handled either.
                    if (this.view.normalResId != 0) {
                        this.view.setImageRes(this.view.normalResId);
                    } else if (this.view.normalSource != null) {
                        this.view.setImagePath(this.view.normalPath);
                    }
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so click handling on the view still runs.
        return false;
    }
}
