/*
 * Image view for selected-item thumbnails that swallows any Throwable thrown while drawing, so a
 * bad drawable leaves the view blank for that frame instead of ending the app. It also remembers
 * the last bitmap given to setImageBitmap.
 */
package com.prirara.video.editor.effect.gallery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MCIgnoreRecycleImageView extends AppCompatImageView {

  /**
   * Only setImageBitmap updates this; drawables set any other way leave it unchanged.
   */
  public Bitmap bitmap;

  public MCIgnoreRecycleImageView(Context context) {
    super(context);
  }

  @Override
  public void onDraw(Canvas canvas) {
    try {
      super.onDraw(canvas);
    } catch (Throwable ignored) {
      // Drawing failures (e.g. a recycled bitmap) are ignored instead of crashing
    }
  }

  @Override
  public void setImageBitmap(Bitmap bm) {
    this.bitmap = bm;
    super.setImageBitmap(bm);
  }

  public MCIgnoreRecycleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MCIgnoreRecycleImageView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
