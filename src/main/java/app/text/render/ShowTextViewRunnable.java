package app.text.render;

import android.view.View;

import org.nordavia.instatextview.textview.DMInstaTextView3;

/** Hides the sticker surface and makes the text content view visible. */
public class ShowTextViewRunnable implements Runnable {
    public final DMInstaTextView3 view;

    /**
     * Creates a runnable for the text-sticker content view.
     *
     * @param view text view whose content view is shown
     */
    public ShowTextViewRunnable(DMInstaTextView3 view) {
        this.view = view;
    }

    /** Updates the visibility of the sticker surface and the content view. */
    @Override
    public void run() {
        // Only contentView is checked. If stickerView is null, the call throws inside the try, the
        // exception is swallowed, and the content view stays hidden.
        if (view.contentView != null) {
            try {
                // The sticker surface is hidden before the content view is shown.
                view.stickerView.setSurfaceVisibility(View.INVISIBLE);
                view.contentView.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        }
    }
}
