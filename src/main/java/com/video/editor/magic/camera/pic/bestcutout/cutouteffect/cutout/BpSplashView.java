/*
 * A zoomable image view where one-finger strokes paint into, or erase from, a mask layer
 * (resultBitmap) that sits over a source bitmap. onTouch maps screen touches into unscaled view
 * coordinates through imageBounds, records each stroke as a MaskPathRecorder in the path lists,
 * and calls invalidate. onDraw then replays strokes into resultBitmap through layerCanvas and
 * composites it over the source: either tinted by filterPaint, or as a cut-out when showResult is
 * on. Pinch gestures and move mode change scale and translation, and updateMatrix folds these into
 * imageMatrix and imageBounds. While a stroke is drawn, onDraw also paints a round magnifier into
 * magnifierCanvas, and onTouch positions the cursor and preview views of the BpSplashContainerView
 * behind touchListener. setBitmaps must be given a live source bitmap before anything but the base
 * image is drawn.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.cutout.mask.MaskPathRecorder;
import app.cutout.mask.SplashFadeOutListenerA;
import app.cutout.mask.SplashFadeOutListenerB;
import app.image.loader.util.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Touch handling and drawing share the fields below, with no locking: onTouch writes the gesture
 * state and onDraw reads it on the next frame.
 */
public class BpSplashView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * Receives the view's state changes. Each callback except onPathUpdated fires only while the
     * matching notified flag is false, and the flag is set (or, for results, cleared) before the
     * call, so repeated moves do not repeat a notification.
     */
    public interface ControlStateListener {
        void onDrawingChanged(boolean drawing);

        void onMovingChanged(boolean moving);

        void onPathUpdated();

        void onResultChanged(boolean result);

        void onStartChanged(boolean started);
    }

    /**
     * onTouch casts it to BpSplashContainerView.MagnifierTouchHandler.
     */
    public interface ColorSplashTouchListener {
        /**
         * Receives the view's own currentPoint object in unscaled view coordinates, and later
         * touches overwrite that object.
         */
        void onTouchEnd(PointF point);
    }

    /**
     * Static, so every instance of this view shares the last value given to setAddMode.
     */
    public static boolean addMode = true;
    /**
     * Static, so each constructor call replaces the paint for all instances. Its xfermode and mask
     * filter carry the current add/erase mode and edge style between calls.
     */
    public static Paint strokePaint;
    public Bitmap sourceBitmap;
    public Context context;
    public Canvas magnifierCanvas = null;
    public ControlStateListener controlListener;
    public Bitmap magnifierBitmap = null;
    public ColorSplashTouchListener touchListener;
    /**
     * Holds every stroke since the list was last cleared, in drawing order. A full replay in
     * onDraw redraws all of them over the mask.
     */
    public ArrayList<MaskPathRecorder> finishedPaths = new ArrayList<>();
    /**
     * Each new stroke is appended and then, once the size reaches maxRecentPaths (2), the oldest
     * is removed. As a result the list holds just the newest stroke after each stroke starts.
     */
    public ArrayList<MaskPathRecorder> recentPaths = new ArrayList<>();
    public ArrayList<MaskPathRecorder> pendingPaths = new ArrayList<>();
    public boolean redrawPending = false;
    public int maxRecentPaths = 2;
    public MaskPathRecorder currentPath = null;
    /**
     * Holds only the segments added since the last frame. onDraw draws it, resets it, and moves it
     * to currentPoint, so each frame paints just the new piece of the stroke.
     */
    public MaskPathRecorder previewPath = new MaskPathRecorder();
    public int strokeWidth = 30;
    public int paintStyle = 1;
    /**
     * Set to 1 on touch down, 2 on each stroke segment, 3 on up or pointer up, and 0 by onDraw
     * after it has drawn the magnifier once for state 1. The magnifier is drawn only in states 1
     * and 2.
     */
    public int touchState = 3;
    /**
     * onDraw compares this with 1 (replay recentPaths) and 2 (let a full replay clear
     * redrawPending), and resets it to 0 after every drawing pass.
     */
    public int drawMode = 0;
    public int brushMode = 1;
    public boolean multiTouch = false;
    public boolean hasMoved = false;
    public PointF lastTouch = new PointF();
    public PointF midPoint = new PointF();
    public PointF currentPoint = new PointF();
    /**
     * Zoom is kept as a committed scale plus a pending scaleDelta from the current pinch. Touch
     * down and pointer down fold the delta into scale.
     */
    public float scaleDelta = 0.0f;
    public float defaultScale = 1.0f;
    public float scale = 1.0f;
    public float lastSpan2 = 0.0f;
    public float[] pivotOffset = {0.0f, 0.0f};
    public float[] translation = {0.0f, 0.0f};
    /**
     * Left, top, right and bottom of the view rectangle after mapping through imageMatrix, which
     * is the image's screen rectangle used to convert touches.
     */
    public float[] imageBounds = new float[4];
    public float currentScale = 1.0f;
    public float rotation = 0.0f;
    public Bitmap circleBitmap;
    public boolean needsMatrixInit = true;
    public int touchCount = 0;
    public boolean moveMode = false;
    public boolean blackAndWhite = false;
    public boolean addModeActive = false;
    public boolean showResult = false;
    public boolean drawEnabled = true;
    public Paint eraserPaint;
    public Paint circlePaint;
    public Paint bitmapPaint;
    public Paint filterPaint;
    public Bitmap maskBitmap;
    public Bitmap resultBitmap;
    public Canvas layerCanvas;
    public Matrix imageMatrix;
    public float downX;
    public float downY;
    /**
     * Replaced in initPaints by the platform's scaled touch slop. A stroke starts only once the
     * finger has moved further than this from the down point.
     */
    public float touchSlop = 3.0f;

    /**
     * Set when a second finger lands, and blocks stroke drawing until the final ACTION_UP clears
     * it, so a pinch never leaves a mark.
     */
    public boolean pointerDown = false;
    public boolean notifiedStart = false;
    public boolean notifiedResult = false;
    public boolean notifiedDrawing = false;
    public boolean notifiedMoving = false;

    public BpSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public BpSplashView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    /**
     * Resets a layer to the stored mask: it clears the canvas to transparent and copies maskBitmap
     * at the origin. If the mask is null or recycled, the canvas is left untouched.
     */
    public final void drawMask(Canvas canvas) {
        Bitmap mask = maskBitmap;
        if (mask != null && !mask.isRecycled()) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, null);
        }
    }

    /**
     * Builds the paints and loads the round overlay bitmap. It also configures the view for matrix
     * scaling and registers this view as its own touch listener.
     */
    public final void initPaints() {
        strokePaint = new Paint();
        strokePaint.setColor(Color.BLUE);
        strokePaint.setStrokeWidth((float) strokeWidth);
        strokePaint.setAlpha(255);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        eraserPaint = new Paint();
        eraserPaint.setAntiAlias(true);
        eraserPaint.setDither(true);
        eraserPaint.setStyle(Paint.Style.FILL);
        eraserPaint.setStrokeWidth(1.0f);
        eraserPaint.setColor(Color.BLUE);
        // DST_IN keeps the destination only where the drawn source is opaque. The magnifier uses
        // this with a filled-circle bitmap to cut its square down to a circle.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        bitmapPaint = new Paint();
        bitmapPaint.setDither(true);
        bitmapPaint.setAntiAlias(true);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.BLUE);
        circlePaint.setStrokeWidth(5.0f);

        filterPaint = new Paint();
        // A 4x5 color matrix. filterPaint applies it when the mask layer is drawn over the source
        // image.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{0.0f, 0.0f, 0.0f, 0.957f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.69f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f});
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        filterPaint.setColorFilter(filter);
        filterPaint.setColor(Color.BLUE);
        filterPaint.setAntiAlias(true);

        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
        // With MATRIX scale type the view draws its image through the matrix obtained below, so
        // changes made in updateMatrix move the base image too.
        setScaleType(ImageView.ScaleType.MATRIX);

        // If decoding fails, circleBitmap stays null and onDraw skips the overlay.
        try {
            circleBitmap = BitmapFactory.decodeResource(
                    context.getResources(),
                    com.photo.editor.magic.pic.effect.R.drawable.splash_circle);
        } catch (Throwable th) {
            th.printStackTrace();
        }

        imageMatrix = getImageMatrix();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Null-safe recycle. Errors are printed and swallowed so that a failed release does not
     * interrupt drawing.
     */
    public final void recycleBitmap(Bitmap bitmap) {
        try {
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Rebuilds imageMatrix from scale + scaleDelta and translation, then maps the view rectangle
     * into imageBounds for touch conversion. The combined zoom is clamped to 0.5–10. When clamped,
     * it is committed to scale and the pending delta is zeroed: for example, scale 9.8 with delta
     * 0.5 gives 10.3, which becomes scale 10 and delta 0.
     */
    public void updateMatrix() {
        imageBounds[0] = 0.0f;
        imageBounds[1] = 0.0f;
        imageBounds[2] = (float) getWidth();
        imageBounds[3] = (float) getHeight();
        float appliedScale = (float) (scale + scaleDelta);
        if (appliedScale < 0.5f) {
            appliedScale = 0.5f;
            scale = 0.5f;
            scaleDelta = 0.0f;
        }
        if (appliedScale > 10.0f) {
            appliedScale = 10.0f;
            scale = 10.0f;
            scaleDelta = 0.0f;
        }
        // Scaling about the view centre keeps the image centred while zooming; translation is
        // applied after it, in screen pixels.
        imageMatrix.setScale(appliedScale, appliedScale, imageBounds[2] / 2.0f, imageBounds[3] / 2.0f);
        imageMatrix.postTranslate(translation[0], translation[1]);
        imageMatrix.mapPoints(imageBounds);
        currentScale = appliedScale;
    }

    /**
     * Installs the source and mask. A null or recycled source clears sourceBitmap and returns
     * early, leaving maskBitmap as given. A null mask is replaced by a blank bitmap of source
     * size. Any old resultBitmap is recycled and a new one of source size is started from the
     * mask.
     */
    public void setBitmaps(Bitmap source, Bitmap mask) {
        sourceBitmap = source;
        maskBitmap = mask;
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            sourceBitmap = null;
            return;
        }
        if (mask == null) {
            maskBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
            resultBitmap = null;
        }
        resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(resultBitmap);
        drawMask(layerCanvas);
    }

    /**
     * Distance between the first two pointers. It needs at least two pointers in the event.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((double) ((x * x) + (y * y)));
    }

    /**
     * Returns a new source-sized bitmap holding the source kept only where resultBitmap is opaque
     * (DST_IN), drawn with identity matrices. It needs sourceBitmap and resultBitmap to be set.
     */
    public Bitmap getForeResultBitmap() {
        Bitmap bmp = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // The offscreen layer keeps DST_IN from reaching into anything outside this composite.
        int saveCount = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), null, 31);
        strokePaint.setXfermode(null);
        canvas.drawBitmap(sourceBitmap, new Matrix(), strokePaint);
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(resultBitmap, new Matrix(), strokePaint);
        // The loop borrowed strokePaint, so its xfermode is put back to match brushMode (none to
        // add, CLEAR to erase) for the next strokes drawn in onDraw.
        if (brushMode == 1) {
            strokePaint.setXfermode(null);
        } else {
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        canvas.restoreToCount(saveCount);
        return bmp;
    }

    /**
     * Returns the live layer rather than a copy, so later strokes keep changing it.
     */
    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        {
            try {
                // The base draw is wrapped on its own so that a failure there still lets the mask
                // and magnifier be drawn.
                super.onDraw(canvas);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        try {
            // When drawing is disabled, only the base image from super.onDraw appears.
            if (!drawEnabled) {
                return;
            }
            // Result mode shows the cut-out: source pixels kept where the mask layer is opaque,
            // composited in a saved layer with DST_IN. No strokes are replayed in this mode.
            if (showResult) {
                if (needsMatrixInit) {
                    needsMatrixInit = false;
                    updateMatrix();
                }
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    // Recreates the layer from the mask if it was recycled or never built, for
                    // example when setBitmaps was not given a fresh one.
                    if (resultBitmap == null || resultBitmap.isRecycled()) {
                        resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        layerCanvas = new Canvas(resultBitmap);
                        drawMask(layerCanvas);
                    }
                    if (resultBitmap != null && !resultBitmap.isRecycled()) {
                        int saveCount = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), null, 31);
                        canvas.drawBitmap(sourceBitmap, imageMatrix, strokePaint);
                        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        canvas.drawBitmap(resultBitmap, imageMatrix, strokePaint);
                        // The xfermode is cleared so the next source draw with strokePaint is not
                        // itself DST_IN.
                        strokePaint.setXfermode(null);
                        canvas.restoreToCount(saveCount);
                    }
                }
            } else {
                // Black-and-white mode puts a black background under the mask layer and draws the
                // layer unfiltered on its own (see below).
                if (blackAndWhite) {
                    canvas.drawColor(Color.BLACK);
                } else {
                    canvas.drawColor(Color.TRANSPARENT);
                }
                if (needsMatrixInit) {
                    needsMatrixInit = false;
                    updateMatrix();
                }
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    if (resultBitmap == null || resultBitmap.isRecycled()) {
                        resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        layerCanvas = new Canvas(resultBitmap);
                        drawMask(layerCanvas);
                    }
                    if (resultBitmap != null && !resultBitmap.isRecycled()) {
                        // Strokes are not replayed during a pinch or in move mode, so panning and
                        // zooming never add to the mask.
                        if (!multiTouch && !moveMode) {
                            ArrayList<MaskPathRecorder> pathsToDraw = recentPaths;
                            int oldStyle = paintStyle;
                            // Full replay: reset the layer to the mask and redraw every finished
                            // stroke with its own edge style, width and add/erase mode. It is used
                            // after strokes change in a way that an incremental draw cannot show.
                            if (redrawPending) {
                                drawMask(layerCanvas);
                                Iterator<MaskPathRecorder> iterator = finishedPaths.iterator();
                                while (iterator.hasNext()) {
                                    MaskPathRecorder path = iterator.next();
                                    if (path != null && !path.isEmpty()) {
                                        int style = path.fillMode;
                                        setPaintEdgeStyle(style);
                                        // Soft-edged strokes are drawn 5 units thinner, but never
                                        // below 1: brushSize 20 gives 15, and brushSize 4 gives 1.
                                        if (style == 2) {
                                            float w = path.brushSize - 5.0f;
                                            if (w < 1.0f) {
                                                w = 1.0f;
                                            }
                                            strokePaint.setStrokeWidth(w);
                                        } else {
                                            strokePaint.setStrokeWidth(path.brushSize);
                                        }
                                        // strokeMode 1 paints normally. Any other value clears the
                                        // layer (CLEAR), which erases the mask under the path.
                                        if (path.strokeMode == 1) {
                                            strokePaint.setXfermode(null);
                                        } else {
                                            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                                        }
                                        layerCanvas.drawPath(path, strokePaint);
                                    }
                                }
                                // Put back the xfermode for the current add/erase mode, because
                                // the loop left the last path's mode on the shared paint.
                                if (addModeActive) {
                                    strokePaint.setXfermode(null);
                                } else {
                                    strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                                }
                                // Unless drawMode is 2, redrawPending stays true and every frame
                                // repeats the full replay.
                                if (drawMode == 2) {
                                    redrawPending = false;
                                }
                                if (controlListener != null) {
                                    controlListener.onPathUpdated();
                                }
                            } else if (drawMode == 1) {
                                Iterator<MaskPathRecorder> iterator = pathsToDraw.iterator();
                                while (iterator.hasNext()) {
                                    MaskPathRecorder pathToDraw = iterator.next();
                                    if (pathToDraw != null && !pathToDraw.isEmpty()) {
                                        int style = pathToDraw.fillMode;
                                        setPaintEdgeStyle(style);
                                        if (style == 2) {
                                            float w = pathToDraw.brushSize - 5.0f;
                                            if (w < 1.0f) {
                                                w = 1.0f;
                                            }
                                            strokePaint.setStrokeWidth(w);
                                        } else {
                                            strokePaint.setStrokeWidth(pathToDraw.brushSize);
                                        }
                                        if (pathToDraw.strokeMode == 1) {
                                            strokePaint.setXfermode(null);
                                        } else {
                                            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                                        }
                                        layerCanvas.drawPath(pathToDraw, strokePaint);
                                    }
                                }
                                if (addModeActive) {
                                    strokePaint.setXfermode(null);
                                } else {
                                    strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                                }
                                if (controlListener != null) {
                                    controlListener.onPathUpdated();
                                }
                            } else if (previewPath != null && !previewPath.isEmpty() && currentPath != null && !currentPath.isEmpty()) {
                                int style = currentPath.fillMode;
                                setPaintEdgeStyle(style);
                                if (style == 2) {
                                    float w = currentPath.brushSize - 5.0f;
                                    if (w < 1.0f) {
                                        w = 1.0f;
                                    }
                                    strokePaint.setStrokeWidth(w);
                                } else {
                                    strokePaint.setStrokeWidth(currentPath.brushSize);
                                }
                                layerCanvas.drawPath(previewPath, strokePaint);
                                previewPath.reset();
                                previewPath.moveTo(currentPoint.x, currentPoint.y);
                            }
                            // One-shot modes end after one pass. The user's edge style is restored
                            // because replays changed the shared paint's mask filter.
                            drawMode = 0;
                            setPaintEdgeStyle(oldStyle);
                        }
                        // Black-and-white mode shows only the mask layer. Otherwise the source is
                        // drawn and the layer is tinted over it by filterPaint.
                        if (blackAndWhite) {
                            canvas.drawBitmap(resultBitmap, imageMatrix, null);
                        } else {
                            canvas.drawBitmap(sourceBitmap, imageMatrix, null);
                            canvas.drawBitmap(resultBitmap, imageMatrix, filterPaint);
                        }
                        // The magnifier is painted while a touch is down (state 1) or a stroke is
                        // moving (state 2), but only if a magnifier canvas has been supplied.
                        if (touchListener != null && (touchState == 1 || touchState == 2) && magnifierCanvas != null) {
                            MaskPathRecorder targetPath = currentPath;
                            // With no stroke in progress, the brush size of the last finished
                            // stroke is used. If no strokes exist at all, drawing stops here.
                            if (currentPath == null || currentPath.isEmpty()) {
                                if (finishedPaths.size() <= 0) {
                                    return;
                                }
                                targetPath = finishedPaths.get(finishedPaths.size() - 1);
                            }
                            if (magnifierCanvas != null) {
                                int magnifierSize = magnifierCanvas.getWidth();
                                int imageSize = 100;
                                // The side of the source square to magnify scales with brush size:
                                // brushSize 20 with a 300 px magnifier gives 60, so a 60x60 square
                                // around currentPoint fills 300x300. If the square is wider than
                                // the source, it is clamped and imageSize, the side of the circle
                                // overlay, grows in proportion: 1200 on a 1000-wide source gives a
                                // side of 1000 and imageSize 120.
                                int ratio = (int) ((targetPath.brushSize / 100) * magnifierSize);
                                if (ratio > sourceBitmap.getWidth()) {
                                    int newRatio = (ratio * 100) / sourceBitmap.getWidth();
                                    ratio = sourceBitmap.getWidth();
                                    imageSize = newRatio;
                                } else if (ratio > sourceBitmap.getHeight()) {
                                    int newRatio = (ratio * 100) / sourceBitmap.getHeight();
                                    ratio = sourceBitmap.getHeight();
                                    imageSize = newRatio;
                                }
                                // Shows the same picture as the main view inside the magnifier:
                                // the source with the tinted mask layer over it.
                                magnifierCanvas.drawColor(Color.BLACK);
                                float halfRatio = ratio / 2.0f;
                                Rect sourceRect = new Rect((int) (currentPoint.x - halfRatio), (int) (currentPoint.y - halfRatio), (int) (currentPoint.x + halfRatio), (int) (currentPoint.y + halfRatio));
                                Rect destRect = new Rect(0, 0, magnifierCanvas.getWidth(), magnifierCanvas.getHeight());
                                magnifierCanvas.drawBitmap(sourceBitmap, sourceRect, destRect, null);
                                magnifierCanvas.drawBitmap(resultBitmap, sourceRect, destRect, filterPaint);
                                if (circleBitmap != null && !circleBitmap.isRecycled()) {
                                    // The overlay is centred: with size 300 and imageSize 100 it
                                    // spans 100 to 200 on both axes.
                                    magnifierCanvas.drawBitmap(circleBitmap,
                                                               new Rect(0, 0, circleBitmap.getWidth(), circleBitmap.getHeight()),
                                                               new Rect((int) ((magnifierSize - imageSize) / 2.0f), (int) ((magnifierSize - imageSize) / 2.0f), (int) ((imageSize + magnifierSize) / 2.0f), (int) ((imageSize + magnifierSize) / 2.0f)),
                                                               bitmapPaint);
                                }
                                // The circle-shaped alpha bitmap is rebuilt only when it is
                                // missing or the magnifier size changes. It is ARGB_4444 because
                                // only its opaque disc matters.
                                if (magnifierBitmap == null || magnifierBitmap.isRecycled() || magnifierBitmap.getWidth() != magnifierSize) {
                                    recycleBitmap(magnifierBitmap);
                                    magnifierBitmap = Bitmap.createBitmap(magnifierSize, magnifierSize, Bitmap.Config.ARGB_4444);
                                    Canvas tempCanvas = new Canvas(magnifierBitmap);
                                    tempCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                    Paint tempPaint = new Paint();
                                    tempPaint.setStyle(Paint.Style.FILL);
                                    tempPaint.setColor(Color.BLUE);
                                    tempCanvas.drawCircle(magnifierSize / 2.0f, magnifierSize / 2.0f, (magnifierSize / 2.0f) - 1.0f, tempPaint);
                                }
                                // DST_IN with the disc clears everything outside the circle, and a
                                // ring is then drawn 3 px inside the edge.
                                magnifierCanvas.drawBitmap(magnifierBitmap, 0.0f, 0.0f, eraserPaint);
                                magnifierCanvas.drawCircle(magnifierSize / 2.0f, magnifierSize / 2.0f, (magnifierSize / 2.0f) - 3.0f, circlePaint);
                            }
                            // A plain touch down shows the magnifier for one frame. Setting the
                            // state to 0 stops further magnifier draws until a stroke segment sets
                            // it to 2.
                            if (touchState == 1) {
                                touchState = 0;
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int pointerCount = event.getPointerCount();
        // Converts the touch from screen pixels to unscaled view coordinates by its fraction
        // across imageBounds. At scale 2 on a 1000 px wide view with no translation, the bounds
        // are -500..1500, so a touch at x 0 maps to 250 and x 500 maps to 500.
        float eventX = (event.getX() - imageBounds[0]) / (imageBounds[2] - imageBounds[0]) * ((float) getWidth());
        float eventY = (event.getY() - imageBounds[1]) / (imageBounds[3] - imageBounds[1]) * ((float) getHeight());
        switch (event.getActionMasked()) {
            default:
                return true;
            case MotionEvent.ACTION_DOWN:
                // Records the raw down point for the slop check, commits any pending zoom, and
                // marks a single-pointer gesture.
                downX = event.getX();
                downY = event.getY();
                scale += scaleDelta;
                touchState = 1;
                multiTouch = false;
                lastTouch.set(event.getX(), event.getY());
                currentPoint.set(eventX, eventY);
                scaleDelta = 0.0f;
                touchCount = 1;
                updateMatrix();
                return true;
            case MotionEvent.ACTION_UP:
                // Ending the stroke here makes the next qualifying move create a new path.
                // pointerDown is cleared so drawing is allowed again after a pinch.
                currentPath = null;
                pointerDown = false;
                touchState = 3;
                lastTouch.set(event.getX(), event.getY());
                if (touchListener != null) {
                    ((BpSplashContainerView.MagnifierTouchHandler) touchListener).onTouchEnd(currentPoint);
                    return true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // When the pointer count changes, that event is only recorded and not applied, so
                // the jump in getX and spacing between different pointer sets does not move or
                // zoom the image.
                if (touchCount != pointerCount) {
                    touchCount = pointerCount;
                    return true;
                } else if (multiTouch) {
                    if (touchListener != null) {
                        ((BpSplashContainerView.MagnifierTouchHandler) touchListener).onTouchEnd(currentPoint);
                    }
                    if (pointerCount > 1) {
                        // lastSpan2 is 0 right after a second pointer lands. The first move only
                        // sets the baseline span and position, so it applies no change.
                        if (lastSpan2 == 0.0f) {
                            lastSpan2 = spacing(event);
                            lastTouch.set(event.getX(), event.getY());
                        }
                        float span = spacing(event);
                        // Zoom accumulates additively: a span growing from 200 to 220 adds 0.1 to
                        // scaleDelta.
                        scaleDelta = (span / lastSpan2) - 1.0f + scaleDelta;
                        lastSpan2 = span;
                        // Pans by the movement of the first pointer since the last event.
                        translation[0] = event.getX() - lastTouch.x + translation[0];
                        translation[1] = event.getY() - lastTouch.y + translation[1];
                        lastTouch.set(event.getX(), event.getY());
                        updateMatrix();
                        if (!notifiedDrawing) {
                            notifiedDrawing = true;
                            if (controlListener != null) {
                                controlListener.onDrawingChanged(true);
                            }
                        }
                        if (!notifiedMoving) {
                            notifiedMoving = true;
                            if (controlListener != null) {
                                controlListener.onMovingChanged(true);
                            }
                        }
                        invalidate();
                        return true;
                    }
                    return true;
                } else if (moveMode) {
                    // One-finger pan in move mode, by the finger's movement since the last event
                    // in screen pixels.
                    float deltaX = event.getX() - lastTouch.x;
                    float deltaY = event.getY() - lastTouch.y;
                    translation[0] = translation[0] + deltaX;
                    translation[1] = translation[1] + deltaY;
                    lastTouch.set(event.getX(), event.getY());
                    updateMatrix();
                    if (!notifiedDrawing) {
                        notifiedDrawing = true;
                        if (controlListener != null) {
                            controlListener.onDrawingChanged(true);
                        }
                    }
                    if (!notifiedMoving) {
                        notifiedMoving = true;
                        if (controlListener != null) {
                            controlListener.onMovingChanged(true);
                        }
                    }
                    invalidate();
                    return true;
                } else {
                    float eventX2 = event.getX();
                    float eventY2 = event.getY();
                    // A stroke starts only after the finger leaves the slop area around the down
                    // point, no second finger has touched during this gesture, and result mode is
                    // off.
                    if ((Math.abs(eventX2 - downX) > touchSlop || Math.abs(eventY2 - downY) > touchSlop) && !pointerDown && !showResult) {
                        if (currentPath == null) {
                            currentPath = new MaskPathRecorder();
                            currentPath.reset();
                            // Starting a stroke discards pendingPaths. The new path records the
                            // current brush mode, edge style and width, and joins both stroke
                            // lists.
                            pendingPaths.clear();
                            currentPath.strokeMode = brushMode;
                            currentPath.fillMode = paintStyle;
                            // Width is stored in unscaled view units so that it looks as wide on
                            // screen as the brush: width 30 at zoom 2 is stored as 15.
                            currentPath.brushSize = strokeWidth / currentScale;
                            recentPaths.add(currentPath);
                            finishedPaths.add(currentPath);
                            if (recentPaths.size() >= maxRecentPaths) {
                                recentPaths.remove(0);
                            }
                            previewPath.reset();
                            previewPath.moveTo(eventX, eventY);
                            currentPath.moveTo(eventX, eventY);
                            if (notifiedResult) {
                                notifiedResult = false;
                                if (controlListener != null) {
                                    controlListener.onResultChanged(false);
                                }
                            }
                            if (!notifiedDrawing) {
                                notifiedDrawing = true;
                                if (controlListener != null) {
                                    controlListener.onDrawingChanged(true);
                                }
                            }
                            if (!notifiedStart) {
                                notifiedStart = true;
                                if (controlListener != null) {
                                    controlListener.onStartChanged(true);
                                }
                            }
                            updateMatrix();
                        }
                        // Segments are added only once the finger has moved at least 3 view units
                        // on either axis since the last stored point, which limits path growth and
                        // redraws.
                        float deltaX2 = Math.abs(currentPoint.y - eventY);
                        if (Math.abs(currentPoint.x - eventX) >= 3.0f || deltaX2 >= 3.0f) {
                            if (touchListener != null) {
                                // Move the cursor view to the finger and slide the magnifier view when the finger nears the left edge
                                PointF touchPoint = new PointF(event.getX(), event.getY());
                                BpSplashContainerView.MagnifierTouchHandler handler = (BpSplashContainerView.MagnifierTouchHandler) touchListener;
                                BpSplashContainerView container = handler.container;
                                BpSplashView splashView = container.splashView;
                                if (splashView == null || !splashView.showResult) {
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.pointerView.getLayoutParams();
                                    // The cursor's layout is reset before margins are applied
                                    // so that they take effect.
                                    if (layoutParams != null && layoutParams.gravity == Gravity.CENTER) {
                                        container.hidePointer();
                                    }
                                    // The cursor's margins place its centre under the finger,
                                    // using half of the container's stroke width as the cursor
                                    // radius.
                                    float halfCursor = container.strokeWidth / 2.0f;
                                    layoutParams.leftMargin = (int) (touchPoint.x - halfCursor);
                                    layoutParams.topMargin = (int) (touchPoint.y - halfCursor);
                                    if (!container.touchPending) {
                                        container.touchPending = true;
                                        container.previewImageView.setVisibility(View.VISIBLE);
                                        container.pointerView.setVisibility(View.VISIBLE);
                                    }
                                    // Edge zone is 100 dp plus 50 px. A finger near the left edge
                                    // and near the bottom slides the preview view in once. A
                                    // finger near the left edge and near the top slides it back,
                                    // but only if it had moved.
                                    int edge = DensityUtils.dpToPx(container.context, 100.0f) + 50;
                                    boolean nearLeft = touchPoint.x - halfCursor <= edge;
                                    if (nearLeft && halfCursor + touchPoint.y >= container.maxHeight - edge) {
                                        if (!container.magnifierMoved) {
                                            container.magnifierMoved = true;
                                            if (container.splashView != null) {
                                                int fromY = container.maxHeight - DensityUtils.dpToPx(container.context, 100.0f);
                                                Animation animation = new TranslateAnimation(0.0f, 0.0f, fromY, 0.0f);
                                                animation.setDuration(500L);
                                                animation.setFillAfter(true);
                                                animation.setAnimationListener(new SplashFadeOutListenerA(container));
                                                container.previewImageView.startAnimation(animation);
                                            }
                                        }
                                    } else if (nearLeft && touchPoint.y - halfCursor <= edge && container.magnifierMoved) {
                                        container.magnifierMoved = false;
                                        if (container.splashView != null) {
                                            int toY = container.maxHeight - DensityUtils.dpToPx(container.context, 100.0f);
                                            Animation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, toY);
                                            animation.setDuration(500L);
                                            animation.setFillAfter(true);
                                            animation.setAnimationListener(new SplashFadeOutListenerB(container));
                                            container.previewImageView.startAnimation(animation);
                                        }
                                    }
                                    container.pointerView.setLayoutParams(layoutParams);
                                }
                            }
                            // Each segment runs from the last point to the new one with its
                            // control point at their midpoint. It is added to both the per-frame
                            // preview and the full stroke.
                            float cx = (currentPoint.x + eventX) / 2.0f;
                            float cy = (currentPoint.y + eventY) / 2.0f;
                            previewPath.quadTo(cx, cy, eventX, eventY);
                            currentPath.quadTo(cx, cy, eventX, eventY);
                            touchState = 2;
                            lastTouch.set(event.getX(), event.getY());
                            currentPoint.set(eventX, eventY);
                            hasMoved = true;
                            invalidate();
                        }
                        // Tracks the extent of the preview path. Minimums ignore negative
                        // coordinates, and each axis updates at most one bound per event.
                        if (eventX < previewPath.minX && eventX >= 0.0f) {
                            previewPath.minX = eventX;
                        } else if (eventX > previewPath.maxX) {
                            previewPath.maxX = eventX;
                        }
                        if (eventY < previewPath.minY && eventY >= 0.0f) {
                            previewPath.minY = eventY;
                            return true;
                        } else if (eventY <= previewPath.maxY) {
                            return true;
                        } else {
                            previewPath.maxY = eventY;
                            return true;
                        }
                    }
                    return true;
                }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Folds the pending zoom into scale and clears lastSpan2, so the first pinch move
                // sets a new baseline span.
                if (pointerCount < 1) {
                    return true;
                }
                pointerDown = true;
                multiTouch = true;
                scale += scaleDelta;
                scaleDelta = 0.0f;
                lastSpan2 = 0.0f;
                midPoint.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
                touchCount = pointerCount;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // touchCount keeps the old pointer count, so the next move with fewer pointers
                // falls into the count-change branch and is skipped.
                multiTouch = false;
                if (touchListener != null) {
                    ((BpSplashContainerView.MagnifierTouchHandler) touchListener).onTouchEnd(currentPoint);
                }
                touchState = 3;
                return true;
        }
    }

    /**
     * Switches between adding to (true) and erasing from (false) the mask. It sets strokePaint's
     * xfermode for incremental draws and sets brushMode, which new strokes store as their
     * strokeMode. It also leaves result and move modes.
     */
    public void setAddMode(boolean addMod) {
        addMode = addMod;
        addModeActive = addMod;
        showResult = false;
        moveMode = false;
        if (addMod) {
            brushMode = 1;
            strokePaint.setXfermode(null);
        } else {
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            brushMode = 2;
        }
        invalidate();
    }

    /**
     * Black-and-white mode changes only the composite in onDraw, and also leaves result mode.
     */
    public void setBlackAndWhiteMode(boolean blackAndWhiteMode) {
        blackAndWhite = blackAndWhiteMode;
        showResult = false;
        invalidate();
    }

    public void setColorSplashImageViewOnTouchListener(ColorSplashTouchListener listener) {
        touchListener = listener;
    }

    public void setControlStateListener(ControlStateListener listener) {
        controlListener = listener;
    }

    /**
     * Resets zoom to the given scale with no pending pinch delta. Translation is left unchanged.
     */
    public void setDefaultScale(float defaultScale) {
        this.defaultScale = defaultScale;
        scaleDelta = 0.0f;
        scale = defaultScale;
        updateMatrix();
        invalidate();
    }

    public void setMoveMode(boolean move) {
        moveMode = move;
    }

    /**
     * Style 4 selects hard edges (paintStyle 1, no mask filter). Any other value selects soft
     * edges (paintStyle 2). Styles 0 to 3 choose the blur kind, and any other value keeps the
     * previous filter. New strokes record only paintStyle, so replays redraw soft strokes with the
     * NORMAL blur.
     */
    public void setPaintBrushStyle(int style) {
        if (style != 4) {
            paintStyle = 2;
            if (style == 0) {
                strokePaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL));
            } else if (style == 1) {
                strokePaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.SOLID));
            } else if (style == 2) {
                strokePaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL));
            } else if (style == 3) {
                strokePaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.INNER));
            }
        } else {
            paintStyle = 1;
            strokePaint.setMaskFilter(null);
        }
    }

    /**
     * Changes the mask filter only when the style differs from paintStyle, which tracks what
     * strokePaint currently carries. 1 removes the filter and 2 sets a NORMAL blur of radius 5.
     */
    public void setPaintEdgeStyle(int style) {
        if (paintStyle != style) {
            if (style == 1) {
                strokePaint.setMaskFilter(null);
            } else if (style == 2) {
                strokePaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL));
            }
            paintStyle = style;
        }
    }

    /**
     * Result mode draws the source through strokePaint, so the xfermode is cleared to keep that
     * draw from using DST_IN or CLEAR.
     */
    public void setShowResultMode(boolean showResultMode) {
        showResult = showResultMode;
        strokePaint.setXfermode(null);
        invalidate();
    }

    /**
     * The in-progress stroke is updated too, scaled by the current zoom, so its replays use the
     * new width. strokePaint's own width is set per path in onDraw.
     */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
        if (currentPath != null) {
            currentPath.brushSize = width / currentScale;
        }
    }
}
