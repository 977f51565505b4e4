package app.text.render;

import android.graphics.RectF;

import org.nordavia.instatextview.textview.DMShowTextStickerView;

/** Runnable that passes new bounds to a sticker view. */
public class StickerBoundsRunnable implements Runnable {
    public final DMShowTextStickerView view;
    public final RectF bounds;

    /**
     * Creates a runnable for applying bounds to the sticker view.
     *
     * @param view sticker view that owns the stickers
     * @param bounds current parent bounds
     */
    public StickerBoundsRunnable(DMShowTextStickerView view, RectF bounds) {
        this.view = view;
        this.bounds = bounds;
    }

    /** Applies the bounds to the sticker view. */
    @Override
    public void run() {
        // This only applies the bounds. Stickers are not moved and lastWidth and lastHeight stay
        // unchanged, so a later fit run still scales from the older cached size.
        DMShowTextStickerView.applyBounds(view, bounds);
    }
}
