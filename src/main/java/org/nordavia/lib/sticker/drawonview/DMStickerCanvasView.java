/*
 * Draws a list of stickers in list order, so later entries appear on top, and lets the user
 * select, drag, scale and delete them by touch. Sticker.getMatrix gives each sticker's placement:
 * hit tests invert it and onDraw copies it into the content's matrix, while this class writes only
 * the transform's scale and move matrices. A down touch tries the selected sticker's handles
 * first, then the topmost sticker under the finger, which moves to the end of the list. A down
 * that hits nothing drops the selection and returns false, so the rest of that gesture goes to the
 * views below.
 */
package org.nordavia.lib.sticker.drawonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.image.sticker.core.Sticker;
import app.lib.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker layer over a picture. A touch on a sticker selects it and drags it; the selected
 * sticker shows a frame with a delete handle (top left) and a scale handle (bottom right).
 * Touches that hit no sticker pass through to the views below.
 */
public class DMStickerCanvasView extends View {

    /**
     * Gesture state: set on ACTION_DOWN and reset on up or cancel. ACTION_MOVE acts only in
     * MODE_MOVE or MODE_SCALE.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_SCALE = 2;

    public List<Sticker> stickers = new ArrayList<>();
    public Sticker selected;
    private int mode = MODE_NONE;
    /**
     * lastX and lastY hold the previous finger point of a drag. startDistance and startScale hold
     * the finger's distance from the sticker's centre and the sticker's scale matrix when a scale
     * drag begins, so every move rescales from that start instead of compounding.
     */
    private float lastX, lastY, startDistance;
    private final Matrix startScale = new Matrix();
    private final float handleRadius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DMStickerCanvasView(Context context) {
        this(context, null);
    }

    public DMStickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels: at density 2 the handles are drawn with a 24 px radius and respond
        // within 36 px.
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /** Adds a picture sticker in the middle of the canvas and selects it. */
    public Sticker addSticker(Bitmap bitmap) {
        return addSticker(new ImageLayer(bitmap));
    }

    /** Adds content centred on the canvas, shrunk to half its width if larger, and selects it. */
    public Sticker addSticker(BaseLayer content) {
        Sticker sticker = new Sticker(content);
        // Sizes are raised to at least 1, so the scale division below never divides by zero.
        float w = Math.max(content.getWidth(), 1);
        float h = Math.max(content.getHeight(), 1);
        float scale = 1f;
        // Example: on a 1000x800 canvas, 800x400 content is wider than 500, so the scale is 0.625
        // and the 500x250 result is placed at (250, 275). Before layout the width is 0, so the
        // scale stays 1 and the content is centred on the origin.
        if (getWidth() > 0 && w > getWidth() / 2f) {
            scale = getWidth() / 2f / w;
        }
        sticker.transform.scaleMatrix.setScale(scale, scale);
        sticker.transform.moveMatrix.setTranslate((getWidth() - w * scale) / 2f,
                (getHeight() - h * scale) / 2f);
        stickers.add(sticker);
        selected = sticker;
        invalidate();
        return sticker;
    }

    public void removeSticker(Sticker sticker) {
        stickers.remove(sticker);
        if (selected == sticker) {
            selected = null;
        }
        invalidate();
    }

    /** Drops the selection frame, e.g. before the picture is saved. */
    public void cancelSelected() {
        selected = null;
        invalidate();
    }

    public void setSurfaceVisibility(int visibility) {
        setVisibility(visibility);
    }

    /** The four corners of a sticker on the canvas: left-top, right-top, right-bottom, left-bottom. */
    private static float[] corners(Sticker sticker) {
        float w = sticker.content.getWidth();
        float h = sticker.content.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        sticker.getMatrix().mapPoints(pts);
        return pts;
    }

    private float[] center(Sticker sticker) {
        float[] c = {sticker.content.getWidth() / 2f, sticker.content.getHeight() / 2f};
        sticker.getMatrix().mapPoints(c);
        return c;
    }

    /**
     * A handle's touch area is 1.5 times its drawn radius.
     */
    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    private Sticker stickerAt(float x, float y) {
        // Searches from the end of the list, so the sticker drawn on top wins. The touch point is
        // mapped into content coordinates through the inverse matrix and tested against the
        // content box, widened by touchPadding on every side. A sticker whose matrix cannot be
        // inverted, such as one scaled to 0, is skipped.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            Matrix inverse = new Matrix();
            if (!sticker.getMatrix().invert(inverse)) {
                continue;
            }
            float[] p = {x, y};
            inverse.mapPoints(p);
            int pad = sticker.content.touchPadding;
            if (p[0] >= -pad && p[1] >= -pad && p[0] <= sticker.content.getWidth() + pad
                    && p[1] <= sticker.content.getHeight() + pad) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = MODE_NONE;
                if (selected != null) {
                    // Handles are checked before the sticker body, so a handle that sticks out
                    // past the sticker still responds, and delete (the first corner) wins over
                    // scale (the third corner) when both are in reach.
                    float[] pts = corners(selected);
                    if (near(x, y, pts[0], pts[1])) {
                        removeSticker(selected);
                        return true;
                    }
                    if (near(x, y, pts[4], pts[5])) {
                        float[] c = center(selected);
                        // The finger's distance from the centre at the start; later distances are
                        // divided by it to get the scale factor.
                        startDistance = (float) Math.hypot(x - c[0], y - c[1]);
                        startScale.set(selected.transform.scaleMatrix);
                        mode = MODE_SCALE;
                        return true;
                    }
                }
                Sticker hit = stickerAt(x, y);
                if (hit == null) {
                    if (selected != null) {
                        cancelSelected();
                    }
                    // Returning false for the down event means this view receives no further
                    // events of the gesture.
                    return false;
                }
                // the touched sticker comes to the front
                stickers.remove(hit);
                stickers.add(hit);
                selected = hit;
                mode = MODE_MOVE;
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE && selected != null) {
                    // Moves by the finger's change since the previous event, then makes the
                    // current point the new base.
                    selected.transform.moveMatrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (mode == MODE_SCALE && selected != null && startDistance > 0) {
                    float[] c = center(selected);
                    float distance = (float) Math.hypot(x - c[0], y - c[1]);
                    // Near the centre the ratio would shrink the sticker towards nothing, so
                    // distances within one handle radius are ignored. Example: a start distance of
                    // 100 and a distance of 150 give f = 1.5, applied to the saved start scale.
                    if (distance > handleRadius) {
                        float f = distance / startDistance;
                        // scale about the content's middle, so the sticker grows in place
                        float[] mid = {selected.content.getWidth() / 2f, selected.content.getHeight() / 2f};
                        // The pivot is the content's middle under the start scale, so postScale
                        // keeps that point fixed.
                        startScale.mapPoints(mid);
                        selected.transform.scaleMatrix.set(startScale);
                        selected.transform.scaleMatrix.postScale(f, f, mid[0], mid[1]);
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            // Each sticker's current placement is copied into its content before drawing, so
            // content draws with the latest drag and scale.
            sticker.content.matrix.set(sticker.getMatrix());
            sticker.content.draw(canvas);
        }
        // The contains check skips a selection that is no longer in the list.
        if (selected != null && stickers.contains(selected)) {
            float[] p = corners(selected);
            // Joins each corner to the next; (i + 2) % 8 wraps the last corner back to the first
            // to close the frame.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
            }
            // Red delete handle on the first corner and green scale handle on the third, the same
            // points onTouchEvent tests.
            handlePaint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], handleRadius, handlePaint);
            handlePaint.setColor(Color.GREEN);
            canvas.drawCircle(p[4], p[5], handleRadius, handlePaint);
        }
    }

    /** A picture sticker. */
    public static class ImageLayer extends BaseLayer {
        public Bitmap bitmap;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        public ImageLayer(Bitmap bitmap) {
            super(0);
            this.bitmap = bitmap;
        }

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null && !bitmap.isRecycled()) {
                paint.setAlpha(alpha);
                canvas.drawBitmap(bitmap, matrix, paint);
            }
        }

        @Override
        public int getWidth() {
            return bitmap == null ? 0 : bitmap.getWidth();
        }

        @Override
        public int getHeight() {
            return bitmap == null ? 0 : bitmap.getHeight();
        }
    }
}
