/*
 * A base view that, before every draw, refreshes its size and a clip rect covering the whole view,
 * then hands drawing to a subclass's `drawContent`. It shares one dithered, anti-aliased,
 * bitmap-filtering paint and a few Porter-Duff modes with subclasses.
 */
package com.video.editor.magic.camera.effectnew.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public abstract class DMReDrawView extends View {
   public Paint paint;
   /**
    * Zero until the first `onDraw`, after which each draw refreshes it from the view's current
    * size.
    */
   public int viewWidth;
   public int viewHeight;
   /**
    * Set to the full view bounds just before `drawContent` runs.
    */
   public Rect clipRect;
   public PorterDuffXfermode clearMode;
   public PorterDuffXfermode dstInMode;
   public PorterDuffXfermode srcInMode;

   public DMReDrawView(Context context) {
      super(context);
      this.paint = new Paint();
      this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
      this.dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
      new PorterDuffXfermode(PorterDuff.Mode.XOR);
      this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
      new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
      new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
      this.viewWidth = 0;
      this.viewHeight = 0;
      this.clipRect = new Rect();
      this.initPaint();
   }

   public DMReDrawView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.paint = new Paint();
      this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
      this.dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
      new PorterDuffXfermode(PorterDuff.Mode.XOR);
      this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
      new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
      new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
      this.viewWidth = 0;
      this.viewHeight = 0;
      this.clipRect = new Rect();
      this.initPaint();
   }

   public DMReDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.paint = new Paint();
      this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
      this.dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
      new PorterDuffXfermode(PorterDuff.Mode.XOR);
      this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
      new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
      new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
      this.viewWidth = 0;
      this.viewHeight = 0;
      this.clipRect = new Rect();
      this.initPaint();
   }

   public final void initPaint() {
      this.paint.setDither(true);
      this.paint.setAntiAlias(true);
      this.paint.setFilterBitmap(true);
      // Turns drawing on explicitly so `onDraw`, and through it `drawContent`, is called.
      this.setWillNotDraw(false);
   }

   @Override
   public void onDraw(Canvas canvas) {
      this.viewWidth = this.getWidth();
      this.viewHeight = this.getHeight();
      this.clipRect.set(0, 0, this.viewWidth, this.viewHeight);
      // Subclasses can rely on `viewWidth`, `viewHeight` and `clipRect` being current here.
      this.drawContent(canvas);
   }

   public abstract void drawContent(Canvas canvas);
}
