/*
 * A FrameLayout that inflates a painting surface (BpSplashView), a pointer image and a magnifier
 * preview image, and drives the surface mostly by writing to its public fields directly.
 * setSourceImage fits the bitmap into the screen width or the given height and stores the starting
 * translation, which reset and resetTransform later restore. undo and redo move recorded paths
 * between the finishedPaths and pendingPaths stacks, and fire listener callbacks only when a
 * notified flag changes state. saveHistory and loadHistory pass the path lists through the
 * PathHistory singleton so another container can restore them. release recycles the bitmaps and
 * clears the surface's references.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.photo.editor.magic.pic.effect.R;

import app.cutout.mask.MaskPathRecorder;
import cutout.core.history.PathHistory;

import app.image.loader.util.DensityUtils;

import java.util.ArrayList;

public class BpSplashContainerView extends FrameLayout {
    public BpNoRecycleImageView pointerView;
    public BpNoRecycleImageView previewImageView;
    public BpSplashView splashView;
    public Context context;
    public Canvas previewCanvas;
    public Bitmap previewBitmap;
    /**
     * Height of the area the image is fitted into. It starts at 500, initView replaces it with the
     * screen width, and setSourceImage replaces it again with the caller's value.
     */
    public int maxHeight=500;

    public BpSplashContainerView(Context context) {
        super(context);
        this.context=context;
        initView(context);
    }

    public BpSplashContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(context);
    }

    /**
     * The square preview bitmap's canvas is handed to splashView.magnifierCanvas, so whatever the
     * splash view draws there shows up in previewImageView, which displays that same bitmap.
     */
    public final void initView(Context context){
        System.gc();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bp_splash_container_view, this, true);
        int previewSize = DensityUtils.dpToPx(context,100.0F);
        previewBitmap = Bitmap.createBitmap(previewSize, previewSize, Bitmap.Config.ARGB_8888);
        previewCanvas = new Canvas(previewBitmap);
        strokeWidth = 30f;
        // Until setSourceImage runs, the fitting area is a square the width of the screen.
        maxHeight = DensityUtils.getScreenWidth(this.context);
        splashView = findViewById(R.id.splashView);
        pointerView = findViewById(R.id.pointerView);
        pointerView.setFromName("ManualCircleView");
        //draw the preview bitmap
        splashView.magnifierCanvas = previewCanvas;
        // The handler only reacts to the finger lifting, when it hides the preview and the
        // pointer.
        splashView.setColorSplashImageViewOnTouchListener(new MagnifierTouchHandler(this));
        previewImageView = findViewById(R.id.previewImgView);
        previewImageView.setFromName("ManualPreviewView");
        previewImageView.setImageBitmap(previewBitmap);
    }

    public void setControlEnableListener(BpSplashView.ControlStateListener navigator) {
        if (splashView != null) {
            splashView.setControlStateListener(navigator);
        }
    }

    public void setSourceImage(Bitmap sourceBitmap, Bitmap maskBitmap, int maxHeight) {
        // Bitmaps are cleared first, so a null or recycled source leaves the view empty instead of
        // showing the previous image.
        splashView.setBitmaps(null, null);
        if(sourceBitmap==null||sourceBitmap.isRecycled()){
            return;
        }
        splashView.setBitmaps(sourceBitmap, maskBitmap);
        this.maxHeight=maxHeight;

        float screenWidth = DensityUtils.getScreenWidth(context);
        float screenHeight = maxHeight;
        float width = sourceBitmap.getWidth();
        float height = sourceBitmap.getHeight();

        float defaultScale;
        // The image is scaled to fit whichever limit it hits first. With screen width 1080,
        // maxHeight 1200 and a 1000x2000 image, the width-fitted height 2160 exceeds 1200, so the
        // scale becomes 1200/2000 = 0.6. A 2000x1000 image gives 540, which fits, so the scale
        // becomes 1080/2000 = 0.54.
        if (height * screenWidth / width > screenHeight) {// Long picture
            defaultScale = (screenHeight * width / height) / width;
        } else {
            defaultScale = screenWidth / width;
        }

        splashView.setDefaultScale(defaultScale);
        // The offsets are half the gap in image pixels, times the scale. For the 1000x2000
        // example, ty = (1200-2000)/2*0.6 = -240 and tx = (1080-1000)/2*0.6 = 24. They are kept in
        // pivotOffset as the restore point for reset and resetTransform, and also applied as the
        // current translation.
        float translationY = (maxHeight - sourceBitmap.getHeight()) / 2.0F * defaultScale;
        float translationX = (screenWidth - sourceBitmap.getWidth()) / 2.0F * defaultScale;
        splashView.pivotOffset[0] = translationX;
        splashView.pivotOffset[1] = translationY;
        splashView.translation[0] = translationX;
        splashView.translation[1] = translationY;
        splashView.updateMatrix();

        splashView.updateMatrix();
    }

    /**
     * The drawable must be a BitmapDrawable, or the cast fails. The bitmap is recycled and then
     * detached from the view, so the view never draws a recycled bitmap.
     */
    public void recycleImageView(ImageView imageView) {
        if (imageView != null) {
            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
            if (drawable != null) {
                imageView.setBackgroundResource(0);
                drawable.setCallback(null);
                Bitmap bmp = drawable.getBitmap();
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
                imageView.setImageBitmap(null);
            }
        }
    }

    public float strokeWidth;
    /**
     * The pointer is resized to the stroke width, so the cursor matches the brush size. Nothing
     * changes, including the stored width, when there is no splash view.
     */
    public void setStrokeWidth(int strokeWidth) {
        if (splashView != null) {
            splashView.setStrokeWidth(strokeWidth);
            pointerView.getLayoutParams().height = strokeWidth;
            pointerView.getLayoutParams().width = strokeWidth;
            this.strokeWidth = strokeWidth;
        }
    }

    public void setPaintBrushStyle(int brushStyle) {
        if (splashView != null) {
            splashView.setPaintBrushStyle(brushStyle);
        }
    }

    public void setBlackAndWhiteMode(boolean blackAndWhiteMode) {
        if (splashView != null) {
            splashView.setBlackAndWhiteMode(blackAndWhiteMode);
        }
    }

    public void setShowResultMode(boolean showResultMode) {
        if (splashView != null) {
            splashView.setShowResultMode(showResultMode);
        }
    }

    /**
     * Moves the newest finished path onto the pendingPaths redo stack and drops the newest
     * recentPaths entry. It then marks the surface for a full redraw with drawMode 2. For example,
     * with one finished path and nothing pending, undo leaves zero finished and one pending, so
     * onResultChanged(true) and onStartChanged(false) both fire.
     */
    public void undo() {
        if (splashView != null && splashView.finishedPaths.size() > 0) {
            splashView.pendingPaths.add(splashView.finishedPaths.remove(splashView.finishedPaths.size() - 1));
            if (splashView.recentPaths.size() > 0) {
                splashView.recentPaths.remove(splashView.recentPaths.size() - 1);
            }
            splashView.redrawPending = true;
            splashView.drawMode = 2;
            splashView.previewPath.reset();
            // The notifiedResult flag makes sure listeners hear that redo became available only
            // once, not on every undo.
            if (!splashView.notifiedResult) {
                splashView.notifiedResult = true;
                BpSplashView.ControlStateListener listener = splashView.controlListener;
                if (listener != null) {
                    listener.onResultChanged(true);
                }
            }
            if (splashView.finishedPaths.size() == 0) {
                splashView.notifiedStart = false;
                BpSplashView.ControlStateListener listener = splashView.controlListener;
                if (listener != null) {
                    listener.onStartChanged(false);
                }
            }
            splashView.hasMoved = true;
            splashView.invalidate();
        }
    }

    /**
     * The inverse of undo: it pops the newest pending path back onto finishedPaths, records it in
     * recentPaths and sets drawMode 1. onResultChanged(false) fires when the redo stack empties,
     * and onStartChanged(true) fires only if it wasn't already announced.
     */
    public void redo() {
        if (splashView != null && splashView.pendingPaths.size() > 0) {
            splashView.finishedPaths.add(splashView.pendingPaths.remove(splashView.pendingPaths.size() - 1));
            splashView.recentPaths.add(splashView.finishedPaths.get(splashView.finishedPaths.size() - 1));
            // keep the recent path cache bounded
            if (splashView.recentPaths.size() >= splashView.maxRecentPaths) {
                // Because the check is >=, the list stays below the limit. With maxRecentPaths 5,
                // adding a fifth entry drops the oldest, leaving 4.
                splashView.recentPaths.remove(0);
            }
            splashView.drawMode = 1;
            if (splashView.pendingPaths.size() == 0) {
                splashView.notifiedResult = false;
                BpSplashView.ControlStateListener listener = splashView.controlListener;
                if (listener != null) {
                    listener.onResultChanged(false);
                }
            }
            if (!splashView.notifiedStart) {
                splashView.notifiedStart = true;
                BpSplashView.ControlStateListener listener = splashView.controlListener;
                if (listener != null) {
                    listener.onStartChanged(true);
                }
            }
            splashView.hasMoved = true;
            splashView.invalidate();
        }
    }

    /**
     * Clears every path list and the in-progress path, and restores the fitted transform from
     * setSourceImage. The mask is redrawn onto layerCanvas only if the source bitmap is still
     * usable. Each of the four listener callbacks then fires only if its flag was set, so a reset
     * of an untouched view notifies nobody.
     */
    public void reset() {
        if (splashView != null) {
            splashView.finishedPaths.clear();
            splashView.pendingPaths.clear();
            splashView.recentPaths.clear();
            splashView.currentPath = null;
            splashView.translation[0] = splashView.pivotOffset[0];
            splashView.translation[1] = splashView.pivotOffset[1];
            splashView.rotation = 0.0F;
            splashView.currentScale = splashView.defaultScale;
            Bitmap source = splashView.sourceBitmap;
            if (source != null && !source.isRecycled()) {
                splashView.drawMask(splashView.layerCanvas);
            }
            splashView.updateMatrix();
            splashView.invalidate();
            if (splashView.notifiedStart) {
                splashView.notifiedStart = false;
                BpSplashView.ControlStateListener listener = splashView.controlListener;
                if (listener != null) {
                    listener.onStartChanged(false);
                }
            }
            if (splashView.notifiedResult) {
                splashView.notifiedResult = false;
                BpSplashView.ControlStateListener listener = splashView.controlListener;
                if (listener != null) {
                    listener.onResultChanged(false);
                }
            }
            if (splashView.notifiedDrawing) {
                splashView.notifiedDrawing = false;
                BpSplashView.ControlStateListener listener = splashView.controlListener;
                if (listener != null) {
                    listener.onDrawingChanged(false);
                }
            }
            if (splashView.notifiedMoving) {
                splashView.notifiedMoving = false;
                BpSplashView.ControlStateListener listener = splashView.controlListener;
                if (listener != null) {
                    listener.onMovingChanged(false);
                }
            }
            splashView.hasMoved = true;
        }
    }

    /**
     * Restores only the position, rotation and scale; the painted paths are kept.
     */
    public void resetTransform() {
        if (splashView != null) {
            splashView.translation[0] = splashView.pivotOffset[0];
            splashView.translation[1] = splashView.pivotOffset[1];
            splashView.rotation = 0.0F;
            splashView.currentScale = splashView.defaultScale;
            splashView.updateMatrix();
            splashView.invalidate();
            if (splashView.notifiedMoving) {
                splashView.notifiedMoving = false;
                BpSplashView.ControlStateListener listener = splashView.controlListener;
                if (listener != null) {
                    listener.onMovingChanged(false);
                }
            }
        }
    }

    /**
     * Returns null when there is no splash view.
     */
    public Bitmap getResultBitmap() {
        if (splashView != null) {
            return splashView.getResultBitmap();
        }
        return null;
    }

    public Bitmap getForeResultBitmap() {
        if (splashView != null) {
            return splashView.getForeResultBitmap();
        }
        return null;
    }

    public void setMoveMode(boolean moveMode) {
        if (splashView != null) {
            splashView.setMoveMode(moveMode);
        }
    }

    /**
     * Reports hasMoved, which undo, redo and reset all set to true. It answers true when there is
     * no splash view.
     */
    public boolean isShowingResult() {
        if (splashView != null) {
            return splashView.hasMoved;
        }
        return true;
    }

    /**
     * True as soon as one finished path has strokeMode 1. A missing view, a null list or an empty
     * list gives false.
     */
    public boolean hasActivePath(){
        if(splashView!=null){
            ArrayList<MaskPathRecorder> paths = splashView.finishedPaths;
            if (paths != null) {
                for (MaskPathRecorder path : paths) {
                    if (path != null && path.strokeMode == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Touch-state flags. When the finger lifts, the touch handler sets touchPending to false and
     * isReady back to true.
     */
    public boolean touchPending= false;
    public boolean isReady= true;
    public boolean magnifierMoved = false;

    /**
     * Hides the magnifier and the cursor when the finger lifts.
     */
    public static class MagnifierTouchHandler implements BpSplashView.ColorSplashTouchListener {
        /**
         * A static nested class, so it reaches the container's views only through this explicit
         * reference.
         */
        public final BpSplashContainerView container;

        public MagnifierTouchHandler(BpSplashContainerView container) {
            this.container = container;
        }

        @Override
        public void onTouchEnd(PointF point) {
            container.touchPending = false;
            // The animation is cleared before hiding, so a running animation can't keep the
            // preview on screen after the finger lifts.
            container.previewImageView.clearAnimation();
            container.previewImageView.setVisibility(GONE);
            container.pointerView.setVisibility(GONE);
            if(!container.isReady){
                container.isReady=true;
            }
        }
    }
    /**
     * Centres the pointer with zeroed margins, so it sits in the middle of the container whatever
     * position it had before.
     */
    public void showPointer(){
        pointerView.setVisibility(VISIBLE);
        FrameLayout.LayoutParams params = (LayoutParams) pointerView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.topMargin = (int)(0);
        params.leftMargin = (int)(0);
        pointerView.setLayoutParams(params);
        pointerView.requestLayout();

    }

    /**
     * The gravity switches back to top-left, so any margins applied later position the pointer
     * from the container's top-left corner.
     */
    public void hidePointer(){
        pointerView.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = (LayoutParams) pointerView.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        pointerView.setLayoutParams(params);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAddMode(boolean addMode) {
        if(splashView!=null){
            splashView.setAddMode(addMode);
        }
    }

    /**
     * Stores references to the splash view's own lists, not copies. Later edits to those lists
     * therefore show up in the history until it is saved again.
     */
    public void saveHistory() {
        if(splashView!=null){
            PathHistory history = PathHistory.getInstance();
            history.paths = splashView.finishedPaths;
            history.recentPaths = splashView.recentPaths;
            history.undonePaths = splashView.pendingPaths;
            history.currentPath = splashView.currentPath;
            history.tempPath = splashView.previewPath;
        }
    }

    /**
     * Appends to whatever lists the view already holds rather than replacing them. redrawPending
     * is set only when finished paths were restored, and the in-progress and preview paths are
     * rebuilt by addPath into fresh or existing recorders.
     */
    public void loadHistory() {
        if(splashView!=null){
            if (PathHistory.getInstance().paths != null) {
                splashView.finishedPaths.addAll(PathHistory.getInstance().paths);
                splashView.redrawPending = true;
            }
            if (PathHistory.getInstance().recentPaths != null) {
                splashView.recentPaths.addAll(PathHistory.getInstance().recentPaths);
            }
            if (PathHistory.getInstance().undonePaths != null) {
                splashView.pendingPaths.addAll(PathHistory.getInstance().undonePaths);
            }
            if (PathHistory.getInstance().currentPath != null) {
                splashView.currentPath = new MaskPathRecorder();
                splashView.currentPath.addPath(PathHistory.getInstance().currentPath);
            }
            if (PathHistory.getInstance().tempPath != null) {
                splashView.previewPath.addPath(PathHistory.getInstance().tempPath);
            }
            splashView.invalidate();
        }
    }


    /**
     * Stops drawing and drops the surface's bitmap and canvas references. The result bitmap is
     * recycled only when isOriginBitmap is true; otherwise only the reference is cleared, leaving
     * the bitmap to whoever still holds it. The circle and magnifier bitmaps are always recycled.
     */
    public void release(boolean isOriginBitmap){
        recycleImageView(previewImageView);
        recycleImageView(pointerView);

        if(this.splashView!=null){
            this.splashView.drawEnabled = false;
            this.splashView.sourceBitmap = null;
            this.splashView.maskBitmap = null;
            this.splashView.currentPath = null;
            this.splashView.layerCanvas = null;

            this.splashView.magnifierCanvas = null;
            if(isOriginBitmap) {
                this.splashView.recycleBitmap(this.splashView.resultBitmap);
            }
            this.splashView.resultBitmap = null;
            this.splashView.recycleBitmap(this.splashView.circleBitmap);
            if(this.splashView.magnifierBitmap!=null
                    &&!this.splashView.magnifierBitmap.isRecycled()){
                this.splashView.magnifierBitmap.recycle();
            }
            this.splashView.magnifierBitmap = null;
        }
        previewCanvas = null;
        // previewBitmap is the preview view's drawable, so recycleImageView above has usually
        // recycled it already. The isRecycled check stops it being recycled a second time.
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
        previewBitmap = null;
    }
}
