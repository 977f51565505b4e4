/*
 * Composites a cutout in layers. First comes a background: white with a top gradient for type 0,
 * the bg image stretched for type 1, and nothing for other types. Then, inside one saved layer,
 * come the subject, a half-faded back image kept only where the subject has pixels, and a
 * grayscale copy of the subject screened on top. onDraw fixes a placement matrix once and calls
 * drawLayers. createResultBitmap calls the same drawLayers with that matrix rescaled to an output
 * width. Images are loaded and derived bitmaps built lazily and cached until recycled, so
 * setConfig must run before drawing for the file-based layers to appear.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.stuffBody;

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

import app.cutout.effect.lib.base.core.common.shared.gesture.TouchGestureListener;
import app.cutout.gesture.TouchGestureHandler;
import app.cutout.view.ImageCutPasteView;
import app.image.util.ImageUtils;
import app.common.text.util.PathJoiner;

import java.io.File;

import org.json.JSONObject;

/**
 * Draws the subject over a background, tinted by a faded back image and a screened grayscale copy.
 * The type and image paths come from setConfig.
 */
public class BpStuffBodyView extends View implements ImageCutPasteView {
    public Bitmap backBitmap;
    public Bitmap bgBitmap;
    /**
     * The back image faded by the vertical mask. It is built once at the size of the first draw
     * that needs it and is then stretched to each later target.
     */
    public Bitmap blendBitmap;
    public String backPath;
    public String bgPath;
    public String basePath;
    public Bitmap grayBitmap;
    /**
     * Set by the bitmap setters so that the next drawLayers rebuilds grayBitmap from the new
     * source.
     */
    public boolean dirty = false;
    public int type;
    public Bitmap srcBitmap;
    public Paint paint = new Paint();
    /**
     * Built only while null, by updateMatrix. Nothing here sets it back to null, so later bitmaps
     * keep the first placement.
     */
    public Matrix matrix;
    public RectF cropRect;
    public ColorMatrixColorFilter grayFilter;
    public PorterDuffXfermode dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public PorterDuffXfermode screenMode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
    public TouchGestureHandler gestureHandler;

    public BpStuffBodyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public BpStuffBodyView(Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);
        initPaint();
    }

    public BpStuffBodyView(Context context) {

        super(context);
        initPaint();
    }

    @Override
    public void setConfig(String path, String paths) {

        try {
            // Step 1: Assign the base path
            this.basePath = path;
            // Step 2: Parse the JSON string into a JSONObject
            JSONObject config = new JSONObject(paths);
            // Step 3: Extract the backPath value, default to empty string if not found
            String backPath;
            try {
                backPath = config.getString("backPath");
            } catch (Throwable e) {
                e.printStackTrace();
                backPath = "";
            }
            this.backPath = backPath;
            // Step 4: Extract the bgPath value, default to empty string if not found
            String bgPath;
            try {
                bgPath = config.getString("bgPath");
            } catch (Throwable e) {
                e.printStackTrace();
                bgPath = "";
            }
            this.bgPath = bgPath;
            // Step 5: Extract the type value and convert it to integer, default to 0 if not found
            int type;
            try {
                type = Integer.valueOf(config.getString("type"));
            } catch (Throwable e) {
                e.printStackTrace();
                type = 0;
            }
            this.type = type;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap createResultBitmap(int width) {

        try {
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            if (viewWidth <= 0 || viewHeight <= 0) {
                return null;
            }
            // The output keeps the view's aspect ratio. For example, a 1080x1920 view and a width
            // of 540 give 540 / 0.5625 = 960 rows.
            int calculatedHeight = (int) (width / (viewWidth / (float) viewHeight));
            Bitmap bitmap = Bitmap.createBitmap(width, calculatedHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Matrix matrix2 = new Matrix();
            // Before the first onDraw the matrix is null, and the identity matrix is used instead.
            if (this.matrix != null) {
                matrix2.set(this.matrix);
                float scale = width / (float) viewWidth;
                // The scale is applied after the view matrix, so the on-screen placement shrinks
                // or grows as a whole. With the numbers above it is 540 / 1080 = 0.5.
                matrix2.postScale(scale, scale);
            }
            drawLayers(canvas, matrix2, bitmap.getWidth(), bitmap.getHeight());
            return bitmap;
        } catch (Throwable e) {
            // Print exception stack trace
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {

        this.srcBitmap = bitmap;
        dirty = true;
        invalidate();
    }

    @Override
    public void setBitmapWithRect(Bitmap bitmap, RectF rect) {
        // rect is in source-bitmap pixels: updateMatrix maps it through the same matrix as the
        // bitmap to size and center the subject.
        this.cropRect = rect;
        this.srcBitmap = bitmap;
        dirty = true;
        invalidate();
    }

    @Override
    public void onDestroy() {
        // Only backBitmap is recycled here. The other cached bitmaps are left as they are.
        try {
            if (backBitmap != null && !backBitmap.isRecycled()) {
                backBitmap.recycle();
                backBitmap = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void initPaint() {
        try {
            // The gesture handler gets this view, and onTouchEvent passes every touch to it.
            gestureHandler = new TouchGestureHandler(new TouchGestureListener(this));
            paint.setDither(true);
            paint.setAntiAlias(true);

            ColorMatrix grayMatrix = new ColorMatrix();
            // Saturation 0 turns this filter into the grayscale conversion used to build
            // grayBitmap.
            grayMatrix.setSaturation(0);
            grayFilter = new ColorMatrixColorFilter(grayMatrix);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * width and height are the target size. Type 0 paints a solid fill with a gradient over the
     * top third, and type 1 stretches the bg image across the whole target.
     */
    public final void drawLayers(Canvas canvas, Matrix drawMatrix, int width, int height) {

        if (this.type == 0) {
            canvas.drawColor(Color.WHITE);

            // The gradient ends at a third of the height and clamps to transparent below that, so
            // drawing it over the full rect shades only the top. For a height of 1920 it fades out
            // by y = 640. The shader is cleared afterwards so that later draws are not tinted.
            this.paint.setShader(new LinearGradient(width / 2.0f, 0.0f, width / 2.0f, height / 3.0f, new int[]{-2013265920, 0}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP));
            canvas.drawRect(0.0f, 0.0f, width, height, this.paint);
            this.paint.setShader(null);
        } else if (this.type == 1) {
            // 如果背景图未加载或已被回收，则重新加载并绘制
            if (bgBitmap == null || bgBitmap.isRecycled()) {
                // Loaded lazily from basePath and bgPath, then cached until it is recycled.
                if (!TextUtils.isEmpty(bgPath)) {
                    bgBitmap = ImageUtils.loadExternalBitmap(getContext(), basePath + File.separator + bgPath);
                }
            }
            if (bgBitmap != null) {
                canvas.drawBitmap(bgBitmap, null, new RectF(0, 0, width, height), paint);
            }
        }
        // With no subject, only the background is drawn.
        if (srcBitmap == null) {
            return;
        }
        if (srcBitmap.isRecycled()) {
            try {
                // A recycled subject is reloaded from "just.tmp" in the app's external files
                // folder. The catch also covers getExternalFilesDir returning null.
                srcBitmap = ImageUtils.loadExternalBitmap(getContext(), getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + "just.tmp");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (srcBitmap == null || srcBitmap.isRecycled()) return;
        // The separate layer makes the SRC_IN and SCREEN draws below combine only with the subject
        // and not with the background. restoreToCount then merges the layer onto the canvas.
        int count = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(this.srcBitmap, drawMatrix, this.paint);

        if (backBitmap == null || backBitmap.isRecycled()) {
            if (!TextUtils.isEmpty(backPath)) {
                backBitmap = ImageUtils.loadExternalBitmap(getContext(), basePath + File.separator + backPath);
            }
        }
        // 如果背景图已加载但叠加图未创建或已被回收，则创建叠加图
        if (backBitmap != null
                && (blendBitmap == null || blendBitmap.isRecycled())) {
            // 创建新的叠加图
            Bitmap m = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // 创建画布
            Canvas canvas2 = new Canvas(m);
            canvas2.drawBitmap(backBitmap, null, new RectF(0, 0, width, height), paint);
            // The mask is clear over the top 45%, ramps between 45% and 55%, and is opaque over
            // the bottom 45%. With DST_IN it multiplies the back image's alpha, so for a height of
            // 1000 the image vanishes above y = 450 and is fully kept below y = 550.
            paint.setShader(new LinearGradient(width / 2.0f, 0, width / 2.0f, height, new int[]{0x00000000, 0x00000000, 0xffffffff, 0xffffffff}, new float[]{0.0f, 0.45f, 0.55f, 1.0f}, Shader.TileMode.CLAMP));
            paint.setXfermode(dstInMode);
            canvas2.drawRect(0, 0, m.getWidth(), m.getHeight(), paint);
            paint.setShader(null);
            paint.setXfermode(null);
            // 将生成的叠加图赋值给blendBitmap
            blendBitmap = m;
        }
        // 如果叠加图已加载且未被回收，则将其绘制在画布上
        if (blendBitmap != null && !blendBitmap.isRecycled()) {
            // SRC_IN draws the faded back image only where the layer already holds subject pixels,
            // replacing their colour there.
            paint.setXfermode(srcInMode);
            canvas.drawBitmap(blendBitmap, null, new RectF(0, 0, width, height), paint);
            paint.setXfermode(null);
        }


        // The grayscale copy has the source's pixel size, so it takes the same drawMatrix as the
        // subject.
        if ((this.grayBitmap == null || this.grayBitmap.isRecycled()) || this.dirty) {
            // dirty is cleared first, so each new source causes exactly one rebuild.
            this.dirty = false;
            Bitmap m = Bitmap.createBitmap(this.srcBitmap.getWidth(), this.srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(m);
            this.paint.setColorFilter(this.grayFilter);
            canvas2.drawBitmap(this.srcBitmap, null, new RectF(0.0f, 0.0f, m.getWidth(), m.getHeight()), this.paint);
            this.paint.setColorFilter(null);
            this.grayBitmap = m;
        }
        if (this.grayBitmap != null && !this.grayBitmap.isRecycled()) {
            // SCREEN lightens the layer by the grayscale copy, laying the subject's own shading
            // back over the tint. Where the copy is transparent nothing changes.
            this.paint.setXfermode(this.screenMode);
            canvas.drawBitmap(this.grayBitmap, drawMatrix, this.paint);
            this.paint.setXfermode(null);
        }

        canvas.restoreToCount(count);
    }

    /**
     * Scales the crop rect, or the whole bitmap when there is none, to 90% of the tighter view
     * dimension. For a 1080x1920 view and a 1000x2000 bitmap the scale is 0.9 * min(1.08, 0.96) =
     * 0.864, and the 1728-pixel-tall result is shifted down by 1920 - 1728 = 192.
     */
    public final void updateMatrix(int viewWidth, int viewHeight) {
        if (srcBitmap != null && !srcBitmap.isRecycled() && matrix == null) {
            // 定义矩形的宽度、高度
            int rectW, rectH;
            // 初始化是否设置了剪裁区域
            boolean hasRect = false;
            // 检查是否设置了剪裁区域
            if (cropRect != null && cropRect.width() > 0 && cropRect.height() > 0) {
                rectW = (int) cropRect.width();
                rectH = (int) cropRect.height();
                hasRect = true;
            } else {
                rectW = srcBitmap.getWidth();
                rectH = srcBitmap.getHeight();
            }
            matrix = new Matrix();
            float scale = 0.9f * Math.min(viewWidth / (float) rectW, viewHeight / (float) rectH);
            matrix.postScale(scale, scale);
            float dx = PathJoiner.centerOffset(rectW, scale, viewWidth, 2.0f);
            // 将图片贴着窗口底部放置。
            matrix.postTranslate(dx, viewHeight - rectH * scale);
            if (hasRect) {
                // 如果设置了剪裁区域，则将剪裁矩形映射到新的坐标系中
                RectF mappedRect = new RectF(cropRect);
                // The crop rect goes through the same matrix as the bitmap, so the shift below
                // centres it in the view.
                matrix.mapRect(mappedRect);
                // 计算剪裁矩形相对于视图中心的偏移量
                float offsetX = mappedRect.centerX() - (viewWidth / 2.0f);
                float offsetY = mappedRect.centerY() - (viewHeight / 2.0f);
                // 将矩阵进行平移操作，使得剪裁矩形居中显示
                matrix.postTranslate(-offsetX, -offsetY);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            int viewW = getWidth();
            int viewH = getHeight();
            if (viewW <= 0 || viewH <= 0) {
                return;
            }
            // The matrix must exist before drawLayers uses it. Without a usable bitmap
            // updateMatrix does nothing.
            updateMatrix(viewW, viewH);
            drawLayers(canvas, matrix, viewW, viewH);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Exceptions from gesture handling are printed, and the event is then reported as not
            // consumed.
            return gestureHandler.processTouchEvent(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

}
