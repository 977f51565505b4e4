package app.text.render;

import android.graphics.RectF;

import org.nordavia.instatextview.textview.DMShowTextStickerView3;

/** Runnable that passes new bounds to a sticker view. */
public class StickerBoundsTask implements Runnable {
    public final DMShowTextStickerView3 view;
    public final RectF bounds;

    /**
     * Creates a runnable for applying bounds to the sticker view.
     *
     * @param view sticker view that owns the stickers
     * @param bounds current parent bounds
     */
    public StickerBoundsTask(DMShowTextStickerView3 view, RectF bounds) {
        this.view = view;
        this.bounds = bounds;
    }

    /** Applies the bounds to the sticker view. */
    @Override
    public void run() {
        // Only bounds are passed on. Sticker matrices and the cached lastWidth and lastHeight are
        // left untouched.
        DMShowTextStickerView3.applyBounds(view, bounds);
    }
}
