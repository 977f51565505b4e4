package app.text.render;

import android.graphics.RectF;

import app.image.sticker.core.Sticker;
import org.nordavia.instatextview.textview.DMShowTextStickerView;
import org.nordavia.lib.sticker.drawonview.DMStickerCanvasView;

/** Shifts and scales all stickers to follow new view bounds. */
public class StickerScaleRunnable implements Runnable {
    public final DMShowTextStickerView view;
    public final float dy;
    public final RectF bounds;
    public final float scale;

    /**
     * Creates a runnable that shifts and scales the stickers.
     *
     * @param view sticker view that owns the stickers
     * @param dy vertical offset added to each sticker
     * @param bounds current parent bounds
     * @param scale scale factor applied to sticker matrices
     */
    public StickerScaleRunnable(DMShowTextStickerView view, float dy, RectF bounds, float scale) {
        this.view = view;
        this.dy = dy;
        this.bounds = bounds;
        this.scale = scale;
    }

    /** Updates sticker translations and scale matrices, then caches the new parent dimensions. */
    @Override
    public void run() {
        DMStickerCanvasView canvasView = view.stickerCanvasView;
        if (canvasView == null) {
            return;
        }
        // A zero cached size skips the shift, which avoids dividing by zero. Only the new size is
        // cached.
        if (!(view.lastWidth == 0.0f || view.lastHeight == 0.0f)) {
            for (Sticker sticker : canvasView.getStickers()) {
                // When both cached sides are under 400, pinned stickers are skipped while the
                // other stickers are still shifted and scaled.
                if (sticker.content.pinned && (view.lastWidth < 400.0f && view.lastHeight < 400.0f)) {
                    continue;
                }

                float[] moveValues = new float[9];
                float[] scaleValues = new float[9];
                sticker.transform.moveMatrix.getValues(moveValues);
                sticker.transform.scaleMatrix.getValues(scaleValues);

                // The y position gets the fixed offset dy and is not scaled. The x position is
                // scaled by the width ratio; for example, 100 becomes 200 when the width goes from
                // 500 to 1000. Neither is clamped.
                float translateY = moveValues[5] + dy;
                float translateX = (moveValues[2] * bounds.width()) / view.lastWidth;
                sticker.transform.moveMatrix.setTranslate(translateX, translateY);

                // Indices 0 and 4 are the x and y scale. Each call multiplies the current scale,
                // so repeated runs compound: 2 × 1.5 gives 3.
                scaleValues[0] = scaleValues[0] * scale;
                scaleValues[4] = scaleValues[4] * scale;
                // setScale replaces the whole matrix, dropping any translation or skew it held.
                sticker.transform.scaleMatrix.setScale(scaleValues[0], scaleValues[4]);
            }
        }
        DMShowTextStickerView.applyBounds(view, bounds);
        DMShowTextStickerView textStickerView = view;
        // This is cached after applyBounds, which is the ratio base for the next run.
        textStickerView.lastWidth = bounds.width();
        textStickerView.lastHeight = bounds.height();
    }
}
