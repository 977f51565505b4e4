/*
 * Turns touch gestures into strokes on an off-screen bitmap that onDraw copies to the screen. A
 * finger-down starts a new Path, each move extends it and paints it onto canvas with the brush or
 * eraser paint, and finger-up records it as a Stroke in undoStack and empties redoStack. Touches
 * are refused until canvas exists; after a size change the init task runs again and every kept
 * stroke is replayed onto the canvas.
 */
package com.video.editor.magic.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.paint.PaintViewInitTask;

import java.util.LinkedList;

/**
 * Transparent drawing layer of the scrawl screen. Each finished stroke is drawn into bitmap and
 * kept in undoStack, so Undo/Redo can replay them.
 */
public class PaintView extends View {

    public Paint brushPaint;
    public Paint eraserPaint;
    /**
     * Finished strokes in drawing order; onSizeChanged replays them front to back, so the order
     * decides which strokes cover others.
     */
    public LinkedList<Stroke> undoStack = new LinkedList<>();
    public LinkedList<Stroke> redoStack = new LinkedList<>();
    public Canvas canvas;
    public Bitmap bitmap;
    public boolean eraserMode;
    public Path path;

    public static class Stroke {
        public Path path;
        public Paint paint;
    }

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushPaint = createPaint();
        brushPaint.setColor(Color.BLUE);
        eraserPaint = createPaint();
        // CLEAR turns the bitmap's pixels under the eraser transparent instead of painting a
        // colour over them.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private static Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Brush and eraser share this round 20-pixel style, so their lines have the same width and
        // ends.
        paint.setStrokeWidth(20);
        return paint;
    }

    public void setEraserModel(boolean eraser) {
        eraserMode = eraser;
    }

    public void setPaintColor(int color) {
        brushPaint.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // The replay loop below draws on canvas straight after this task runs; a zero width or
            // height skips both and keeps the old canvas.
            new PaintViewInitTask(this).run();
            // a new canvas holds only what the kept strokes draw
            for (Stroke stroke : undoStack) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first usable size change there is no canvas; returning false refuses the
        // gesture, so its later events don't arrive here.
        if (canvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // path is null once a stroke has finished, so a move without a preceding down
                // draws nothing.
                if (path != null) {
                    path.lineTo(x, y);
                    // The whole path so far is drawn again on each move, not only the new segment.
                    canvas.drawPath(path, eraserMode ? eraserPaint : brushPaint);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (path != null) {
                    path.lineTo(x, y);
                    Stroke stroke = new Stroke();
                    stroke.path = path;
                    // The paint is copied so a later colour change or eraser switch doesn't alter
                    // how this stroke replays.
                    stroke.paint = new Paint(eraserMode ? eraserPaint : brushPaint);
                    canvas.drawPath(stroke.path, stroke.paint);
                    undoStack.add(stroke);
                    // a new stroke ends the redo history
                    redoStack.clear();
                    path = null;
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
