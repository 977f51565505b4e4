/*
 * Takes a loaded bitmap and scales it with the stored mode. It keeps the result as the activity's
 * origin bitmap, shows a mutable ARGB_8888 copy in the square view, applies blur and refreshes.
 */
package app.square.callbacks;

import android.graphics.Bitmap;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;

import h.b.c.resource.BitmapCallback;
import app.image.util.ImageUtils;

public class BitmapResultCallback implements BitmapCallback {

  public final MCSquareMainActivity activity;
  public final int mode;

  public BitmapResultCallback(MCSquareMainActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;
  }

  @Override
  public void onBitmapLoaded(Bitmap sourceBitmap) {
    if (sourceBitmap != null) {
      Bitmap scaled = ImageUtils.scaleToFill(sourceBitmap, mode);
      // Recycle the source only when scaling returned a different, live bitmap, because a returned
      // source object is still used below.
      if (scaled != sourceBitmap && scaled != null && !scaled.isRecycled()) {
        sourceBitmap.recycle();
      }
      activity.originBitmap = scaled;
      activity.squareView.setGlitchFilter(scaled.copy(Bitmap.Config.ARGB_8888, true));
      float blurAmount = activity.blurRatio;
      // A zero ratio falls back to 0.5, so ratio 0 gives applyBlur(0.5, false).
      if (blurAmount == 0.0f) {
        activity.applyBlur(0.5f, false);
      } else {
        activity.applyBlur(blurAmount, false);
      }
    }
    activity.refresh();
  }
}
