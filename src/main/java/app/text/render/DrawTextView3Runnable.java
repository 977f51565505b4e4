package app.text.render;

import org.nordavia.instatextview.textview.DMInstaTextView3;
import org.nordavia.lib.text.DMTextDrawer;

/**
 * Adds text to a text-sticker content view and applies the background resource when one is set.
 */
public class DrawTextView3Runnable implements Runnable {
    public final DMInstaTextView3 view;
    public final DMTextDrawer drawer;

    /**
     * Creates a runnable for drawing text in a text-sticker view.
     *
     * @param view text-sticker view that contains the content view
     * @param drawer drawer used to render the text
     */
    public DrawTextView3Runnable(DMInstaTextView3 view, DMTextDrawer drawer) {
        this.view = view;
        this.drawer = drawer;
    }

    /** Notifies the listener, adds the text, and applies the background resource if present. */
    @Override
    public void run() {
        if (view.contentView != null) {
            try {
                // The listener is notified before the text is added. Because exceptions are
                // swallowed, a failing listener also skips addText and the background.
                if (view.textListener != null) {
                    view.textListener.onAddText();
                }
                view.contentView.addText(drawer);
                // The background is applied after addText, and only when bgRes is set. Otherwise
                // the existing background is left as is.
                if (view.bgRes != null) {
                    view.contentView.setBgRes(view.bgRes);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
