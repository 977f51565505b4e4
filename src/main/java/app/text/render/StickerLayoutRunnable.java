package app.text.render;

import android.graphics.RectF;

import app.image.sticker.core.Sticker;
import org.nordavia.instatextview.textview.DMShowTextStickerView;
import org.nordavia.lib.sticker.drawonview.DMStickerCanvasView;

/** Moves stickers proportionally into new view bounds and updates the cached parent size. */
public class StickerLayoutRunnable implements Runnable {
    public final DMShowTextStickerView view;
    public final RectF bounds;

    /**
     * Creates a runnable for fitting stickers inside the current view bounds.
     *
     * @param view sticker view that owns the stickers
     * @param bounds current parent bounds
     */
    public StickerLayoutRunnable(DMShowTextStickerView view, RectF bounds) {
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
        // A zero cached size means no earlier bounds are known. Scaling is skipped, which avoids
        // dividing by zero, and only the size is cached.
        if (!(view.lastWidth == 0.0f || view.lastHeight == 0.0f)) {
            for (Sticker sticker : canvasView.getStickers()) {
                // When both cached sides are under 400, pinned stickers keep their position while
                // the other stickers are still moved.
                if (sticker.content.pinned && (view.lastWidth < 400.0f && view.lastHeight < 400.0f)) {
                    continue;
                }

                float[] moveValues = new float[9];
                sticker.transform.moveMatrix.getValues(moveValues);
                // Indices 2 and 5 of an android Matrix are its x and y translation. Example:
                // lastWidth 500, new width 1000 and x 100 give x 200.
                float translateX = (moveValues[2] * bounds.width()) / view.lastWidth;
                float translateY = (moveValues[5] * bounds.height()) / view.lastHeight;

                // Negative positions clamp to 0. Positions past the far edge move to six sevenths
                // of the side; for example, a width of 700 gives 600.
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

                // setTranslate replaces the whole move matrix, so any scale or rotation stored in
                // it is reset.
                sticker.transform.moveMatrix.setTranslate(translateX, translateY);
            }
        }
        // The cached size is updated after applyBounds, so applyBounds still sees the previous
        // size if it reads it.
        DMShowTextStickerView.applyBounds(view, bounds);
        DMShowTextStickerView textStickerView = view;
        textStickerView.lastWidth = bounds.width();
        textStickerView.lastHeight = bounds.height();
    }
}
