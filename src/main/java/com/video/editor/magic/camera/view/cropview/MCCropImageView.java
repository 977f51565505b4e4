/*
 * Keeps two rectangles in view coordinates: imageRect, where the fitted picture is drawn, and
 * cropRect, the frame, which the touch code keeps inside imageRect. onLayout recomputes imageRect
 * and refits the frame through setRatio when the picture's placement changes; touches then move
 * the frame or one corner, and getCroppedBitmap maps the frame back to bitmap pixels. onDraw
 * darkens everything outside the frame and draws the overlay on the frame's bounds.
 */
package com.video.editor.magic.camera.view.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.crop2.CropOverlayDrawable;

/**
 * Shows the picture with a crop frame (CropOverlayDrawable) over it. Dragging a corner resizes
 * the frame, dragging inside moves it; a ratio keeps the frame's aspect.
 */
public class MCCropImageView extends AppCompatImageView {

    public CropOverlayDrawable overlay;
    public final RectF cropRect = new RectF();
    public final RectF imageRect = new RectF();
    /**
     * Both 0 means free; otherwise setRatio and moveCorner keep the frame at width:height.
     */
    public int ratioWidth;
    public int ratioHeight;
    /** 0 moves the frame, 1 to 4 are the corners top-left, top-right, bottom-left, bottom-right. */
    private int dragMode = -1;
    private float lastX, lastY;

    public MCCropImageView(Context context) {
        this(context, null);
    }

    public MCCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        overlay = new CropOverlayDrawable(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // The drawable's own size is mapped through the image matrix and shifted by the padding to
        // find where the picture sits in the view.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        // Only a changed placement resets the frame, so ordinary relayouts keep the user's frame;
        // a change discards it and refits the current ratio.
        if (!bounds.equals(imageRect)) {
            imageRect.set(bounds);
            setRatio(ratioWidth, ratioHeight);
        }
    }

    /** Fits the largest centred frame of width:height into the picture; 0, 0 frees the ratio. */
    public void setRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        if (width <= 0 || height <= 0) {
            cropRect.set(imageRect);
        } else {
            float w = imageRect.width();
            // Example: a 1000 by 800 picture at 9:16 gives h = 1777.8, too tall, so h becomes 800
            // and w 450, a centred 450 by 800 frame.
            float h = w * height / width;
            if (h > imageRect.height()) {
                h = imageRect.height();
                w = h * width / height;
            }
            cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
                    imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        }
        invalidate();
    }

    /** The part of the picture inside the frame. */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || imageRect.isEmpty()) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // One scale serves both axes because FIT_CENTER keeps the aspect; a 2000-pixel-wide bitmap
        // shown 1000 wide gives 2, so a frame 100 from the picture's left starts at bitmap x 200.
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.max(0, Math.round((cropRect.left - imageRect.left) * scale));
        int y = Math.max(0, Math.round((cropRect.top - imageRect.top) * scale));
        // The clamps keep the region inside the bitmap despite rounding; a region left empty gives
        // null.
        int w = Math.min(bitmap.getWidth() - x, Math.round(cropRect.width() * scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(cropRect.height() * scale));
        if (w <= 0 || h <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        canvas.save();
        // The DIFFERENCE clip leaves the frame undimmed while the translucent black covers the
        // rest.
        canvas.clipRect(cropRect, android.graphics.Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        Rect rect = new Rect();
        cropRect.round(rect);
        overlay.setBounds(rect);
        overlay.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float slop = overlay.getHandleWidth();
                dragMode = -1;
                float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                        {cropRect.left, cropRect.bottom}, {cropRect.right, cropRect.bottom}};
                // Corners are tested in order and a later hit overwrites an earlier one, so where
                // corner zones overlap on a small frame the later corner wins.
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[i][0]) < slop && Math.abs(y - corners[i][1]) < slop) {
                        dragMode = i + 1;
                    }
                }
                if (dragMode < 0 && cropRect.contains(x, y)) {
                    dragMode = 0;
                }
                lastX = x;
                lastY = y;
                // A down outside the frame and its handles returns false, so the rest of that
                // gesture isn't delivered here.
                return dragMode >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0) {
                    // Each delta is clamped to the room between frame and picture edges; a frame
                    // 30 from the right edge dragged 50 to the right moves only 30.
                    float dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, x - lastX));
                    float dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else if (dragMode > 0) {
                    moveCorner(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            // Up, cancel and any other action end the drag.
            default:
                dragMode = -1;
                return true;
        }
    }

    private void moveCorner(float x, float y) {
        float min = overlay.getHandleWidth() * 2;
        boolean left = dragMode == 1 || dragMode == 3;
        boolean top = dragMode == 1 || dragMode == 2;
        // The corner opposite the dragged one stays fixed; width and height are the pointer's
        // distance from it, capped by the room to the picture edge and floored at two handle
        // widths.
        float fixedX = left ? cropRect.right : cropRect.left;
        float fixedY = top ? cropRect.bottom : cropRect.top;
        float w = Math.max(min, Math.min(Math.abs(x - fixedX), left ? fixedX - imageRect.left : imageRect.right - fixedX));
        float h = Math.max(min, Math.min(Math.abs(y - fixedY), top ? fixedY - imageRect.top : imageRect.bottom - fixedY));
        if (ratioWidth > 0 && ratioHeight > 0) {
            // With a ratio the width leads and the height follows, then both shrink if the height
            // runs out; at 1:1 a width of 300 with 200 of vertical room gives 200 by 200.
            h = w * ratioHeight / ratioWidth;
            float maxH = top ? fixedY - imageRect.top : imageRect.bottom - fixedY;
            if (h > maxH) {
                h = maxH;
                w = h * ratioWidth / ratioHeight;
            }
        }
        cropRect.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY, left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
    }
}
