/*
 * Hosts a SplashView inside an inflated layout, together with a pointer view sized to the brush
 * and a preview image of a small brush canvas. The container forwards brush, mode and stroke
 * settings to the SplashView. initView builds everything: a square 100 dp ARGB bitmap whose canvas
 * the SplashView gets as its magnifier target and the preview displays. It also registers a touch
 * listener that hides pointer and preview when a touch ends. setSplashImages hands new bitmaps to
 * the SplashView and works out the scale and centring offsets that fit them into the drawing area.
 * The mode and brush setters do nothing while splashView is null.
 */
package com.video.editor.magic.camera.effectnew.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.photo.editor.magic.pic.effect.R;

import app.image.loader.util.DensityUtils;

import org.nordavia.lib.view.image.DMIgnoreRecycleImageView;

public class SplashContainerView extends FrameLayout {
    public final Context context;
    /**
     * Starts at 500, replaced by the screen width in initView and by drawSize in setSplashImages.
     */
    public int canvasSize = 500;
    public Bitmap brushBitmap;
    public Canvas brushCanvas;
    public DMIgnoreRecycleImageView pointerView;
    public DMIgnoreRecycleImageView previewView;
    public boolean animating = false;
    public SplashView splashView;
    /**
     * Pointer size in pixels: 30 after initView, then the last value setStrokeWidth applied while
     * splashView existed.
     */
    public float strokeWidth;
    public boolean controlEnabled = true;
    /**
     * True while the preview sits slid to the bottom, out of the finger's way.
     */
    public boolean mShowing;

    public SplashContainerView(Context context) {
        super(context);
        this.context = context;
        initView(context);

    }

    public SplashContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * 隐藏取景器
     */
    public void hidePointer() {
        pointerView.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pointerView.getLayoutParams();
        params.gravity = Gravity.LEFT | Gravity.TOP;
        pointerView.setLayoutParams(params);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view (the true flag) is what lets the findViewById calls below reach
        // the layout's children.
        inflater.inflate(R.layout.splash_container_view, this, true);

        int size = DensityUtils.dpToPx(context, 100.0F);
        brushBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        brushCanvas = new Canvas(brushBitmap);
        strokeWidth = 30;
        canvasSize = DensityUtils.getScreenWidth(this.context);

        splashView = findViewById(R.id.splashView);
        // The SplashView gets the canvas over brushBitmap, the same bitmap previewView shows
        // below, so what it draws there appears in the preview.
        splashView.mMagnifierPaint = brushCanvas;
        // Registered before pointerView and previewView are looked up; its body reads those fields
        // when it runs, not when it is registered.
        splashView.setColorSplashImageViewOnTouchListener(new ContainerListener(this) {
            @Override
            public void onTouchFinished() {
                animating = false;
                previewView.clearAnimation();
                previewView.setVisibility(INVISIBLE);
                pointerView.setVisibility(INVISIBLE);
                // A finished touch always leaves control enabled again.
                if (!controlEnabled) {
                    controlEnabled = true;
                }
            }
        });
        pointerView = findViewById(R.id.pointerView);

        previewView = findViewById(R.id.previewImgView);
        previewView.setImageBitmap(brushBitmap);
    }


    /**
     * The splash view's touch listener: hidePointer ends the pointer and preview of a touch.
     */
    public static class ContainerListener implements SplashView.ColorSplashListener {
        public final SplashContainerView owner;

        public ContainerListener(SplashContainerView owner) {
            this.owner = owner;
        }

        public void hidePointer() {
            onTouchFinished();
        }

        public void onTouchFinished() {
        }
    }

    /**
     * The drawable must be a BitmapDrawable or the cast throws; passing previewView would recycle
     * brushBitmap, which brushCanvas still draws into.
     */
    public void recycleImageView(ImageView imgView) {
        if (imgView != null) {
            BitmapDrawable drawable = (BitmapDrawable) imgView.getDrawable();
            if (drawable != null) {
                imgView.setBackgroundResource(0);
                drawable.setCallback(null);
                Bitmap bitmap = drawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                imgView.setImageBitmap(null);

            }
        }
    }



    public void setSplashImages(Bitmap rawbitmap, Bitmap smallbitmap, int drawSize) {
        // Clearing the old sources first means a null or recycled rawbitmap leaves the SplashView
        // with no sources and leaves the scale, offsets and canvasSize untouched.
        splashView.setSourceBitmaps(null, null);
        if (rawbitmap != null && !rawbitmap.isRecycled()) {
            splashView.setSourceBitmaps(rawbitmap, smallbitmap);
            canvasSize = drawSize;
            float screenWidth = (float) DensityUtils.getScreenWidth(context);
            float viewWidth = screenWidth;
            // Fit to the screen width first; if the height then exceeds drawSize, fit to the
            // height instead. Example with screen 1080 and drawSize 1200: a 1000 x 3000 bitmap
            // would be 3240 tall, so it becomes 1200 tall and 400 wide, scale 0.4.
            float viewHeight = (float) (viewWidth * rawbitmap.getHeight()) / rawbitmap.getWidth();
            if (viewHeight > drawSize) {
                viewHeight = drawSize;
                viewWidth = (float) (viewHeight * rawbitmap.getWidth()) / rawbitmap.getHeight();
            }
            float scaleSum = viewWidth / rawbitmap.getWidth();
            splashView.setDefaultScale(scaleSum);
            // Offsets are the size differences halved and scaled to view units. Example with
            // screen 1080, drawSize 1200 and a 2000 x 1000 bitmap: scale 0.54, offsetY = (1200 -
            // 1000) / 2 * 0.54 = 54, offsetX = (1080 - 2000) / 2 * 0.54 = -248.4.
            float offsetY = (float) (drawSize - rawbitmap.getHeight()) / 2 * scaleSum;
            float offsetX = (screenWidth - rawbitmap.getWidth()) / 2 * scaleSum;
            // The rest offset and the current translation start out equal.
            splashView.zeroOffset[0] = offsetX;
            splashView.zeroOffset[1] = offsetY;
            splashView.translation[0] = offsetX;
            splashView.translation[1] = offsetY;
            splashView.updateTransform();
            splashView.updateTransform();
        }
    }

    public Bitmap getForeResultBitmap() {
        return splashView != null ? splashView.getForeResultBitmap() : null;
    }

    public Bitmap getResultBitmap() {
        return splashView != null ? splashView.getResultBitmap() : null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAddMode(boolean flag) {
        if (splashView != null) {
            splashView.setAddMode(flag);
        }
    }

    public void setBlackAndWhiteMode(boolean isBlackAndWhiteMode) {
        if (this.splashView != null) {
            this.splashView.setBlackAndWhiteMode(isBlackAndWhiteMode);
        }
    }

    public void setControlEnableListener(SplashView.ControlStateListener listener) {
        if (splashView != null) {
            splashView.setControlStateListener(listener);
        }
    }

    public void setMoveMode(boolean flag) {
        if (splashView != null) {
            splashView.setMoveMode(flag);
        }
    }


    public void setPaintBrushStyle(int paintBrushStyle) {
        if (splashView != null) {
            splashView.setPaintBrushStyle(paintBrushStyle);
        }
    }


    /**
     * When splashView is null even the pointer keeps its size. The pointer's layout params are
     * edited in place, so its new size shows at the next layout pass.
     */
    public void setStrokeWidth(int strokeWidth) {
        if (splashView != null) {
            splashView.setStrokeWidth(strokeWidth);
            this.pointerView.getLayoutParams().height = strokeWidth;
            this.pointerView.getLayoutParams().width = strokeWidth;
            this.strokeWidth = strokeWidth;
        }
    }

}
