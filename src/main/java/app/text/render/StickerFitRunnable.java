package app.text.render;

import android.graphics.RectF;

import app.image.sticker.core.Sticker;
import org.nordavia.instatextview.textview.DMShowTextStickerView3;
import org.nordavia.lib.sticker.drawonview.DMStickerCanvasView;

/** Moves stickers proportionally into new view bounds and updates the cached parent size. */
public class StickerFitRunnable implements Runnable {
    public final DMShowTextStickerView3 view;
    public final RectF bounds;

    /**
     * Creates a runnable for clamping sticker matrices to the current view bounds.
     *
     * @param view sticker view that owns the stickers
     * @param bounds current parent bounds
     */
    public StickerFitRunnable(DMShowTextStickerView3 view, RectF bounds) {
        this.view = view;
        this.bounds = bounds;
    }

    /** Scales and clamps sticker translations and stores the latest parent dimensions. */
    @Override
    public void run() {
        DMStickerCanvasView canvasView = view.stickerCanvasView;
        if (canvasView == null) {
            return;
        }
        // A zero cached size means there is nothing to scale from, which avoids dividing by zero.
        // The stickers stay put and only the size is cached.
        if (!(view.lastWidth == 0.0f || view.lastHeight == 0.0f)) {
            for (Sticker sticker : canvasView.getStickers()) {
                // When both cached sides are under 400, pinned stickers are skipped while the
                // other stickers are still moved.
                if (sticker.content.pinned && (view.lastWidth < 400.0f && view.lastHeight < 400.0f)) {
                    continue;
                }

                float[] moveValues = new float[9];
                sticker.transform.moveMatrix.getValues(moveValues);
                // Indices 2 and 5 are the matrix translation. Example: lastHeight 800, new height
                // 400 and y 300 give y 150.
                float translateX = (moveValues[2] * bounds.width()) / view.lastWidth;
                float translateY = (moveValues[5] * bounds.height()) / view.lastHeight;

                // Positions below 0 become 0. Positions beyond the side become side minus one
                // seventh; for example, a height of 1400 gives 1200.
                if (translateX < 0.0f) {
                    translateX = 0.0f;
                }
                if (translateY < 0.0f) {
                    translateY = 0.0f;
                }

                if (translateX > bounds.width()) {
                    translateX = bounds.width() - (bounds.width() / 7.0f);
                }
                if (translateY > bounds.height()) {
                    translateY = bounds.height() - (bounds.height() / 7.0f);
                }

                sticker.transform.moveMatrix.setTranslate(translateX, translateY);
            }
        }
        // The cached size changes only after applyBounds, which becomes the base ratio for the
        // next fit.
        DMShowTextStickerView3.applyBounds(view, bounds);
        DMShowTextStickerView3 textStickerView = view;
        textStickerView.lastWidth = bounds.width();
        textStickerView.lastHeight = bounds.height();
    }
}
