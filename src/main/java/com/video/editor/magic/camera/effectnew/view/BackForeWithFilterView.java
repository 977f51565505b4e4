/*
 * Draws a source bitmap, placed by a matrix, between an optional background and foreground loaded
 * from a config directory, with one effect picked by `filterType`. `setConfig` parses the JSON
 * parameters. `setBitmap` and `setBitmapWithRect` pass the image to `applyFilter`, which may swap
 * `sourceBitmap` for a GPU-filtered copy later or for a tinted copy at once, then invalidates. The
 * first `onDraw` with a usable source builds `baseMatrix`, and `drawLayers` composes the layers.
 * `createResultBitmap` reuses `drawLayers` with that matrix scaled to the export width.
 * `setConfig` must run before a bitmap is set, because `applyFilter` reads the filter type and
 * paths it stores.
 */
package com.video.editor.magic.camera.effectnew.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;

import app.cutout.backfore.BpBackForeMatrixHandler;
import app.cutout.gesture.TouchGestureHandler;
import app.cutout.view.ImageCutPasteView;
import app.image.util.ImageUtils;
import app.common.text.util.PathJoiner;

import gpu.image.lib.filter.callback.FilterCallback;
import gpu.image.lib.filter.effects.adjust.MapFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

public class BackForeWithFilterView extends View implements ImageCutPasteView, View.OnLayoutChangeListener {
   /**
    * The image being drawn; `applyFilter` and its async callbacks replace it with the filtered
    * result.
    */
   public Bitmap sourceBitmap;
   public Paint paint = new Paint();
   public PorterDuffXfermode screenMode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
   public PorterDuffXfermode dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
   public PorterDuffXfermode multiplyMode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
   public PorterDuffXfermode dstAtopMode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
   /**
    * When positive, scales the fitted source down as a fraction of the view; `hPercent` is only
    * used when this is not positive.
    */
   public float wPercent;
   public float hPercent;
   /**
    * Start position: 0 centered, 1 bottom-right, 2 top-right, 3 bottom-left, 4 top-left; any other
    * value adds no translation.
    */
   public int initPos;
   /**
    * Effect selector: 1 gray, 2 tone curve, 3 map filter, 4 screen blend, 5 crop region, 6
    * multiply overlay, 7 gradient tint, 8 background left out of the export, 9 user background, 10
    * source shown through the foreground.
    */
   public int filterType;
   public String acvPath;
   public String mapPath;
   public String dirPath;
   public String backPath;
   public String forePath;
   public String multiPath;
   public Bitmap backBitmap;
   public Bitmap foreBitmap;
   public Bitmap multiBitmap;
   public RectF cropRect;
   /**
    * Corners of `cropRect` in source pixels, mapped through the current matrix when type 5 draws
    * its mask.
    */
   public float[] cropPoints;
   public int[] gradientColors;
   public ColorMatrixColorFilter grayFilter;
   public Bitmap userBg;

   public TouchGestureHandler touchHelper;
   /**
    * Stays null until the first draw with a non-recycled source; only `onDraw` creates it, so a
    * later bitmap keeps the placement computed for the first one.
    */
   public Matrix baseMatrix;

   public BackForeWithFilterView(Context context) {
      super(context);
      this.initView();
   }

   public BackForeWithFilterView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      this.initView();
   }

   public BackForeWithFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initView();
   }

   @Override
   public void setConfig(String dirPath, String paramsStr) {
      try {
         this.dirPath = dirPath;
         JSONObject json = new JSONObject(paramsStr);
         this.filterType = this.readInt(json, "f_type");
         this.initPos = this.readInt(json, "init_pos");
         this.wPercent = this.readFloat(json, "w_percent");
         this.hPercent = this.readFloat(json, "h_percent");
         this.acvPath = this.readString(json, "acvPath");
         this.mapPath = this.readString(json, "mapPath");
         this.backPath = this.readString(json, "backPath");
         this.forePath = this.readString(json, "forePath");
         this.multiPath = this.readString(json, "multiPath");
         JSONArray gColor = json.getJSONArray("g_color");
         if (gColor != null && gColor.length() > 0) {
            this.gradientColors = new int[gColor.length()];

            for(int i = 0; i < gColor.length(); ++i) {
               int gradientColor;
               try {
                  gradientColor = Color.parseColor(gColor.getString(i));
               } catch (Throwable e) {
                  e.printStackTrace();
                  // A color string that cannot be parsed becomes 0, which is fully transparent in
                  // the gradient.
                  gradientColor = 0;
               }

               this.gradientColors[i] = gradientColor;
            }
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   @Override
   public Bitmap createResultBitmap(int width) {
      try {
         int viewWidth = this.getWidth();
         int viewHeight = this.getHeight();
         if (viewWidth <= 0 || viewHeight <= 0) {
            return null;
         }

         Bitmap bitmap = Bitmap.createBitmap(width, (int)((float)width / ((float)viewWidth / (float)viewHeight)), Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         Matrix baseMatrix = new Matrix();
         if (this.baseMatrix != null) {
            baseMatrix.set(this.baseMatrix);
            float scaleW = (float)width * 1.0F / (float)viewWidth;
            baseMatrix.postScale(scaleW, scaleW);
         }

         // Passing `true` lets type 8 leave out the background.
         this.drawLayers(canvas, baseMatrix, bitmap.getWidth(), bitmap.getHeight(), true);
         return bitmap;
      } catch (Throwable e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public void setBitmap(Bitmap bitmap) {
      this.applyFilter(bitmap);
   }

   @Override
   public void setBitmapWithRect(Bitmap bitmap, RectF faceRect) {
      // A null rect leaves `cropPoints` from any earlier call in place.
      this.cropRect = faceRect;
      if (faceRect != null) {
         // corners in the order top-left, top-right, bottom-left, bottom-right
         this.cropPoints = new float[8];
         this.cropPoints[0] = faceRect.left;
         this.cropPoints[1] = faceRect.top;
         this.cropPoints[2] = faceRect.right;
         this.cropPoints[3] = faceRect.top;
         this.cropPoints[4] = faceRect.left;
         this.cropPoints[5] = faceRect.bottom;
         this.cropPoints[6] = faceRect.right;
         this.cropPoints[7] = faceRect.bottom;
      }

      this.applyFilter(bitmap);
   }

   /**
    * Types 2 and 3 filter on the GPU asynchronously, so the unfiltered bitmap is shown until the
    * callback swaps it in. Type 7 tints synchronously. Every other case just redraws.
    */
   public final void applyFilter(Bitmap bitmap) {
      this.sourceBitmap = bitmap;
      if (this.filterType == 2 && !TextUtils.isEmpty(this.acvPath)) {
         this.getContext();
         String acvPath = this.dirPath + File.separator + this.acvPath;
         // A pass-through filter is the fallback, so if the curve file cannot be read the image is
         // still delivered through the callback unchanged.
         GPUImageFilter lalaFilter = new GPUImageFilter();

         try {
            GPUImageToneCurveFilter line = new GPUImageToneCurveFilter();
            line.setFromCurveFileInputStream(new FileInputStream(new File(acvPath)));
            lalaFilter = new GPUImageFilter(line);
         } catch (Throwable e) {
            e.printStackTrace();
         }

         ImageUtils.runFilterAsync(bitmap, lalaFilter, new FilterCallback() {
            @Override
            public void onFiltered(Bitmap result) {
               BackForeWithFilterView.this.sourceBitmap = result;
               BackForeWithFilterView.this.invalidate();
            }
         });
      } else if (this.filterType == 3 && !TextUtils.isEmpty(this.mapPath)) {
         this.getContext();
         String mapPath = this.dirPath + File.separator + this.mapPath;
         GPUImageTwoInputFilter mapFilter = null;
         // Wrapped in a pass-through filter only when the map image decodes; otherwise the bitmap
         // goes through unchanged.
         GPUImageFilter lalaFilter = new GPUImageFilter();

         try {
            mapFilter = (GPUImageTwoInputFilter)MapFilter.class.newInstance();
            Bitmap mapBitmap = BitmapFactory.decodeFile(mapPath);
            if (mapBitmap != null) {
               mapFilter.setBitmap(mapBitmap);
               lalaFilter = new GPUImageFilter(mapFilter);
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }

         ImageUtils.runFilterAsync(bitmap, lalaFilter, new FilterCallback() {
            @Override
            public void onFiltered(Bitmap result) {
               BackForeWithFilterView.this.sourceBitmap = result;
               BackForeWithFilterView.this.invalidate();
            }
         });
      } else if (this.filterType == 7 && this.gradientColors != null) {
         // tint the source with a horizontal gradient, keeping its alpha
         try {
            // A mutable copy is tinted instead of the input. A null source throws here, is caught,
            // and only the redraw happens.
            Bitmap res = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(res);
            // The layer isolates the copy's pixels so that SRC_IN below keeps the gradient only
            // where they have alpha.
            int saveCount = canvas.saveLayer(0.0F, 0.0F, (float)canvas.getWidth(), (float)canvas.getHeight(), null, 31);
            canvas.drawBitmap(res, 0.0F, 0.0F, this.paint);
            Paint gradientPaint = new Paint();
            // The gradient runs left to right at mid-height. With null positions the colors are
            // spread evenly, and CLAMP repeats the edge colors.
            gradientPaint.setShader(new LinearGradient(0.0F, (float)canvas.getHeight() / 2.0F, (float)canvas.getWidth(), (float)canvas.getHeight() / 2.0F, this.gradientColors, null, Shader.TileMode.CLAMP));
            gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawRect(0.0F, 0.0F, (float)canvas.getWidth(), (float)canvas.getHeight(), gradientPaint);
            canvas.restoreToCount(saveCount);
            this.sourceBitmap = res;
         } catch (Throwable e) {
            e.printStackTrace();
         }

         this.invalidate();
      } else {
         this.invalidate();
      }

   }

   /**
    * Returns 0 when the key is missing or its value does not parse as a number.
    */
   public final float readFloat(JSONObject json, String key) {
      float f = 0.0F;

      try {
         f = Float.valueOf(json.getString(key));
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return f;
   }

   /**
    * Returns 0 when the key is missing or is not an integer string, for example "1.5".
    */
   public final int readInt(JSONObject json, String key) {
      int in = 0;

      try {
         in = Integer.valueOf(json.getString(key));
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return in;
   }

   /**
    * Returns the empty string when the key is missing, which the `TextUtils.isEmpty` checks treat
    * as "not configured".
    */
   public final String readString(JSONObject json, String key) {
      String str = "";

      try {
         str = json.getString(key);
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return str;
   }

   public final void initView() {
      try {
         // The matrix handler gets this view, so gestures act on this view's state.
         this.touchHelper = new TouchGestureHandler(new BpBackForeMatrixHandler(this));
         this.paint.setDither(true);
         this.paint.setAntiAlias(true);
      } catch (Throwable e) {
         e.printStackTrace();
      }

      // Registered outside the try, so width tracking works even if the touch setup failed.
      this.addOnLayoutChangeListener(this);
   }

   @Override
   public void onDraw(Canvas canvas) {
      int width = this.getWidth();
      int height = this.getHeight();
      if (width > 0 && height > 0) {
         // fit the source (or its crop rect) into the view once
         if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled() && this.baseMatrix == null) {
            this.baseMatrix = new Matrix();
            boolean useCrop = false;
            int w;
            int h;
            if (this.cropRect != null && this.cropRect.width() > 0.0F && this.cropRect.height() > 0.0F) {
               useCrop = true;
               w = (int)this.cropRect.width();
               h = (int)this.cropRect.height();
            } else {
               w = this.sourceBitmap.getWidth();
               h = this.sourceBitmap.getHeight();
            }

            // Fits the whole source or crop into the view. For example, a 2000x1000 source in a
            // 1000x1000 view gives min(0.5, 1.0) = 0.5.
            float scale = Math.min((float)width * 1.0F / (float)w, (float)height * 1.0F / (float)h);
            float percent = this.wPercent;
            // `wPercent` wins when positive; otherwise `hPercent` is tried. For example, 0.5 turns
            // a fit scale of 0.5 into 0.5 * 0.5 * 0.9 = 0.225.
            if (percent > 0.0F || (percent = this.hPercent) > 0.0F) {
               scale = scale * percent * 0.9F;
            }

            this.baseMatrix.postScale(scale, scale);
            if (this.initPos == 0) {
               // The vertical offset centers the scaled height in the view.
               this.baseMatrix.postTranslate(PathJoiner.centerOffset((float)w, scale, (float)width, 2.0F), ((float)height - (float)h * 1.0F * scale) / 2.0F);
            } else if (this.initPos == 1) {
               this.baseMatrix.postTranslate((float)width - (float)w * 1.0F * scale, (float)height - (float)h * 1.0F * scale);
            } else if (this.initPos == 2) {
               this.baseMatrix.postTranslate((float)width - (float)w * 1.0F * scale, 0.0F);
            } else if (this.initPos == 3) {
               this.baseMatrix.postTranslate(0.0F, (float)height - (float)h * 1.0F * scale);
            } else if (this.initPos == 4) {
               this.baseMatrix.postTranslate(0.0F, 0.0F);
            }

            // With a crop, the scaled crop's center is moved to the view center, after whatever
            // start position was applied.
            if (useCrop) {
               RectF newR = new RectF(this.cropRect);
               this.baseMatrix.mapRect(newR);
               this.baseMatrix.postTranslate(-(newR.centerX() - (float)width / 2.0F), -(newR.centerY() - (float)height / 2.0F));
            }
         }

         if (this.sourceBitmap == null) {
            return;
         }

         // A recycled source is reloaded from "just.tmp" in the app's external files directory.
         if (this.sourceBitmap.isRecycled()) {
            try {
               this.sourceBitmap = ImageUtils.loadSdcardBitmap(this.getContext(), this.getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + "just.tmp");
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }

         if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
            this.drawLayers(canvas, this.baseMatrix, width, height, false);
         }

      }
   }

   @Override
   public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // keep the placement proportional when the view width changes
      if (this.baseMatrix != null) {
         int oldWidth = oldRight - oldLeft;
         int width = right - left;
         if (oldWidth != width) {
            float scale = (float)width * 1.0F / (float)oldWidth;
            this.baseMatrix.postScale(scale, scale);
         }
      }

   }

   /**
    * Draws in this order: background, user background for type 9, crop mask for type 5, source
    * with its type effect, then foreground. Background, multiply and foreground images load
    * synchronously on first use and are cached in fields. The shared `paint`'s color filter and
    * transfer mode are cleared after each effect that sets them.
    */
   public final void drawLayers(Canvas canvas, Matrix curMatrix, int width, int height, boolean excludeBack) {
      try {
         // Type 9 never loads `backPath`; it uses `userBg` instead.
         if ((this.backBitmap == null || this.backBitmap.isRecycled()) && !TextUtils.isEmpty(this.backPath) && this.filterType != 9) {
            this.backBitmap = ImageUtils.loadBitmapSync(this.getContext(), this.dirPath + File.separator + this.backPath);
         }

         // type 8 leaves the background out of the exported bitmap
         if (this.backBitmap != null && (this.filterType != 8 || !excludeBack)) {
            canvas.drawBitmap(this.backBitmap, null, new RectF(0.0F, 0.0F, (float)width, (float)height), this.paint);
         }

         if (this.filterType == 9 && this.userBg != null && !this.userBg.isRecycled()) {
            canvas.drawBitmap(this.userBg, null, new RectF(0.0F, 0.0F, (float)width, (float)height), this.paint);
         }

         // type 5 draws only the crop region of the source, slightly enlarged
         if (this.filterType == 5 && this.cropPoints != null) {
            Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(mask);
            Matrix newMatrix = new Matrix(curMatrix);
            float[] adjustPoints = (float[])this.cropPoints.clone();
            // Maps the crop corners into canvas space with the same matrix that draws the source.
            newMatrix.mapPoints(adjustPoints);
            Path filledRegion = new Path();
            // Traces the corners as top-left, top-right, bottom-right, bottom-left to make a
            // closed quad.
            filledRegion.moveTo(adjustPoints[0], adjustPoints[1]);
            filledRegion.lineTo(adjustPoints[2], adjustPoints[3]);
            filledRegion.lineTo(adjustPoints[6], adjustPoints[7]);
            filledRegion.lineTo(adjustPoints[4], adjustPoints[5]);
            filledRegion.lineTo(adjustPoints[0], adjustPoints[1]);
            // The shared `paint` keeps FILL style and white color after this block.
            this.paint.setStyle(Paint.Style.FILL);
            RectF newR = new RectF(this.cropRect);
            newMatrix.mapRect(newR);
            // Only the source is scaled 1.1 about the crop center; the path keeps its unscaled
            // size.
            newMatrix.postScale(1.1F, 1.1F, newR.centerX(), newR.centerY());
            this.paint.setColor(Color.WHITE);
            maskCanvas.drawPath(filledRegion, this.paint);
            // DST_IN keeps the white path only where the enlarged source has alpha.
            this.paint.setXfermode(this.dstInMode);
            maskCanvas.drawBitmap(this.sourceBitmap, newMatrix, this.paint);
            this.paint.setXfermode(null);
            canvas.drawBitmap(mask, null, new RectF(0.0F, 0.0F, (float)width, (float)height), this.paint);
         }

         if (this.filterType == 1) {
            // The zero-saturation color matrix is built once and reused on later draws.
            if (this.grayFilter == null) {
               ColorMatrix grayColorMatrix = new ColorMatrix();
               grayColorMatrix.setSaturation(0.0F);
               this.grayFilter = new ColorMatrixColorFilter(grayColorMatrix);
            }

            this.paint.setColorFilter(this.grayFilter);
         }

         if (this.filterType == 4) {
            this.paint.setXfermode(this.screenMode);
         }

         // Draws the source, then multiplies the overlay over the whole canvas; the catch still
         // clears the transfer mode so later layers draw normally.
         if (this.filterType == 6 && !TextUtils.isEmpty(this.multiPath)) {
            try {
               if ((this.multiBitmap == null || this.multiBitmap.isRecycled()) && !TextUtils.isEmpty(this.multiPath)) {
                  this.multiBitmap = ImageUtils.loadBitmapSync(this.getContext(), this.dirPath + File.separator + this.multiPath);
               }

               canvas.drawBitmap(this.sourceBitmap, curMatrix, this.paint);
               this.paint.setXfermode(this.multiplyMode);
               canvas.drawBitmap(this.multiBitmap, null, new RectF(0.0F, 0.0F, (float)width, (float)height), this.paint);
               this.paint.setXfermode(null);
            } catch (Throwable e) {
               e.printStackTrace();
               this.paint.setXfermode(null);
            }
         } else if (this.filterType != 10) {
            canvas.drawBitmap(this.sourceBitmap, curMatrix, this.paint);
         }

         if (this.filterType == 1) {
            this.paint.setColorFilter(null);
         }

         if (this.filterType == 4) {
            this.paint.setXfermode(null);
         }

         if ((this.foreBitmap == null || this.foreBitmap.isRecycled()) && !TextUtils.isEmpty(this.forePath)) {
            this.foreBitmap = ImageUtils.loadBitmapSync(this.getContext(), this.dirPath + File.separator + this.forePath);
         }

         if (this.foreBitmap != null) {
            // Inside a layer, DST_ATOP keeps the foreground only where the source has alpha and
            // shows the source beneath it; the full foreground is then drawn on top again.
            if (this.filterType == 10) {
               int savedlay = canvas.saveLayer(0.0F, 0.0F, (float)width, (float)height, null, 31);
               canvas.drawBitmap(this.foreBitmap, null, new RectF(0.0F, 0.0F, (float)width, (float)height), this.paint);
               this.paint.setXfermode(this.dstAtopMode);
               canvas.drawBitmap(this.sourceBitmap, curMatrix, this.paint);
               this.paint.setXfermode(null);
               canvas.restoreToCount(savedlay);
            }

            canvas.drawBitmap(this.foreBitmap, null, new RectF(0.0F, 0.0F, (float)width, (float)height), this.paint);
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   /**
    * Only drawn when `filterType` is 9.
    */
   public void setUserBg(Bitmap bitmap) {
      this.userBg = bitmap;
      this.invalidate();
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      try {
         // Gesture handling is delegated; any exception reports the event as unhandled.
         return this.touchHelper.processTouchEvent(event);
      } catch (Throwable e) {
         e.printStackTrace();
         return false;
      }
   }

   @Override
   public void requestResult(EffectView.EffectCompleteListener listener) {
      ImageCutPasteView.super.requestResult(listener);
   }

   @Override
   public void setEffect(EffectRes effectRes, Bitmap oldBitmap, Bitmap alphaBitmap, Rect contentRect) {
      ImageCutPasteView.super.setEffect(effectRes, oldBitmap, alphaBitmap, contentRect);
   }

   /**
    * No effect resource is tied to this view.
    */
   @Override
   public EffectRes getRes() {
      return null;
   }

   @Override
   public String getVideoSavePath() {
      return "";
   }

   @Override
   public void onDestroy() {
      ImageCutPasteView.super.onDestroy();
   }

   @Override
   public void onPause() {
      ImageCutPasteView.super.onPause();
   }

   @Override
   public void onResume() {
      ImageCutPasteView.super.onResume();
   }

}
