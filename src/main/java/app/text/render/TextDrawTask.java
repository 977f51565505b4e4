package app.text.render;

import org.nordavia.instatextview.textview.DMInstaTextView3;
import org.nordavia.lib.text.DMTextDrawer;

/** Runnable that adds text to the content view and clears the pending flag. */
public class TextDrawTask implements Runnable {
    public final DMInstaTextView3 view;
    public final DMTextDrawer drawer;

    /**
     * Creates a runnable for drawing the provided text drawer.
     *
     * @param view text-sticker view that owns the content view
     * @param drawer drawer used to render the text
     */
    public TextDrawTask(DMInstaTextView3 view, DMTextDrawer drawer) {
        this.view = view;
        this.drawer = drawer;
    }

    /** Adds the text and clears the pending flag. */
    @Override
    public void run() {
        // Unlike the other draw runnables, this does not check contentView for null. The view must
        // already hold a content view.
        view.contentView.addText(drawer);
        // If addText throws, addingText stays true.
        view.addingText = false;
    }
}
