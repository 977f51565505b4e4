package app.square.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashContainerView;
import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;
import h.b.c.resource.BitmapCallback;
import app.image.util.ImageUtils;

import java.io.File;

/**
 * Prepares the splash screen after the source loads. It trims the size, tries a cached mask, then
 * on the UI thread uses that mask or starts auto cutout.
 */
public class SplashProcessingCallback implements BitmapCallback {

  public final MCFxSquareMainActivity activity;

  public SplashProcessingCallback(MCFxSquareMainActivity activity2) {
    activity = activity2;
  }

  @Override // app.image.loader.BitmapCallback
  public void onBitmapLoaded(Bitmap source) {
    if (source != null && !source.isRecycled()) {
      int width = source.getWidth();
      int height = source.getHeight();
      int blockSize = activity.blockSize;
      // blockSize must not be zero, or % throws. Example: 1030 x 770 with block 16 gives
      // remainders 6 and 2, so the size is 1024 x 768.
      int rw = width % blockSize;
      int rh = height % blockSize;
      int newWidth = width - rw;
      int newHeight = height - rh;
      // The splash canvas works on the trimmed bitmap, or on the source when nothing is trimmed.
      activity.canvasBitmap = source;
      if (rw > 0 || rh > 0) {
        // Clamped to at least 1 because createBitmap rejects zero sizes.
        if (newWidth <= 0) {
          newWidth = 1;
        }
        if (newHeight <= 0) {
          newHeight = 1;
        }
        Bitmap croppedBitmap =
            Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(croppedBitmap);
        Rect srcRect = new Rect(rw / 2, rh / 2, rw / 2 + newWidth, rh / 2 + newHeight);
        Rect destRect = new Rect(0, 0, newWidth, newHeight);
        canvas.drawBitmap(source, srcRect, destRect, null);
        // source is recycled only when trimming happened.
        source.recycle();
        activity.canvasBitmap = croppedBitmap;
        MCFxSquareMainActivity fxSquareMainActivity = activity;
        fxSquareMainActivity.originalBitmap = fxSquareMainActivity.canvasBitmap;
      }
      MCFxSquareMainActivity fxSquareMainActivity2 = activity;
      // The mask cache is keyed by the source uri path, so sourceUri must be set.
      String cachePath2 =
          ImageUtils.getCachePathForKey(fxSquareMainActivity2, fxSquareMainActivity2.sourceUri.getPath());
      Log.e("Tag", cachePath2);
      File maskFile = new File(cachePath2);
      if (maskFile.exists()) {
        try {
          Bitmap cachedMask = BitmapFactory.decodeFile(cachePath2);
          MCFxSquareMainActivity fxSquareMainActivity3 = activity;
          // A cached mask is used only if hasValidMask accepts it. Otherwise auto cutout runs
          // later.
          if (fxSquareMainActivity3.hasValidMask(cachedMask)) {
            MCFxSquareMainActivity fxSquareMainActivity4 = activity;
            Bitmap bitmap = fxSquareMainActivity4.cutoutResult;
            if (bitmap != null && !bitmap.isRecycled()) {
              activity.cutoutResult.recycle();
            }
            activity.cutoutResult = cachedMask;
            MCFxSquareMainActivity fxSquareMainActivity5 = activity;
            Bitmap bitmap2 = fxSquareMainActivity5.cutoutResult;
            MCFxSquareMainActivity fxSquareMainActivity6 = activity;
            // Scaled to baseBitmap's size so the mask lines up pixel for pixel with the image.
            fxSquareMainActivity5.cutoutResult =
                ImageUtils.scaleAndRotate(bitmap2, fxSquareMainActivity6.canvasBitmap.getWidth(),
                    fxSquareMainActivity6.canvasBitmap.getHeight(), false, 0);
            MCFxSquareMainActivity fxSquareMainActivity7 = activity;
            fxSquareMainActivity7.hasCutoutResult = fxSquareMainActivity7.cutoutResult != null;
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
          MCFxSquareMainActivity fxSquareMainActivity = SplashProcessingCallback.this.activity;
          BpSplashContainerView bpSplashContainerView = fxSquareMainActivity.splashView;
          if (bpSplashContainerView != null) {
            bpSplashContainerView
                .setSourceImage(fxSquareMainActivity.canvasBitmap, fxSquareMainActivity.cutoutResult, fxSquareMainActivity.screenWidth);
            SplashProcessingCallback.this.activity.splashView.invalidate();
          }
          MCFxSquareMainActivity fxSquareMainActivity2 = SplashProcessingCallback.this.activity;
          fxSquareMainActivity2.outputSourceImageView.setImageBitmap(fxSquareMainActivity2.canvasBitmap);
          MCFxSquareMainActivity fxSquareMainActivity3 = SplashProcessingCallback.this.activity;
          Bitmap bitmap = fxSquareMainActivity3.cutoutResult;
          // && binds before ||, so this reads (usable mask and not autoDone) or manualMode. Manual
          // mode enters even without a mask.
          if (bitmap != null && !bitmap.isRecycled() && !fxSquareMainActivity3.autoDone || fxSquareMainActivity3.manualMode) {
            // Manual mode shows the OK button and the tutorial but skips the blend preview.
            // maskLoaded is cleared when there is no usable mask.
            if (fxSquareMainActivity3.manualMode) {
              // 8 is View.GONE and 0 is View.VISIBLE.
              fxSquareMainActivity3.maskView.setVisibility(8);
              Bitmap bitmap2 = fxSquareMainActivity3.cutoutResult;
              if (bitmap2 == null || bitmap2.isRecycled()) {
                fxSquareMainActivity3.maskLoaded = false;
              }
              fxSquareMainActivity3.findViewById(R.id.color_splash_ok).setVisibility(0);
              BpSplashContainerView bpSplashContainerView2 =
                  fxSquareMainActivity3.splashView;
              if (bpSplashContainerView2 != null) {
                bpSplashContainerView2
                    .setSourceImage(fxSquareMainActivity3.canvasBitmap, fxSquareMainActivity3.cutoutResult, fxSquareMainActivity3.screenWidth);
              }
              fxSquareMainActivity3.showSplashTutorial();
              return;
            }
            fxSquareMainActivity3.maskView.setVisibility(8);
            BpSplashContainerView bpSplashContainerView3 = fxSquareMainActivity3.splashView;
            if (bpSplashContainerView3 != null) {
              bpSplashContainerView3
                  .setSourceImage(fxSquareMainActivity3.canvasBitmap, fxSquareMainActivity3.cutoutResult, fxSquareMainActivity3.screenWidth);
            }
            fxSquareMainActivity3.showSplashTutorial();
            fxSquareMainActivity3.updateBlendPreview();
            return;
          }
          // No usable mask and not manual: show the mask view and run the cutout off the UI
          // thread.
          fxSquareMainActivity3.maskView.setVisibility(0);
          AsyncExecutors.getExecutor().execute(new CutoutRunnable(fxSquareMainActivity3));
        }
      });
    }
  }
}
