/*
 * Takes the decoded source image, trims it to even width and height, and publishes it in the
 * activity's static source slot. It then looks for a mask cached under a name derived from the
 * activity's image URI and, if one decodes, swaps it into the static mask slot. View updates are
 * posted with runOnUiThread. With a mask, the editor is shown ready; without one, the status text
 * changes and the activity's refreshMaskView is called.
 */
package app.cutout.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.ManualAdjustMaskActivity;
import com.video.editor.magic.camera.effectnew.view.SplashContainerView;

import app.cutout.image.BitmapProcessor;
import app.image.util.ImageUtils;

import java.io.File;

/**
 * 加载蒙版结果回调
 */
public class MaskLoadCallback implements BitmapProcessor.BitmapResultCallback {
    private final ManualAdjustMaskActivity activity;

    public MaskLoadCallback(ManualAdjustMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapResult(Bitmap result) {
        // A null or recycled result is dropped with no view change.
        if (result == null || result.isRecycled()) return;

        int w = result.getWidth();
        int h = result.getHeight();
        // Example: 101x80 gives rw 1 and rh 0, so the copy is 100x80. Because rw/2 and rh/2 are
        // always 0 here, the last column or row is cut and the top-left is kept.
        int rw = w % 2;
        int rh = h % 2;
        int nw = w - rw;
        int nh = h - rh;

        // 裁成偶数宽高
        if (rw > 0 || rh > 0) {
            Bitmap newBmp = Bitmap.createBitmap(nw, nh, Bitmap.Config.ARGB_8888);
            new Canvas(newBmp).drawBitmap(result,
                    new Rect(rw / 2, rh / 2, nw, nh),
                    new Rect(0, 0, nw, nh), null);
            // The odd-sized original is recycled once it is copied, so callers must not use the
            // passed bitmap afterward.
            result.recycle();
            result = newBmp;
        }

        ManualAdjustMaskActivity.sSourceBitmap = result;
        String cacheDir = ImageUtils.getCacheDirPath(activity);
        String maskFilePath = activity.imageUri;
        String maskCachePath = cacheDir + ImageUtils.maskDataFileName(maskFilePath);
        File maskFile = new File(maskCachePath);
        if (maskFile.exists()) {
            try {
                Bitmap loadedMask = BitmapFactory.decodeFile(maskCachePath);
                if (loadedMask != null && !loadedMask.isRecycled()) {
                    // The previous static mask is recycled only after a new one decodes, so a
                    // failed decode leaves the old mask in place.
                    if (ManualAdjustMaskActivity.sMaskBitmap != null && !ManualAdjustMaskActivity.sMaskBitmap.isRecycled()) {
                        ManualAdjustMaskActivity.sMaskBitmap.recycle();
                    }
                    ManualAdjustMaskActivity.sMaskBitmap = loadedMask;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This branch tests the static mask, so a mask set earlier still counts when no cached
        // file exists.
        if (ManualAdjustMaskActivity.sMaskBitmap != null && !ManualAdjustMaskActivity.sMaskBitmap.isRecycled()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SplashContainerView splashView = activity.splashContainer;
                    if (splashView != null) {
                        splashView.setSplashImages(ManualAdjustMaskActivity.sSourceBitmap, ManualAdjustMaskActivity.sMaskBitmap, activity.splashHeight);
                        splashView.invalidate();
                    }
                    activity.maskView.setVisibility(View.GONE);
                    activity.okContainer.setVisibility(View.VISIBLE);
                }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.maskTextView.setText("Auto process ...");
                    SplashContainerView splashView = activity.splashContainer;
                    if (splashView != null) {
                        splashView.setSplashImages(ManualAdjustMaskActivity.sSourceBitmap, ManualAdjustMaskActivity.sMaskBitmap, activity.splashHeight);
                        splashView.invalidate();
                    }
                    activity.refreshMaskView();
                }
            });
        }
    }
}
