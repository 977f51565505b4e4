package app.text.render;

import org.nordavia.instatextview.textview.DMInstaTextView;
import org.nordavia.lib.text.DMTextDrawer;

/** Runnable that adds the drawer's text to the text view and clears its pending flag. */
public class TextDrawRunnable implements Runnable {
    public final DMInstaTextView textView;
    public final DMTextDrawer drawer;

    /**
     * Creates a runnable that adds the text for the given text view and drawer.
     *
     * @param textView text view containing the text
     * @param drawer drawer used to render the text
     */
    public TextDrawRunnable(DMInstaTextView textView, DMTextDrawer drawer) {
        this.textView = textView;
        this.drawer = drawer;
    }

    /** Adds the text and clears the pending flag. */
    @Override
    public void run() {
        // contentView must be non-null here; there is no check.
        textView.contentView.addText(drawer);
        // This is cleared only after addText returns. If addText throws, addingText stays true.
        textView.addingText = false;
    }
}
