/*
 * Takes the loaded source picture for the mask-adjust screen. On the calling thread it trims the
 * bitmap to a multiple of paintMode, stores it as the activity's source, and tries to restore a
 * mask cached in a file keyed by the image path. On the UI thread it then shows the source, and
 * either starts segmentation through MaskSegmentRunnable or installs an existing mask and restores
 * the brush state. All state passes through public fields of the activity, so sourceBitmap is set
 * before the UI runnable reads it.
 */
package app.cutout.mask;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;

import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;
import h.b.c.resource.BitmapCallback;
import app.image.util.ImageUtils;

import java.io.File;

public class MaskAutoProcessCallback implements BitmapCallback {
    public final BpManualAdjustMaskActivity activity;
    public MaskAutoProcessCallback(BpManualAdjustMaskActivity act) { this.activity = act; }

    @Override
    public void onBitmapLoaded(Bitmap srcBmp) {
        // A null or recycled bitmap is ignored, so nothing is shown and no segmentation starts.
        if (srcBmp != null && !srcBmp.isRecycled()) {
            int w = srcBmp.getWidth();
            int h = srcBmp.getHeight();
            // These are the remainders after dividing by paintMode: 1001x750 with paintMode 4
            // gives tileW 1 and tileH 2, for a 1000x748 target.
            int tileW = w % activity.paintMode;
            int tileH = h % activity.paintMode;
            w -= tileW;
            h -= tileH;
            // Crop the source so its size is a multiple of paintMode
            if (tileW > 0 || tileH > 0) {
                // An image smaller than paintMode trims to size zero, which createBitmap would
                // reject, so each side is clamped to 1.
                if (w <= 0) w = 1;
                if (h <= 0) h = 1;
                Bitmap finalResult = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalResult);
                // The crop is centred, with integer halving: tileW 1 gives a left offset of 0,
                // dropping the last column, and tileH 2 gives a top offset of 1, dropping one row
                // at each end.
                Rect srcRect = new Rect(tileW/2, tileH/2, tileW/2 + w, tileH/2 + h);
                Rect dstRect = new Rect(0, 0, w, h);
                canvas.drawBitmap(srcBmp, srcRect, dstRect, null);
                // The passed-in bitmap is recycled once copied, so the caller must not use it
                // after this call.
                srcBmp.recycle();
                srcBmp = finalResult;
            }
            activity.sourceBitmap = srcBmp;

            // If a file already exists at this cache path, it is decoded as a previously saved
            // mask.
            String path = ImageUtils.getCachePathForKey(activity, activity.imageUri.getPath());
            String savedPath = path;
            Log.e("Tag", savedPath);
            if (new File(path).exists()) {
                try {
                    Bitmap restored = BitmapFactory.decodeFile(path);
                    // Only a restored bitmap that hasContent accepts replaces the mask. The old
                    // mask is recycled first, and the new one is built with the source's width and
                    // height so the two line up.
                    if (activity.hasContent(restored)) {
                        if (activity.maskBitmap != null && !activity.maskBitmap.isRecycled()) {
                            activity.maskBitmap.recycle();
                        }
                        activity.maskBitmap = ImageUtils.scaleAndRotate(
                            restored,
                            activity.sourceBitmap.getWidth(),
                            activity.sourceBitmap.getHeight(),
                            false, 0
                        );
                        activity.hasMask = true;
                    }
                } catch (Throwable e) {
                    // A decode or scaling failure falls through, leaving the mask absent or
                    // recycled, which the UI-thread check then treats as having no mask.
                    e.printStackTrace();
                }
            }

            // The view updates are posted with runOnUiThread, so this callback can run off the UI
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.maskTextView.setText("Auto process ...");
                    if (activity.splashView != null) {
                        activity.splashView.setSourceImage(
                            activity.sourceBitmap, activity.maskBitmap, activity.screenWidth
                        );
                        activity.splashView.invalidate();
                    }
                    activity.outputSrcImageView.setImageBitmap(activity.sourceBitmap);

                    // Without a usable saved mask, run automatic segmentation
                    if (activity.maskBitmap == null || activity.maskBitmap.isRecycled() || activity.fromCamera) {
                        if (!activity.forAdjustMask) {
                            activity.maskView.setVisibility(View.VISIBLE);
                            activity.okButton.setVisibility(View.INVISIBLE);
                            AsyncExecutors.getExecutor().execute(new MaskSegmentRunnable(activity));
                            return;
                        }
                    }

                    if (activity.forAdjustMask) {
                        activity.maskView.setVisibility(View.GONE);
                        // Adjust mode takes the mask handed over in the static
                        // ImageUtils.cachedBitmap, replacing any mask restored from file, and
                        // clears the field so it is consumed once. If none is usable, a blank
                        // source-sized bitmap is used and hasMask is reset.
                        activity.maskBitmap = ImageUtils.cachedBitmap;
                        ImageUtils.cachedBitmap = null;
                        if (activity.maskBitmap == null || activity.maskBitmap.isRecycled()) {
                            activity.maskBitmap = Bitmap.createBitmap(
                                activity.sourceBitmap.getWidth(),
                                activity.sourceBitmap.getHeight(),
                                Bitmap.Config.ARGB_8888
                            );
                            activity.hasMask = false;
                        }
                        activity.findViewById(R.id.color_splash_ok).setVisibility(View.VISIBLE);
                        if (activity.splashView != null) {
                            activity.splashView.setSourceImage(
                                activity.sourceBitmap, activity.maskBitmap, activity.screenWidth
                            );
                        }
                        activity.restoreSelectedState();
                    } else {
                        activity.maskView.setVisibility(View.GONE);
                        activity.findViewById(R.id.color_splash_ok).setVisibility(View.VISIBLE);
                        if (activity.splashView != null) {
                            activity.splashView.setSourceImage(
                                activity.sourceBitmap, activity.maskBitmap, activity.screenWidth
                            );
                        }
                        activity.restoreSelectedState();
                        // In normal mode with a usable mask, segmentation is skipped and the
                        // result is composed immediately.
                        activity.composeResultImage();
                    }
                }
            });
        }
    }
}
