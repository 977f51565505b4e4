package com.video.editor.magic.camera.effectnew.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;

import app.cutout.gesture.TouchGestureHandler;
import app.cutout.view.ImageCutPasteView;
import app.image.util.ImageUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * "paste" effect: the cut-out pasted between the effect's back image (backPath, stretched over
 * the view) and its front image (forePath, drawn on top). The cut-out starts centred at 80% of
 * the view and is dragged, scaled and rotated by touch.
 */
public class PasteView extends View implements ImageCutPasteView {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public String dirPath;
    public String backPath;
    public String forePath;
    public Bitmap backBitmap;
    public Bitmap foreBitmap;
    public Bitmap sourceBitmap;
    public RectF contentRect;
    public Matrix matrix;
    public final TouchGestureHandler touchHelper = new TouchGestureHandler(new TouchGestureHandler.BackForeTransformListener() {
        @Override
        public void rotateMatrix(float degree, float pivotX, float pivotY) {
            if (matrix != null) matrix.postRotate(degree, pivotX, pivotY);
            invalidate();
        }

        @Override
        public void scaleMatrix(float sf, float pivotX, float pivotY) {
            if (matrix != null) matrix.postScale(sf, sf, pivotX, pivotY);
            invalidate();
        }

        @Override
        public void translateMatrix(float dx, float dy) {
            if (matrix != null) matrix.postTranslate(dx, dy);
            invalidate();
        }
    });

    public PasteView(Context context) {
        super(context);
    }

    @Override
    public void setConfig(String dirPath, String params) {
        this.dirPath = dirPath;
        try {
            JSONObject json = new JSONObject(params);
            backPath = json.optString("backPath");
            forePath = json.optString("forePath");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBitmapWithRect(Bitmap bitmap, RectF rect) {
        contentRect = rect;
        sourceBitmap = bitmap;
        invalidate();
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        invalidate();
    }

    public final Bitmap loadLayer(String path) {
        return TextUtils.isEmpty(path) ? null : ImageUtils.loadBitmapSync(getContext(), dirPath + File.separator + path);
    }

    public final void drawLayers(Canvas canvas, Matrix drawMatrix, int width, int height) {
        if (backBitmap == null || backBitmap.isRecycled()) {
            backBitmap = loadLayer(backPath);
        }
        if (foreBitmap == null || foreBitmap.isRecycled()) {
            foreBitmap = loadLayer(forePath);
        }
        RectF all = new RectF(0, 0, width, height);
        if (backBitmap != null) {
            canvas.drawBitmap(backBitmap, null, all, paint);
        }
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            canvas.drawBitmap(sourceBitmap, drawMatrix, paint);
        }
        if (foreBitmap != null) {
            canvas.drawBitmap(foreBitmap, null, all, paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0 || sourceBitmap == null || sourceBitmap.isRecycled()) {
            return;
        }
        if (matrix == null) {
            // fit the person (or the whole cut-out) into 80% of the view, centred
            RectF body = contentRect != null && contentRect.width() > 0 && contentRect.height() > 0
                    ? new RectF(contentRect) : new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            float scale = 0.8f * Math.min(width / body.width(), height / body.height());
            matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postTranslate(width / 2f - body.centerX() * scale, height / 2f - body.centerY() * scale);
        }
        drawLayers(canvas, matrix, width, height);
    }

    @Override
    public Bitmap createResultBitmap(int width) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth <= 0 || viewHeight <= 0 || matrix == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, width * viewHeight / viewWidth, Bitmap.Config.ARGB_8888);
        Matrix outMatrix = new Matrix(matrix);
        float scale = width * 1f / viewWidth;
        outMatrix.postScale(scale, scale);
        drawLayers(new Canvas(bitmap), outMatrix, bitmap.getWidth(), bitmap.getHeight());
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchHelper.processTouchEvent(event);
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
