/*
 * Lets a user paint or erase a mask over a photo and shows the result live. In brush mode, touch
 * moves are recorded as MaskPathRecorder strokes, which are also appended to the static allStrokes
 * list shared by every instance. onDraw paints them into mResultBitmap, an offscreen bitmap seeded
 * from the initial mask, either a segment at a time through previewPath or by replaying stored
 * strokes. Pinch and pan change currentScale, scaleDelta and translation; updateTransform turns
 * these into drawMatrix and viewBounds, and onTouch maps touches back through viewBounds so
 * strokes stay in unzoomed view coordinates. setSourceBitmaps must run before anything is drawn,
 * and the magnifier draws only when mMagnifierPaint and a ColorSplashListener are set.
 */
package com.video.editor.magic.camera.effectnew.view;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;

import app.cutout.mask.MaskPathRecorder;
import app.cutout.ui.SplashStateListener;
import effect.overlay.app.adjust.brush.color.widget.HideAnimationListener;
import effect.overlay.app.adjust.brush.color.widget.ShowAnimationListener;
import app.image.loader.util.DensityUtils;

import java.util.ArrayList;

/**
 * Image view for manually adjusting a color splash mask.
 *
 * Features:
 * - Brush tool (draw/erase)
 * - Pinch zoom (pointer count-based)
 * - Pan/scroll
 * - Magnifier preview while drawing
 */
public class SplashView extends AppCompatImageView implements View.OnTouchListener {

    // ==================== Static Fields ====================
    
    /** All strokes, used when the whole mask is redrawn */
    public static final ArrayList<MaskPathRecorder> allStrokes = new ArrayList<>();

    // ==================== Interfaces ====================
    
    public interface ControlStateListener {}
    
    /**
     * Empty type; onTouch casts the stored listener to SplashContainerView.ContainerListener and
     * reads its owner container, so callers must pass an instance of that class.
     */
    public interface ColorSplashListener {}

    // ==================== Constructor ====================

    public SplashView(Context context) {
        super(context);
        // The context is stored before init runs because init loads the splash circle drawable
        // through it.
        this.context = context;
        init();
    }

    /**
     * Constructor used for layout inflation; it runs the same init as the code constructor.
     */
    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public final void init() {
        // Initialize paint objects
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        // The default width of 30 is only a starting value, because onDraw sets the width again
        // from each path's brushSize before drawing it.
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAlpha(255);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Round joins and caps make the short quadratic segments added on each move meet without
        // visible corners.
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(1);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        bitmapPaint = new Paint();
        bitmapPaint.setDither(true);
        bitmapPaint.setAntiAlias(true);

        border = new Paint();
        border.setAntiAlias(true);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        // A 5 px stroke for the ring drawn around the magnifier at a radius 3 px inside its edge.
        border.setStrokeWidth(5);

        maskPaint = new Paint();
        // The matrix ignores the mask's RGB and builds colour from alpha alone: red = 0.957a,
        // green = 0, blue = 0.69a, alpha = 0.5a. For example, a fully opaque pixel (a = 255)
        // becomes roughly (244, 0, 176) at alpha 127, and a transparent pixel stays transparent.
        ColorMatrix cm = new ColorMatrix(new float[]{
                0, 0, 0, 0.957f, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0.69f, 0,
                0, 0, 0, 0.5f, 0});
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        maskPaint.setColorFilter(filter);
        maskPaint.setAntiAlias(true);

        // Set up focus and touch
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The view listens to its own touches, and onTouch returns true for every event.
        this.setOnTouchListener(this);
        // MATRIX scale type makes super.onDraw draw the image with the image matrix instead of
        // fitting it to the view.
        setScaleType(ScaleType.MATRIX);
        
        // Load splash circle for magnifier
        splashCircle = BitmapFactory.decodeResource(context.getResources(), R.drawable.splash_circle);
        // drawMatrix is rebuilt by updateTransform and used for every bitmap that onDraw draws
        // into the view.
        drawMatrix = getImageMatrix();
    }

    // ==================== Bitmap Management ====================

    public final void recycleBitmap(Bitmap bitmap) {
        // Does nothing for null or already recycled bitmaps, so it can be called on a field that
        // was never created.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** Clears the canvas and draws the initial mask onto it */
    public final void drawResultLayer(Canvas canvas) {
        // When the mask is missing or recycled, nothing is cleared and the canvas keeps what it
        // held. The mask is drawn unscaled at the origin, so a mask smaller than the source leaves
        // the remaining area transparent.
        if (mSourceMask != null && !mSourceMask.isRecycled()) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(mSourceMask, 0, 0, null);
        }
    }

    /**
     * Distance between pointer 0 and pointer 1; onTouch calls it only when pointerCount is above
     * 1.
     */
    public final float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(y * y + x * x);
    }

    /** Update transform matrix based on scale and translation */
    public void updateTransform() {
        // viewBounds starts as the view rectangle (0, 0, width, height) and is mapped below into
        // on-screen image bounds.
        viewBounds[0] = 0;
        viewBounds[1] = 0;
        viewBounds[2] = getWidth();
        viewBounds[3] = getHeight();

        // The effective scale is the committed scale plus the pinch delta, clamped to 0.5–10. On
        // clamping, both fields are reset so further pinching starts from the bound. For example,
        // currentScale 1 with scaleDelta -0.7 gives 0.3, which becomes 0.5, currentScale 0.5 and
        // scaleDelta 0.
        float newScale = currentScale + scaleDelta;
        if (newScale < 0.5f) {
            newScale = 0.5f;
            currentScale = 0.5f;
            scaleDelta = 0;
        }
        if (newScale > 10.0f) {
            newScale = 10.0f;
            currentScale = 10.0f;
            scaleDelta = 0;
        }

        // setScale replaces the whole matrix, scaling around the view centre, so the translation
        // is added again below from its running totals instead of building up.
        drawMatrix.setScale(newScale, newScale, viewBounds[2] / 2, viewBounds[3] / 2);
        drawMatrix.postTranslate(translation[0], translation[1]);
        // The corners become left, top, right and bottom of the image on screen. For example, with
        // a 1000×800 view, scale 2 and no translation: (0,0)→(-500,-400) and
        // (1000,800)→(1500,1200).
        drawMatrix.mapPoints(viewBounds);
        // Records the clamped scale; new strokes divide strokeWidth by it so the brush keeps its
        // on-screen size.
        appliedScale = newScale;
    }

    /** Set source bitmap and initial mask */
    public void setSourceBitmaps(Bitmap source, Bitmap mask) {
        // Both references are stored as given; the result bitmap is sized from the source, so the
        // mask should match it.
        mSourceBitmap = source;
        mSourceMask = mask;

        if (mSourceBitmap != null && !mSourceBitmap.isRecycled()) {
            // A fresh ARGB_8888 result layer the size of the source, seeded with the mask by
            // drawResultLayer. Strokes painted in onDraw go into it.
            mResultBitmap = Bitmap.createBitmap(
                mSourceBitmap.getWidth(),
                mSourceBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
            );
            drawingPaint = new Canvas(mResultBitmap);
            drawResultLayer(drawingPaint);
        } else {
            // Without a usable source, onDraw stops before drawing any layer, and mResultBitmap
            // keeps whatever it held.
            mSourceBitmap = null;
        }
    }

    /** Get final composite bitmap */
    public Bitmap getForeResultBitmap() {
        // Returns null when there is no usable source; otherwise it returns a new bitmap of the
        // source's size.
        if (mSourceBitmap == null || mSourceBitmap.isRecycled()) {
            return null;
        }
        
        Bitmap result = Bitmap.createBitmap(
            mSourceBitmap.getWidth(),
            mSourceBitmap.getHeight(),
            Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(result);
        // The offscreen layer makes DST_IN compose only against the source drawn inside it.
        int saveLayer = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        strokePaint.setXfermode(null);
        canvas.drawBitmap(mSourceBitmap, new Matrix(), strokePaint);
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // DST_IN keeps each source pixel scaled by the result layer's alpha. For example, a result
        // pixel at alpha 128 leaves the source pixel at about half opacity, and a cleared one
        // removes it.
        canvas.drawBitmap(mResultBitmap, new Matrix(), strokePaint);
        // strokePaint is put back to the current add/erase mode.
        if (isAddModle) {
            strokePaint.setXfermode(null);
        } else {
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        canvas.restoreToCount(saveLayer);
        
        return result;
    }

    public Bitmap getResultBitmap() {
        // Returns the live layer, so strokes drawn later also change the bitmap the caller holds.
        return mResultBitmap;
    }

    // ==================== Draw ====================

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Errors in the base image drawing are printed and skipped so that the mask layers
            // still draw.
            super.onDraw(canvas);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // With isCanDraw off, only the base ImageView drawing is shown.
        if (!isCanDraw) {
            return;
        }

        try {
            // A black background is used in black-and-white mode because only the result layer is
            // drawn on top of it.
            if (blackAndWhite) {
                canvas.drawColor(Color.BLACK);
            } else {
                canvas.drawColor(Color.TRANSPARENT);
            }

            // The first draw fills viewBounds and drawMatrix from the view's size, which is known
            // once the view is laid out. onTouch needs viewBounds to map touches.
            if (isFirstTime) {
                isFirstTime = false;
                updateTransform();
            }

            if (mSourceBitmap == null || mSourceBitmap.isRecycled()) {
                return;
            }

            // A lost result layer is rebuilt from the mask only, so earlier strokes reappear only
            // after a full replay.
            if (mResultBitmap == null || mResultBitmap.isRecycled()) {
                mResultBitmap = Bitmap.createBitmap(
                    mSourceBitmap.getWidth(),
                    mSourceBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888
                );
                drawingPaint = new Canvas(mResultBitmap);
                drawResultLayer(drawingPaint);
            }

            if (mResultBitmap == null || mResultBitmap.isRecycled()) {
                return;
            }

            // In move mode no strokes are painted; only the layers are drawn.
            if (!moveEnable) {
                ArrayList<MaskPathRecorder> paths = this.recentPaths;
                int edge = edgeStyle;
                
                // Full replay: the layer is reseeded from the mask, then every stroke in
                // allStrokes is drawn in order with its own edge, width and add or erase mode. The
                // flag is cleared only when brushMode is 2.
                if (isNeedRedrawAll) {
                    drawResultLayer(drawingPaint);
                    for (MaskPathRecorder path : allStrokes) {
                        if (path != null && !path.isEmpty()) {
                            int pathEdge = path.fillMode;
                            setPaintEdgeStyle(pathEdge);
                            // Soft-edged strokes (fillMode 2) draw 5 units narrower, with a
                            // minimum of 1. For example, brushSize 30 gives 25 and brushSize 4
                            // gives 1.
                            if (pathEdge == 2) {
                                float s = path.brushSize - 5.0f;
                                if (s < 1.0f) s = 1.0f;
                                strokePaint.setStrokeWidth(s);
                            } else {
                                strokePaint.setStrokeWidth(path.brushSize);
                            }
                            // strokeMode 1 paints white onto the mask; any other value uses CLEAR,
                            // which erases mask pixels along the path.
                            if (path.strokeMode == 1) {
                                strokePaint.setXfermode(null);
                            } else {
                                strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                            }
                            drawingPaint.drawPath(path, strokePaint);
                        }
                    }
                    // The replay leaves the xfermode of the last stroke, so it is set back to the
                    // current add or erase mode.
                    if (isAddModle) {
                        strokePaint.setXfermode(null);
                    } else {
                        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    }
                    if (brushMode == 2) {
                        isNeedRedrawAll = false;
                    }
                    if (controlStateListener != null) {
                        ((SplashStateListener) controlStateListener).getClass();
                    }
                } else if (brushMode != 1) {
                    // Incremental pass: only the segments collected since the last frame are
                    // drawn, with currentPath's edge and width but strokePaint's current xfermode.
                    // previewPath then restarts at lastPoint so the next frame continues from the
                    // stroke's end.
                    if (previewPath != null && !previewPath.isEmpty()) {
                        if (currentPath != null && !currentPath.isEmpty()) {
                            int pathEdge = currentPath.fillMode;
                            setPaintEdgeStyle(pathEdge);
                            if (pathEdge == 2) {
                                float s = currentPath.brushSize - 5.0f;
                                if (s < 1.0f) s = 1.0f;
                                strokePaint.setStrokeWidth(s);
                            } else {
                                strokePaint.setStrokeWidth(currentPath.brushSize);
                            }
                            drawingPaint.drawPath(previewPath, strokePaint);
                            previewPath.reset();
                            previewPath.moveTo(lastPoint.x, lastPoint.y);
                        }
                    }
                } else {
                    // brushMode 1 draws recentPaths again over the current layer. recentPaths
                    // holds at most the newest stroke, because adding a second one removes index
                    // 0: [A] plus B gives [A, B], then [B].
                    for (MaskPathRecorder path : paths) {
                        if (path != null && !path.isEmpty()) {
                            int pathEdge = path.fillMode;
                            setPaintEdgeStyle(pathEdge);
                            if (pathEdge == 2) {
                                float s = path.brushSize - 5.0f;
                                if (s < 1.0f) s = 1.0f;
                                strokePaint.setStrokeWidth(s);
                            } else {
                                strokePaint.setStrokeWidth(path.brushSize);
                            }
                            if (path.strokeMode == 1) {
                                strokePaint.setXfermode(null);
                            } else {
                                strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                            }
                            drawingPaint.drawPath(path, strokePaint);
                        }
                    }
                    if (isAddModle) {
                        strokePaint.setXfermode(null);
                    } else {
                        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    }
                    if (controlStateListener != null) {
                        ((SplashStateListener) controlStateListener).getClass();
                    }
                }
                // Resetting brushMode after any pass makes a requested replay happen on a single
                // frame.
                brushMode = 0;
                // Restores the edge style and mask filter that were current before the per-path
                // changes.
                setPaintEdgeStyle(edge);
            }

            if (blackAndWhite) {
                // Black-and-white mode shows the mask layer alone (white where painted) over the
                // black background.
                canvas.drawBitmap(mResultBitmap, drawMatrix, null);
            } else {
                // Colour mode draws the photo and then the mask tinted by maskPaint over it, both
                // through the same matrix so they stay aligned.
                canvas.drawBitmap(mSourceBitmap, drawMatrix, null);
                canvas.drawBitmap(mResultBitmap, drawMatrix, maskPaint);
            }

            // Magnifier
            if (colorSplashListener != null && (touchState == 1 || touchState == 2) && mMagnifierPaint != null) {
                // The magnifier sizes itself from the stroke in progress, or from the last stroke
                // in allStrokes if none is in progress. With no strokes at all, the method
                // returns.
                MaskPathRecorder largest = currentPath;
                if (currentPath == null || currentPath.isEmpty()) {
                    if (allStrokes.size() <= 0) {
                        return;
                    }
                    largest = allStrokes.get(allStrokes.size() - 1);
                }
                if (mMagnifierPaint != null) {
                    int bmpWidth = mMagnifierPaint.getWidth();
                    // brushSize is read as a percent of the magnifier width. For example,
                    // brushSize 20 with a 300 px magnifier clips 60 px of the image around the
                    // finger.
                    int clipSize = (int) (largest.brushSize / 100 * bmpWidth);
                    int scale = 100;
                    
                    // A clip larger than the source width is clamped to it, and scale becomes the
                    // overflow in percent: clip 600 on a 400 px wide source gives scale 150 and
                    // clip 400. The height is checked only when the width did not overflow;
                    // otherwise scale stays 100.
                    if (clipSize > mSourceBitmap.getWidth()) {
                        scale = clipSize * 100 / mSourceBitmap.getWidth();
                        clipSize = mSourceBitmap.getWidth();
                    } else if (clipSize > mSourceBitmap.getHeight()) {
                        scale = clipSize * 100 / mSourceBitmap.getHeight();
                        clipSize = mSourceBitmap.getHeight();
                    }
                    
                    // Black first, so any part of the clip outside the layers shows black.
                    mMagnifierPaint.drawColor(Color.BLACK);
                    float half = clipSize / 2f;
                    // The clip is centred on lastPoint, which is in the same unzoomed coordinates
                    // the strokes use inside the bitmaps.
                    Rect clipSrcRect = new Rect((int) (lastPoint.x - half), (int) (lastPoint.y - half), (int) (lastPoint.x + half), (int) (lastPoint.y + half));
                    Rect clipDestRect = new Rect(0, 0, mMagnifierPaint.getWidth(), mMagnifierPaint.getHeight());
                    mMagnifierPaint.drawBitmap(mSourceBitmap, clipSrcRect, clipDestRect, null);
                    // Same composite as the main view: the photo, then the tinted mask.
                    mMagnifierPaint.drawBitmap(mResultBitmap, clipSrcRect, clipDestRect, maskPaint);
                    
                    if (splashCircle != null && !splashCircle.isRecycled()) {
                        Rect srcRect = new Rect(0, 0, splashCircle.getWidth(), splashCircle.getHeight());
                        // The circle image fills a square of side scale centred in the magnifier.
                        // For example, width 300 and scale 100 give a destination of 100..200 on
                        // both axes.
                        int left = (int) ((bmpWidth - scale) / 2f);
                        int top = (int) ((scale + bmpWidth) / 2f);
                        Rect destRect = new Rect(left, left, top, top);
                        mMagnifierPaint.drawBitmap(splashCircle, srcRect, destRect, bitmapPaint);
                    }
                    
                    // The circle mask is rebuilt when missing, or when splashCircle's width
                    // differs from the magnifier width. It is a magnifier-sized square that is
                    // transparent except for a white disc of radius half the width minus 1.
                    if (mCircleMaskBitmap == null || mCircleMaskBitmap.isRecycled() || splashCircle.getWidth() != bmpWidth) {
                        recycleBitmap(mCircleMaskBitmap);
                        mCircleMaskBitmap = Bitmap.createBitmap(bmpWidth, bmpWidth, Bitmap.Config.ARGB_4444);
                        Canvas maskCanvas = new Canvas(mCircleMaskBitmap);
                        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        Paint circlePaint = new Paint();
                        circlePaint.setStyle(Paint.Style.FILL);
                        circlePaint.setColor(Color.WHITE);
                        maskCanvas.drawCircle(bmpWidth / 2.0f, bmpWidth / 2.0f, bmpWidth / 2.0f - 1.0f, circlePaint);
                    }
                    
                    // DST_IN with the disc keeps magnifier pixels inside the circle and makes the
                    // corners transparent.
                    mMagnifierPaint.drawBitmap(mCircleMaskBitmap, 0.0f, 0.0f, circlePaint);
                    mMagnifierPaint.drawCircle(bmpWidth / 2.0f, bmpWidth / 2.0f, bmpWidth / 2.0f - 3.0f, border);
                }
                
                // A touch that has not moved (state 1) gets one magnified frame and is then set to
                // 0. State 2, set by drawing moves, keeps the magnifier on every redraw.
                if (touchState == 1) {
                    touchState = 0;
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ==================== Touch ====================

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch event sets this static flag on the activity.
        ManualAdjustMaskActivity.maskTouched = true;
        int action = event.getAction();
        
        int pointerCount = event.getPointerCount();
        // Maps the screen point back into unzoomed view coordinates using viewBounds from
        // updateTransform. With bounds (-500, -400, 1500, 1200) and width 1000, screen x 500 gives
        // (500+500)/2000×1000 = 500, and x 0 gives 250.
        float touchX = ((event.getX() - viewBounds[0]) / (viewBounds[2] - viewBounds[0])) * getWidth();
        float touchY = ((event.getY() - viewBounds[1]) / (viewBounds[3] - viewBounds[1])) * getHeight();
        
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The pending pinch delta is folded into currentScale so the next gesture starts
                // from the committed scale.
                currentScale += scaleDelta;
                touchState = 1;
                isZooming = false;
                lastTouch.set(event.getX(), event.getY());
                lastPoint.set(touchX, touchY);
                scaleDelta = 0;
                lastPointerCount = 1;
                // Refreshes viewBounds and drawMatrix after the delta is folded in.
                updateTransform();
                break;
                
            case MotionEvent.ACTION_POINTER_DOWN:
                if (pointerCount >= 1) {
                    // Once a second finger lands, moves count as zoom until the next ACTION_DOWN,
                    // so lifting one finger does not start a stroke.
                    isZooming = true;
                    currentScale += scaleDelta;
                    scaleDelta = 0.0f;
                    // oldDist 0 makes the first zoom move take the starting finger distance
                    // instead of computing a ratio.
                    oldDist = 0.0f;
                    midPoint.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
                    lastPointerCount = pointerCount;
                }
                break;
                
            case MotionEvent.ACTION_POINTER_UP:
                if (colorSplashListener != null) {
                    ((SplashContainerView.ContainerListener) colorSplashListener).hidePointer();
                }
                // State 3 stops the magnifier, since onDraw shows it only in states 1 and 2.
                touchState = 3;
                break;
                
            case MotionEvent.ACTION_UP:
                touchState = 3;
                // Clearing currentPath ends the stroke; the next drawing move starts a new
                // MaskPathRecorder.
                currentPath = null;
                lastTouch.set(event.getX(), event.getY());
                if (colorSplashListener != null) {
                    ((SplashContainerView.ContainerListener) colorSplashListener).hidePointer();
                }
                break;
                
            case MotionEvent.ACTION_MOVE:
                // The first move after the finger count changes only records the new count, so the
                // jump in pointer 0's position is not applied as a pan or a stroke.
                if (lastPointerCount != pointerCount) {
                    lastPointerCount = pointerCount;
                } else {
                    if (isZooming) {
                        if (colorSplashListener != null) {
                            ((SplashContainerView.ContainerListener) colorSplashListener).hidePointer();
                        }
                        if (pointerCount > 1) {
                            if (oldDist == 0.0f) {
                                oldDist = distance(event);
                                lastTouch.set(event.getX(), event.getY());
                            }
                            float newDist = distance(event);
                            // The relative change in finger distance is added to scaleDelta. For
                            // example, a distance going from 200 to 220 adds 0.1, so scale 1.0
                            // becomes 1.1.
                            float f1 = newDist / oldDist - 1.0f;
                            scaleDelta += f1;
                            oldDist = newDist;
                            // The pan follows pointer 0 while pinching.
                            translation[0] += event.getX() - lastTouch.x;
                            translation[1] += event.getY() - lastTouch.y;
                            lastTouch.set(event.getX(), event.getY());
                            updateTransform();
                            // Each flag makes the listener hear about reset and position reset
                            // only the first time.
                            if (!canReset) {
                                canReset = true;
                                if (controlStateListener != null) {
                                    ((SplashStateListener) controlStateListener).setResetEnabled(true);
                                }
                            }
                            if (!posNotified) {
                                posNotified = true;
                                if (controlStateListener != null) {
                                    ((SplashStateListener) controlStateListener).setPosResetEnabled(true);
                                }
                            }
                            invalidate();
                        }
                    } else if (moveEnable) {
                        // Pan mode moves the image by pointer 0's screen delta; no stroke is
                        // recorded.
                        float dx = event.getX() - lastTouch.x;
                        float dy = event.getY() - lastTouch.y;
                        translation[0] += dx;
                        translation[1] += dy;
                        lastTouch.set(event.getX(), event.getY());
                        updateTransform();
                        if (!canReset) {
                            canReset = true;
                            if (controlStateListener != null) {
                                ((SplashStateListener) controlStateListener).setResetEnabled(true);
                            }
                        }
                        if (!posNotified) {
                            posNotified = true;
                            if (controlStateListener != null) {
                                ((SplashStateListener) controlStateListener).setPosResetEnabled(true);
                            }
                        }
                        invalidate();
                    } else {
                        if (currentPath == null) {
                            // A new stroke takes the current add/erase mode, edge style and a
                            // brush size divided by the zoom. strokeWidth 30 at scale 2 becomes 15
                            // units, which draws 30 px wide on screen.
                            currentPath = new MaskPathRecorder();
                            currentPath.reset();
                            // Starting a new stroke clears the redo list.
                            redoPaths.clear();
                            currentPath.strokeMode = paintMode;
                            currentPath.fillMode = edgeStyle;
                            currentPath.brushSize = strokeWidth / appliedScale;
                            recentPaths.add(currentPath);
                            // allStrokes is static, so every instance records into the same list,
                            // and a full replay draws all of it.
                            allStrokes.add(currentPath);
                            if (recentPaths.size() >= 2) {
                                recentPaths.remove(0);
                            }
                            previewPath.reset();
                            previewPath.moveTo(touchX, touchY);
                            currentPath.moveTo(touchX, touchY);
                            // The first stroke after an erase disables redo once.
                            if (hasErased) {
                                hasErased = false;
                                if (controlStateListener != null) {
                                    ((SplashStateListener) controlStateListener).setReduEnabled(false);
                                }
                            }
                            if (!canReset) {
                                canReset = true;
                                if (controlStateListener != null) {
                                    ((SplashStateListener) controlStateListener).setResetEnabled(true);
                                }
                            }
                            if (!canUndo) {
                                canUndo = true;
                                if (controlStateListener != null) {
                                    ((SplashStateListener) controlStateListener).setUndoEnabled(true);
                                }
                            }
                            updateTransform();
                        }
                        
                        float dy = lastPoint.y - touchY;
                        float dx = lastPoint.x - touchX;
                        // Moves shorter than 3 units on both axes are ignored and lastPoint stays
                        // put, so slow drags build up until they pass the threshold.
                        if (Math.abs(dx) >= 3.0f || Math.abs(dy) >= 3.0f) {
                            if (colorSplashListener != null) {
                                PointF pointF = new PointF(event.getX(), event.getY());
                                SplashContainerView.ContainerListener listener = (SplashContainerView.ContainerListener) colorSplashListener;
                                SplashContainerView container = listener.owner;
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.pointerView.getLayoutParams();
                                // The pointer view is centred on the finger in screen coordinates,
                                // using the container's stroke width as its size.
                                float halfSize = container.strokeWidth / 2.0f;
                                params.leftMargin = (int) (pointF.x - halfSize);
                                params.topMargin = (int) (pointF.y - halfSize);
                                if (!container.animating) {
                                    container.animating = true;
                                    container.previewView.setVisibility(View.VISIBLE);
                                    container.pointerView.setVisibility(View.VISIBLE);
                                }
                                // Corner zone size is 100 dp plus 50 px; at density 3 that is 350
                                // px.
                                int boundSize = DensityUtils.dpToPx(container.context, 100.0f) + 50;
                                // Slide the preview when the pointer reaches the left corners
                                if (pointF.x - halfSize <= boundSize && pointF.y + halfSize >= container.canvasSize - boundSize) {
                                    if (!container.mShowing) {
                                        container.mShowing = true;
                                        if (container.splashView != null) {
                                            int offset = container.canvasSize - DensityUtils.dpToPx(container.context, 100.0f);
                                            Animation anim = new TranslateAnimation(0.0f, 0.0f, offset, 0.0f);
                                            anim.setDuration(500L);
                                            anim.setFillAfter(true);
                                            anim.setAnimationListener(new ShowAnimationListener(container));
                                            container.previewView.startAnimation(anim);
                                        }
                                    }
                                } else if (pointF.x - halfSize <= boundSize && pointF.y - halfSize <= boundSize && container.mShowing) {
                                    container.mShowing = false;
                                    if (container.splashView != null) {
                                        int offset = container.canvasSize - DensityUtils.dpToPx(container.context, 100.0f);
                                        Animation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, offset);
                                        anim.setDuration(500L);
                                        anim.setFillAfter(true);
                                        anim.setAnimationListener(new HideAnimationListener(container));
                                        container.previewView.startAnimation(anim);
                                    }
                                }
                                container.pointerView.setLayoutParams(params);
                            }
                            // Each segment runs from lastPoint to the touch with its control point
                            // halfway. For example, lastPoint (10,10) and touch (20,14) give a
                            // control point of (15,12).
                            float cx = (touchX + lastPoint.x) / 2;
                            float cy = (touchY + lastPoint.y) / 2;
                            // The segment goes into both paths: previewPath is drained by onDraw,
                            // and currentPath keeps the whole stroke for replays.
                            previewPath.quadTo(cx, cy, touchX, touchY);
                            currentPath.quadTo(cx, cy, touchX, touchY);
                            touchState = 2;
                            lastTouch.set(event.getX(), event.getY());
                            hasMoved = true;
                            lastPoint.set(touchX, touchY);
                            invalidate();
                        }
                        
                        // Bounds of previewPath: a minimum updates only for non-negative points,
                        // and each point updates either the minimum or the maximum on an axis,
                        // never both.
                        if (touchX < previewPath.minX && touchX >= 0.0f) {
                            previewPath.minX = touchX;
                        } else if (touchX > previewPath.maxX) {
                            previewPath.maxX = touchX;
                        }
                        
                        if (touchY < previewPath.minY && touchY >= 0.0f) {
                            previewPath.minY = touchY;
                        } else if (touchY > previewPath.maxY) {
                            previewPath.maxY = touchY;
                        }
                    }
                }
                break;
        }
        return true;
    }

    // ==================== Public Setters ====================

    public void setAddMode(boolean addMode) {
        // paintMode 1 adds and 2 erases; new strokes copy it into strokeMode, which full replays
        // check.
        isAddModle = addMode;
        if (!addMode) {
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paintMode = 2;
        } else {
            paintMode = 1;
            strokePaint.setXfermode(null);
        }
    }

    public void setBlackAndWhiteMode(boolean blackWhite) {
        blackAndWhite = blackWhite;
        // Redraws at once, since the mode changes which layers onDraw draws.
        invalidate();
    }

    public void setColorSplashImageViewOnTouchListener(ColorSplashListener listener) {
        colorSplashListener = listener;
    }

    public void setControlStateListener(ControlStateListener listener) {
        controlStateListener = listener;
    }

    /**
     * Resets the zoom to the given scale, keeping the current translation.
     */
    public void setDefaultScale(float scale) {
        defaultScale = scale;
        scaleDelta = 0;
        currentScale = defaultScale;
        updateTransform();
        invalidate();
    }

    public void setMoveMode(boolean moveMode) {
        // While on, touches pan and onDraw paints no strokes; the view is not redrawn here.
        moveEnable = moveMode;
    }

    public void setPaintBrushStyle(int brushModel) {
        // Brush styles 1 and 3 map to soft edge 2 with a 5 px blur; every other value maps to hard
        // edge 1.
        if (brushModel == 1 || brushModel == 3) {
            edgeStyle = 2;
            strokePaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL));
        } else {
            edgeStyle = 1;
            strokePaint.setMaskFilter(null);
        }
    }

    public void setPaintEdgeStyle(int style) {
        // The comparison is with edgeStyle, not the paint, so a style equal to the stored one
        // leaves the mask filter as it is. Values other than 1 and 2 change only the stored field.
        if (edgeStyle == style) {
            return;
        }
        if (style == 1) {
            strokePaint.setMaskFilter(null);
        } else if (style == 2) {
            strokePaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL));
        }
        edgeStyle = style;
    }

    /**
     * The stroke in progress takes the new width, divided by appliedScale as it is when a stroke
     * starts.
     */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
        // Only the stroke in progress is resized; finished strokes keep their recorded brushSize.
        if (currentPath != null) {
            currentPath.brushSize = strokeWidth / appliedScale;
        }
    }

    // ==================== Fields ====================

    public Bitmap mCircleMaskBitmap = null;
    /**
     * Used by init to load the splash circle drawable.
     */
    public final Context context;
    /**
     * Holds at most the newest stroke; brushMode 1 draws from it.
     */
    public final ArrayList<MaskPathRecorder> recentPaths = new ArrayList<>();
    /**
     * Cleared each time a new stroke starts.
     */
    public final ArrayList<MaskPathRecorder> redoPaths = new ArrayList<>();
    /**
     * onTouch casts this to SplashStateListener before enabling undo, reset and position reset.
     */
    public ControlStateListener controlStateListener;
    public ColorSplashListener colorSplashListener;

    // Drawing
    public Paint strokePaint;
    public Paint circlePaint;
    public Paint bitmapPaint;
    public Paint border;
    public Paint maskPaint;
    /**
     * Canvas over mResultBitmap; every stroke is painted through it.
     */
    public Canvas drawingPaint;
    public Bitmap mSourceBitmap;
    public Bitmap mSourceMask;
    public Bitmap mResultBitmap;
    public Bitmap splashCircle;
    /**
     * Set from outside to request a full replay of allStrokes on the next draw.
     */
    public boolean isNeedRedrawAll = false;
    /**
     * Null between strokes; created on the first drawing move after ACTION_DOWN.
     */
    public MaskPathRecorder currentPath = null;
    /**
     * Holds only the segments added since the last frame, plus the bounds updated in onTouch.
     */
    public final MaskPathRecorder previewPath = new MaskPathRecorder();
    
    // Stroke properties
    public int strokeWidth = 30;
    /**
     * 1 for hard edges, 2 for blurred edges; matches fillMode on recorded paths.
     */
    public int edgeStyle = 1;
    // Draw pass selector: 1 draws the recent paths, otherwise the stroke in progress
    public int brushMode = 0;
    /**
     * 1 adds, 2 erases.
     */
    public int paintMode = 1;

    // Touch state
    public int touchState = 3;
    /**
     * Stays true from the second finger until the next ACTION_DOWN.
     */
    public boolean isZooming = false;
    public boolean hasMoved = false;
    /**
     * Last position of pointer 0 in screen pixels, used for pan deltas.
     */
    public final PointF lastTouch = new PointF();
    public final PointF midPoint = new PointF();
    /**
     * Last stroke point in unzoomed view coordinates; it centres the magnifier and starts each
     * segment.
     */
    public final PointF lastPoint = new PointF();
    
    // Transform
    public float scaleDelta = 0.0f;
    public float defaultScale = 1.0f;
    /**
     * Committed zoom; the scale shown is this plus scaleDelta, clamped to 0.5–10 in
     * updateTransform.
     */
    public float currentScale = 1.0f;
    public float oldDist = 0.0f;
    public final float[] zeroOffset = new float[]{0.0f, 0.0f};
    /**
     * Running pan offset in screen pixels, applied after the centred scale.
     */
    public final float[] translation = new float[]{0.0f, 0.0f};
    /**
     * Screen rectangle of the image, filled by updateTransform: left, top, right, bottom.
     */
    public final float[] viewBounds = new float[4];
    public Matrix drawMatrix;
    /**
     * The clamped scale last used for drawMatrix, which divides new brush sizes.
     */
    public float appliedScale = 1.0f;
    public boolean isFirstTime = true;
    /**
     * Finger count seen on the last event, used to skip the first move after it changes.
     */
    public int lastPointerCount = 0;

    // Mode flags
    public boolean moveEnable = false;
    public boolean blackAndWhite = false;
    public boolean isAddModle = true;
    public boolean isCanDraw = true;

    // State notifications
    public boolean canUndo = false;
    /**
     * When set, the next stroke disables redo and clears this flag.
     */
    public boolean hasErased = false;
    /**
     * Ensures setResetEnabled(true) is sent only once.
     */
    public boolean canReset = false;
    /**
     * Ensures setPosResetEnabled(true) is sent only once.
     */
    public boolean posNotified = false;

    // Magnifier
    public Canvas mMagnifierPaint = null;
}
