/*
 * Prepares a loaded photo for the splash screen. It trims the photo to a multiple of the block
 * size, keeps the trimmed part centered, and loads a cached cutout mask when one exists and is
 * valid. On the UI thread it then feeds the splash and output views. Manual mode, or a live cutout
 * while autoDone is false, goes straight to the tutorial. Otherwise the mask view is shown and
 * CutoutRunnable runs on the async executor.
 */
package app.square.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashContainerView;
import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;
import h.b.c.resource.BitmapCallback;
import app.image.util.ImageUtils;

import java.io.File;

public class SplashProcessingCallback implements BitmapCallback {

  public final MCFxSquareMainActivity activity;

  public SplashProcessingCallback(MCFxSquareMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBitmapLoaded(Bitmap source) {
    if (source != null && !source.isRecycled()) {
      int width = source.getWidth();
      int height = source.getHeight();
      int blockSize = activity.blockSize;
      // blockSize must be non-zero, since % by zero throws ArithmeticException. Example: width
      // 1025 with block 8 gives rw 1 and newWidth 1024.
      int rw = width % blockSize;
      int rh = height % blockSize;
      int newWidth = width - rw;
      int newHeight = height - rh;
      // The splash canvas works on the trimmed bitmap, or on the source when nothing is trimmed.
      activity.canvasBitmap = source;
      if (rw > 0 || rh > 0) {
        // An image smaller than one block trims to zero, so a size of 1 is forced because
        // createBitmap rejects zero sizes. Example: width 5 with block 8 gives 0, which becomes 1.
        if (newWidth <= 0) {
          newWidth = 1;
        }
        if (newHeight <= 0) {
          newHeight = 1;
        }
        Bitmap croppedBitmap =
            Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(croppedBitmap);
        // Half the remainder is dropped from each side to keep the crop centered; rw 6 drops 3
        // columns left and 3 right.
        Rect srcRect = new Rect(rw / 2, rh / 2, rw / 2 + newWidth, rh / 2 + newHeight);
        Rect destRect = new Rect(0, 0, newWidth, newHeight);
        canvas.drawBitmap(source, srcRect, destRect, null);
        // The source is recycled only after it has been drawn into the new bitmap, which then
        // replaces it.
        source.recycle();
        activity.canvasBitmap = croppedBitmap;
        activity.originalBitmap = activity.canvasBitmap;
      }
      // The cache path is keyed by the source URI's path, so the same photo finds its earlier
      // mask.
      String cachePath =
          ImageUtils.getCachePathForKey(activity, activity.sourceUri.getPath());
      Log.e("Tag", cachePath);
      File maskFile = new File(cachePath);
      if (maskFile.exists()) {
        try {
          Bitmap cachedMask = BitmapFactory.decodeFile(cachePath);
          if (activity.hasValidMask(cachedMask)) {
            Bitmap bitmap = activity.cutoutResult;
            // The previous cutout is recycled before being replaced, so its memory is freed at
            // once.
            if (bitmap != null && !bitmap.isRecycled()) {
              activity.cutoutResult.recycle();
            }
            activity.cutoutResult = cachedMask;
            Bitmap bitmap2 = activity.cutoutResult;
            // The mask is scaled to the trimmed canvas size so that it lines up with the image
            // pixel for pixel.
            activity.cutoutResult =
                ImageUtils.scaleAndRotate(bitmap2, activity.canvasBitmap.getWidth(),
                    activity.canvasBitmap.getHeight(), false, 0);
            activity.hasCutoutResult = activity.cutoutResult != null;
            activity.maskLoaded = true;
          }
        } catch (Throwable th) {
          th.printStackTrace();
        }
      }
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          SplashProcessingCallback.this.activity.maskTextView.setText("Auto process ...");
          BpSplashContainerView bpSplashContainerView = activity.splashView;
          if (bpSplashContainerView != null) {
            bpSplashContainerView
                .setSourceImage(activity.canvasBitmap, activity.cutoutResult, activity.screenWidth);
            SplashProcessingCallback.this.activity.splashView.invalidate();
          }
          activity.outputSourceImageView.setImageBitmap(activity.canvasBitmap);
          Bitmap bitmap = activity.cutoutResult;
          // && binds tighter than ||, so this reads (live cutout and not autoDone) or manualMode;
          // manual mode enters even without a cutout.
          if (bitmap != null && !bitmap.isRecycled() && !activity.autoDone || activity.manualMode) {
            if (activity.manualMode) {
              activity.maskView.setVisibility(View.GONE);
              Bitmap bitmap2 = activity.cutoutResult;
              if (bitmap2 == null || bitmap2.isRecycled()) {
                // With no usable cutout in manual mode, maskLoaded is cleared so later steps know
                // no mask is loaded.
                activity.maskLoaded = false;
              }
              activity.findViewById(R.id.color_splash_ok).setVisibility(View.VISIBLE);
              BpSplashContainerView bpSplashContainerView2 =
                  activity.splashView;
              if (bpSplashContainerView2 != null) {
                bpSplashContainerView2
                    .setSourceImage(activity.canvasBitmap, activity.cutoutResult, activity.screenWidth);
              }
              activity.showSplashTutorial();
              return;
            }
            activity.maskView.setVisibility(View.GONE);
            BpSplashContainerView bpSplashContainerView3 = activity.splashView;
            if (bpSplashContainerView3 != null) {
              bpSplashContainerView3
                  .setSourceImage(activity.canvasBitmap, activity.cutoutResult, activity.screenWidth);
            }
            activity.showSplashTutorial();
            // Only the automatic path updates the blend preview, because a ready cutout exists
            // here.
            activity.updateBlendPreview();
            return;
          }
          // No usable cutout yet, so the mask view stays visible while cutout work runs off the UI
          // thread.
          activity.maskView.setVisibility(View.VISIBLE);
          AsyncExecutors.getExecutor().execute(new CutoutRunnable(activity));
        }
      });
    }
  }
}
