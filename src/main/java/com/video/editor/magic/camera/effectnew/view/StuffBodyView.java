/*
 * Renders a cut-out body image over a backdrop chosen by a JSON config: a white fill shaded at the
 * top for type 0, or a loaded picture for type 1. setConfig stores the asset folder, two relative
 * image paths and the type. setBitmap or setBitmapWithRect supplies the cut-out and marks the
 * grayscale cache stale. onDraw builds fitMatrix once from the view size and passes it to
 * drawLayers; createResultBitmap calls drawLayers too, with that matrix rescaled to an export
 * width, so screen and export share one layering path. Touch events go to a gesture handler built
 * in initPaints.
 */
package com.video.editor.magic.camera.effectnew.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;

import app.effect.core.common.body.kit.view.DownloadCallback;
import app.cutout.gesture.TouchGestureHandler;
import app.cutout.view.ImageCutPasteView;
import app.image.util.ImageUtils;

import java.io.File;

import org.json.JSONObject;

public class StuffBodyView extends View implements ImageCutPasteView {

    public Bitmap sourceBitmap;

    public Paint paint = new Paint();

    public TouchGestureHandler gestureHelper;

    public String bgPath;
    public Bitmap bgBitmap;

    public String backPath;
    public Bitmap backBitmap;

    /**
     * Back image stretched to the first target size and faded by a vertical gradient. drawLayers
     * builds it once and reuses it until it is recycled.
     */
    public Bitmap maskBitmap;

    /**
     * Grayscale copy of sourceBitmap at the source's own pixel size, rebuilt in drawLayers
     * whenever dirty is set.
     */
    public Bitmap cachedBitmap;

    public String basePath;

    public ColorMatrixColorFilter grayFilter;

    public PorterDuffXfermode dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public PorterDuffXfermode screenXfermode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);

    /**
     * Set by the bitmap setters so the next drawLayers regenerates cachedBitmap from the new
     * source; drawLayers clears it again.
     */
    public boolean dirty = false;

    public RectF contentRect;

    /**
     * 0 selects the white, top-shaded backdrop and 1 the bgPath image; any other value draws no
     * backdrop.
     */
    public int type;

    /**
     * Source-to-view transform, null until updateFitMatrix first runs with a live source.
     */
    public Matrix fitMatrix;

    public StuffBodyView(Context context) {
        super(context);
        initPaints();
    }

    public StuffBodyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public StuffBodyView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * Each key is read in its own try, so a missing key leaves that value at its default (empty
     * path or type 0) without skipping the rest. Malformed JSON leaves all three fields unchanged,
     * although basePath has already been updated.
     */
    @Override
    public void setConfig(String path, String configInfo) {
        try {
            basePath = path;
            JSONObject object = new JSONObject(configInfo);

            String backPathTmp = "";
            try {
                backPathTmp = object.getString("backPath");
            } catch (Throwable e) {
                e.printStackTrace();
            }

            backPath = backPathTmp;

            String bgPathTmp = "";
            try {
                bgPathTmp = object.getString("bgPath");
            } catch (Throwable e) {
                e.printStackTrace();
            }

            bgPath = bgPathTmp;


            int typeTmp = 0;
            try {
                // type is stored as a string in the JSON; a non-numeric value throws here and
                // falls back to 0.
                typeTmp = Integer.valueOf(object.getString("type"));
            } catch (Throwable e) {
                e.printStackTrace();
            }

            type = typeTmp;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the view has no size yet or when any step throws, for example when bitmap
     * allocation fails.
     */
    @Override
    public Bitmap createResultBitmap(int maxWidth) {
        Bitmap bmp = null;
        try {
            int newWidth = getWidth();
            int h = getHeight();
            if (newWidth <= 0 || h <= 0) {
                return null;
            }
            // Keeps the view's aspect ratio: a 1080x1920 view with maxWidth 720 gives a ratio of
            // 0.5625 and a height of 1280.
            int newHeight = (int) (maxWidth * 1.0f / (newWidth * 1.0f / h));
            bmp = Bitmap.createBitmap(maxWidth, newHeight, Bitmap.Config.ARGB_8888);

            Matrix matrix = new Matrix();
            Canvas canvas = new Canvas(bmp);
            if (fitMatrix != null) {
                matrix.set(fitMatrix);
                float scale = maxWidth * 1.0f / newWidth;
                // In that example, post-scaling by 720/1080 maps the on-screen layout onto the
                // export canvas. Without a fitMatrix the source is drawn unscaled through the
                // identity matrix.
                matrix.postScale(scale,scale);
            }
            drawLayers(canvas, matrix, bmp.getWidth(), bmp.getHeight());
        } catch (Throwable e) {
            bmp = null;
            e.printStackTrace();
        }
        return bmp;
    }

    @Override
    public void setBitmap(Bitmap bmp) {
        sourceBitmap = bmp;
        dirty = true;
        invalidate();
    }

    @Override
    public void setBitmapWithRect(Bitmap bmp, RectF contentRect) {
        this.contentRect = contentRect;
        sourceBitmap = bmp;
        dirty = true;
        invalidate();
    }

    public final void initPaints() {
        try {
            gestureHelper = new TouchGestureHandler(new DownloadCallback(this));
            paint.setDither(true);
            paint.setAntiAlias(true);

            // Saturation 0 turns the filter into a grayscale conversion, used to build
            // cachedBitmap.
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            grayFilter = new ColorMatrixColorFilter(cm);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Paints the backdrop, then, inside an offscreen layer, the source, the back-image mask and a
     * screened grayscale copy; it stops after the backdrop when there is no usable source.
     * drawMatrix positions the source and its gray copy, while the backdrop and mask are stretched
     * to width by height.
     */
    public final void drawLayers(Canvas canvas, Matrix drawMatrix, int width, int height) {
        if (type == 0) {
            canvas.drawColor(Color.WHITE);
            // Black at alpha 0x88 at the top edge fades to transparent one third of the way down;
            // CLAMP keeps the rest of the rect fully clear.
            Shader shader = new LinearGradient(width * 1f / 2, 0, width * 1f / 2, height * 1f / 3, new int[]{0x88000000, 0x00000000}, new float[]{0, 1}, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            canvas.drawRect(0,0,width,height,paint);
            paint.setShader(null);
        } else if (type == 1) {
            // The background is loaded lazily on first need and reloaded only if recycled. An
            // empty bgPath skips loading and leaves only the canvas contents.
            if (bgBitmap == null || bgBitmap.isRecycled()) {
                if (!TextUtils.isEmpty(bgPath))
                    bgBitmap = ImageUtils.loadBitmapSync(getContext(), basePath + File.separator + bgPath);
            }

            if (bgBitmap != null) {
                canvas.drawBitmap(bgBitmap, null, new RectF(0, 0, width, height), paint);
            }
        }

        if (sourceBitmap == null) {
            return;
        }

        // A recycled source is replaced by the just.tmp file in the app's external files folder.
        // If that also fails, the check below returns without drawing the body.
        if (sourceBitmap.isRecycled()) {
            try {
                sourceBitmap = ImageUtils.loadSdcardBitmap(getContext(), getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + "just.tmp");
            } catch (Throwable e) {
                e.printStackTrace();

            }
        }

        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return;
        }

        // The layer confines the following SRC_IN and SCREEN blends to the source pixels, so the
        // backdrop stays untouched until restoreToCount composites the layer over it.
        int save = canvas.saveLayer(0,0,width,height,null,Canvas.ALL_SAVE_FLAG);

        //绘制原图
        canvas.drawBitmap(sourceBitmap,drawMatrix,paint);


        if (backBitmap == null || backBitmap.isRecycled()) {
            if (!TextUtils.isEmpty(backPath))
                backBitmap = ImageUtils.loadBitmapSync(getContext(), basePath + File.separator + backPath);
        }

        if (backBitmap != null) {
            if (maskBitmap == null || maskBitmap.isRecycled()) {
                //生成mask
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);

                c.drawBitmap(backBitmap, null, new RectF(0, 0, width, height), paint);

                //绘制
                LinearGradient shader = new LinearGradient(width * 1f / 2, 0, width * 1f / 2, height, new int[]{0x00000000, 0x00000000, 0xFFFFFFFF, 0xFFFFFFFF}, new float[]{0f, 0.45f, 0.55f, 1.0f}, Shader.TileMode.CLAMP);

                // DST_IN keeps the back image only where the gradient is opaque: clear in the top
                // 45% of the height, fully kept below 55%, blended in between.
                paint.setShader(shader);
                paint.setXfermode(dstInXfermode);
                c.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
                paint.setShader(null);
                paint.setXfermode(null);

                maskBitmap = bitmap;
            }
        }



        // SRC_IN replaces the layer's pixels with the mask's, scaled by the layer's alpha. Only
        // body pixels covered by the mask keep any value, and where the mask is clear the layer
        // turns transparent.
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            paint.setXfermode(srcInXfermode);
            canvas.drawBitmap(maskBitmap, null, new RectF(0, 0, width, height), paint);
            paint.setXfermode(null);
        }

        // The gray copy depends only on sourceBitmap, so it is rebuilt only after a new bitmap
        // arrives or the cache is lost, not on every frame.
        if (cachedBitmap == null || cachedBitmap.isRecycled() || dirty) {
            //生成灰度的
            dirty = false;
            Bitmap bitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            paint.setColorFilter(grayFilter);
            c.drawBitmap(sourceBitmap, null, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
            paint.setColorFilter(null);
            cachedBitmap = bitmap;
        }

        // SCREEN brightens the layer with the gray body drawn through the same matrix, bringing
        // the body back where the mask removed it; restoreToCount then merges the layer.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            paint.setXfermode(screenXfermode);
            canvas.drawBitmap(cachedBitmap, drawMatrix, paint);
            paint.setXfermode(null);
        }

        //restore
        canvas.restoreToCount(save);
    }

    /**
     * Runs only with a live source and only while fitMatrix is null, so later size changes or new
     * bitmaps keep the first matrix. A valid contentRect supplies the size to fit and is then
     * centred; otherwise the whole bitmap is fitted.
     */
    public final void updateFitMatrix(int width, int height) {
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            if (fitMatrix != null) {
                return;
            }

            int bodyWidth = 0;
            int bodyHeight = 0;

            boolean useContentRect = false;

            if (contentRect != null && contentRect.width() > 0 && contentRect.height() > 0) {
                bodyWidth = (int) contentRect.width();
                bodyHeight = (int) contentRect.height();
                useContentRect = true;
            } else {
                bodyWidth = sourceBitmap.getWidth();
                bodyHeight = sourceBitmap.getHeight();
            }

            fitMatrix = new Matrix();

            // Fits the body to 90% of the tighter axis: a 500x1000 body in a 1000x1600 view gives
            // min(2, 1.6) x 0.9 = 1.44.
            float scale = 0.9f * Math.min(width*1f / bodyWidth,height*1f / bodyHeight);
            fitMatrix.postScale(scale,scale);

            float fitBodyWidth = scale * bodyWidth; //缩放比例一致
            // center horizontally
            float left = (width - fitBodyWidth) / 2.0f;

            float fitBodyHeight = bodyHeight * scale;
            // In that example the scaled body is 720x1440, so left is 140 and the body sits flush
            // with the bottom edge, starting at y 160.
            float bottom = height - fitBodyHeight;
            fitMatrix.postTranslate(left,bottom);

            // The content rect is mapped through the matrix, and the whole image is shifted so the
            // rect's centre lands on the view centre, overriding the bottom alignment.
            if (useContentRect) {
                RectF dstRect = new RectF(contentRect);
                fitMatrix.mapRect(dstRect);

                float offsetX = dstRect.centerX() - width * 1f / 2;
                float offsetY = dstRect.centerY() - height * 1f / 2;
                fitMatrix.postTranslate(-offsetX,-offsetY);
            }

        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            int width = getWidth();
            int height = getHeight();

            if (width <= 0 || height <= 0) {
                return;
            }


            updateFitMatrix(width, height);

            drawLayers(canvas, fitMatrix, width, height);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false when the gesture handler throws or was never created, so the view then does
     * not consume the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        try {
            handled = gestureHelper.processTouchEvent(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return handled;
    }

    @Override
    public EffectRes getRes() {
        return null;
    }

    @Override
    public String getVideoSavePath() {
        return "";
    }
}
