/*
 * A cut-out editing view. `setEffect` builds a result bitmap the size of the input image, plus a
 * 28x28 checkerboard sized `effectIndex` by `effectType`, and sets an initial touch transform. On
 * each draw `drawCut` masks `sourceBitmap` with `alphaBitmap` into `resultBitmap` and draws it
 * through the touch matrix, with the checkerboard behind it on screen. `requestResult` renders the
 * same cut without the checkerboard into a new bitmap. `effectIndex` and `effectType` act as the
 * output width and height. Nothing draws until `setEffect` has created `touchController`.
 */
package com.video.editor.magic.camera.effectnew.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;

import app.effect.core.common.body.kit.view.BodyTouchHelper;

public class BaseCutView extends EffectView {
   public BodyTouchHelper touchController;
   public Bitmap resultBitmap;
   public Bitmap checkerboard;

   public BaseCutView(Context context, int width, int height) {
      super(context, width, height);
   }

   private void setupTouchView(Bitmap bitmap) {
      // Fits the image's shorter side to the output's shorter side and centers it. For example,
      // output 1080x1920 and image 2000x1500 give scale 1080/1500 = 0.72, ox = -460, oy = 210.
      int minv = Math.min(this.effectIndex, this.effectType);
      int maxOldv = Math.min(bitmap.getWidth(), bitmap.getHeight());
      float scale = 1.0F * (float)minv / (float)maxOldv;
      int ox = (this.effectIndex - bitmap.getWidth()) / 2;
      int oy = (this.effectType - bitmap.getHeight()) / 2;
      this.touchController = new BodyTouchHelper(this, this.resultBitmap, bitmap);
      if (this.contentRect != null) {
         // zoom in on the content rect and move it near the view center
         int w = this.contentRect.right - this.contentRect.left;
         int h = this.contentRect.bottom - this.contentRect.top;
         // `zoom` is the fraction of the output's short side that the content rect would fill.
         // Dividing by it makes the rect fill 80%; a 500x400 rect gives zoom 0.333 and scale about
         // 1.73.
         float zoom = (float)Math.max(w, h) * scale * 1.0F / (float)minv;
         scale = scale * 0.8F / zoom;
         // Moves the rect's center to the image's horizontal middle and to 45% of its height, in
         // scaled units.
         float tx = ((float)bitmap.getWidth() * 0.5F - (float)this.contentRect.left - (float)w * 0.5F) * scale;
         float ty = ((float)bitmap.getHeight() * 0.45F - (float)this.contentRect.top - (float)h * 0.5F) * scale;
         this.touchController.setTransform(tx + (float)ox, ty + (float)oy, scale);
      } else {
         this.touchController.setTransform((float)ox, (float)oy, scale);
      }

      this.touchController.minScale = 0.1F;
   }

   @Override
   public void requestResult(EffectView.EffectCompleteListener listener) {
      // Posted to the view's queue, so it runs on the UI thread after pending work. `true` leaves
      // out the checkerboard, and the listener always gets 100.
      this.post(() -> {
         Bitmap bitmap = Bitmap.createBitmap(this.effectIndex, this.effectType, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         Rect cr = new Rect(0, 0, this.effectIndex, this.effectType);
         this.drawCut(canvas, cr, true);
         listener.onComplete(true, false, bitmap, 100);
      });
   }

   @Override
   public void setEffect(EffectRes effectRes, Bitmap oldBitmap, Bitmap alphaBitmap, Rect contentRect) {
      super.setEffect(effectRes, oldBitmap, alphaBitmap, contentRect);
      // Reused by every `drawCut`; it has the input image's size, so the source and alpha bitmaps
      // must match it pixel for pixel.
      this.resultBitmap = Bitmap.createBitmap(oldBitmap.getWidth(), oldBitmap.getHeight(), Bitmap.Config.ARGB_8888);
      this.checkerboard = Bitmap.createBitmap(this.effectIndex, this.effectType, Bitmap.Config.ARGB_8888);
      Canvas checkercan = new Canvas(this.checkerboard);
      Paint p = new Paint();
      p.setStyle(Paint.Style.FILL);
      float w = (float)this.effectIndex * 1.0F / 28.0F;
      float h = (float)this.effectType * 1.0F / 28.0F;

      // 28 x 28 checkerboard shown behind the cut-out
      for(int i = 0; i < 28; ++i) {
         for(int j = 0; j < 28; ++j) {
            RectF rect = new RectF((float)i * w, (float)j * h, (float)(i + 1) * w, (float)(j + 1) * h);
            boolean light = i % 2 == 0 ^ j % 2 == 0;
            if (light) {
               p.setColor(-2368809);
            } else {
               p.setColor(-526092);
            }

            checkercan.drawRect(rect, p);
         }
      }

      this.setupTouchView(oldBitmap);
      this.invalidate();
   }

   /**
    * DST_IN keeps the source only where `alphaBitmap` has alpha. The checkerboard is stretched to
    * `finalRect` only for on-screen drawing, marked by `newDraw` being false.
    */
   public final void drawCut(Canvas canvas, Rect finalRect, boolean newDraw) {
      if (this.touchController == null) {
         return;
      }
      this.touchController.updateMatrix();
      Canvas resultCanvas = new Canvas(this.resultBitmap);
      resultCanvas.drawBitmap(this.sourceBitmap, new Matrix(), null);
      Paint paint = new Paint();
      resultCanvas.drawBitmap(this.sourceBitmap, new Matrix(), null);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      resultCanvas.drawBitmap(this.alphaBitmap, new Matrix(), paint);
      if (!newDraw && this.checkerboard != null) {
         Rect checnewRect = new Rect(0, 0, this.checkerboard.getWidth(), this.checkerboard.getHeight());
         canvas.drawBitmap(this.checkerboard, checnewRect, finalRect, null);
      }

      canvas.drawBitmap(this.resultBitmap, this.touchController.matrix, null);
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      Rect finalRect = new Rect(0, 0, this.effectIndex, this.effectType);
      this.drawCut(canvas, finalRect, false);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (this.touchController != null) {
         this.touchController.handleTouchEvent(event);
      }

      return true;
   }
}
