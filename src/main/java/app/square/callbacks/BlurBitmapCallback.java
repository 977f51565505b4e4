/*
 * Takes a cropped bitmap and scales it with the stored strength. It gives the result to the blur
 * adjust panel when that exists, sets it as the square view's background, then refreshes.
 */
package app.square.callbacks;

import android.graphics.Bitmap;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;
import com.melralin.libsquare.view.CSSquareUiBlurAdjustView;

import app.crop.BitmapCropListener;
import app.image.util.ImageUtils;

public class BlurBitmapCallback implements BitmapCropListener {

  public final MCFxSquareMainActivity activity;
  public final int strength;

  public BlurBitmapCallback(MCFxSquareMainActivity activity, int strength) {
    this.activity = activity;
    this.strength = strength;
  }

  @Override
  public void onCropped(Bitmap cropped) {
    if (cropped != null) {
      Bitmap scaled = ImageUtils.scaleToFill(cropped, strength);
      // The crop is recycled only when scaling produced a separate, live bitmap that replaces it.
      if (scaled != cropped && scaled != null && !scaled.isRecycled()) {
        cropped.recycle();
      }
      CSSquareUiBlurAdjustView blurAdjustView = activity.blurAdjustView;
      if (blurAdjustView != null) {
        blurAdjustView.setCurrentBitmap(scaled);
      }
      activity.squareView.setBackgroundImage(scaled, true);
    }
    // Refresh also runs when the crop is null.
    activity.refresh();
  }
}
