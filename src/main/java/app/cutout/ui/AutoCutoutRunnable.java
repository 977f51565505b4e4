/*
 * Gets a cut-out mask for the activity's current picture. If a cached mask file decodes with
 * visible pixels, it becomes the shared mask, the blended result is built, the UI is updated and
 * the run ends. Otherwise a downscaled copy is sent to ML Kit segmentation, with a 15-second
 * timeout watch and the progress panel started first. The result or failure goes back to the
 * activity through onCutPasteResult or onCutPasteError.
 */
package app.cutout.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;
import com.video.editor.magic.camera.pic.bestcutout.utils.BpTouchGoneImageView;

import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;
import app.common.task.BackgroundTaskRunner;
import app.image.util.ImageUtils;

import java.io.File;

/**
 * 加载抠图数据任务
 */
public class AutoCutoutRunnable implements Runnable {
    private final CutSpiralActivity activity;

    public AutoCutoutRunnable(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Without a live source bitmap or its Uri there is nothing to cut, so the run ends before
        // any UI work.
        if (activity.mBitmap == null || activity.mBitmap.isRecycled()) return;
        if (activity.mFileUri == null) return;

        // The cached mask file is named from the image path. isSkipAdjust forces a fresh segmentation
        // even when a cached mask exists.
        String maskCachePath = ImageUtils.getExternalCacheDir(activity)
                + ImageUtils.maskDataFileNameFromPath(activity.mFileUri.getPath());
        File maskFile = new File(maskCachePath);

        if (maskFile.exists() && !activity.isSkipAdjust) {
            // t holds any failure from the cached path so it can be printed; the run then falls
            // through to fresh segmentation.
            Throwable t = null;
            try {
                Bitmap loadedMask = BitmapFactory.decodeFile(maskCachePath);
                // decodeFile yields null for an unreadable file and that goes straight to
                // hasVisiblePixels; a mask that fails this check is ignored, as if no file
                // existed.
                if (activity.hasVisiblePixels(loadedMask)) {
                    // The static shared mask is recycled before its reference is replaced, which
                    // frees the old bitmap's memory.
                    if (CutSpiralActivity.sharedMaskBitmap != null && !CutSpiralActivity.sharedMaskBitmap.isRecycled()) {
                        CutSpiralActivity.sharedMaskBitmap.recycle();
                    }
                    CutSpiralActivity.sharedMaskBitmap = loadedMask;
                    activity.dstBitmap = activity.blendWithMask(activity.mBitmap, loadedMask);
                    // dstBitmap is read again on the UI thread. If it is null or recycled by then,
                    // applyCurrentEffect runs and the result view is cleared. In both branches
                    // result_image ends up hidden.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (activity.dstBitmap == null || activity.dstBitmap.isRecycled()) {
                                activity.applyCurrentEffect();
                                activity.dstBitmap = null;
                                activity.result_image.setImageBitmap(null);
                                activity.result_image.setVisibility(View.GONE);
                            } else {
                                activity.result_image.setImageBitmap(activity.dstBitmap);
                                activity.result_image.setVisibility(View.GONE);
                            }
                        }
                    });
                    // hasMask is set on this thread right after the post, so it can be true before
                    // the posted UI work has run.
                    activity.hasMask = true;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.layout_maskView.setVisibility(View.GONE);
                            if (activity.mColorSplashView != null) {
                                activity.mColorSplashView.setSourceImage(activity.mBitmap, CutSpiralActivity.sharedMaskBitmap, activity.mPhoHeight);
                            }
                            activity.scheduleSplashRefresh();
                            // The gesture hint shows only once: the flag is written with a
                            // synchronous commit before the hint appears, and GestureHintTask is
                            // posted to run one second later.
                            if (activity.getSharedPreferences("SplashCfg", Context.MODE_PRIVATE).getInt("ShowPrompt_Gesture_1", 0) == 0) {
                                SharedPreferences.Editor editor = activity.getSharedPreferences("SplashCfg", Context.MODE_PRIVATE).edit();
                                editor.putInt("ShowPrompt_Gesture_1", 1);
                                editor.commit();
                                if (activity.gesture_view == null) {
                                    activity.gesture_view = (BpTouchGoneImageView) activity.findViewById(R.id.gesture_hint);
                                }
                                activity.gesture_view.setEnabled(false);
                                activity.gesture_view.setImageResource(R.drawable.icon_gesture_hint);
                                activity.gesture_view.setVisibility(View.VISIBLE);
                                AsyncExecutors.MainThreadHandlerHolder.getInstance().handler.postDelayed(new GestureHintTask(activity), 1000L);
                            }
                            activity.updateBlendedPreview();
                        }
                    });
                    // Returning skips segmentation; past this point the cache was absent, skipped,
                    // empty or threw.
                    return;
                }
            } catch (Throwable error) {
                t = error;
            }
            if (t != null) {
                t.printStackTrace();
            }
        }

        // Segmentation input is the source scaled down by moveX, clamped to at least 1x1. For
        // example, 1000x750 with step 4 gives 250x187, and a width of 3 gives 1.
        if (activity.cacheBmp == null || activity.cacheBmp.isRecycled()) {
            // moveX is a divisor, so it must be nonzero; integer division truncates each side
            // before the clamp.
            int newWidth = activity.mBitmap.getWidth() / activity.moveX;
            int newHeight = activity.mBitmap.getHeight() / activity.moveX;
            if (newWidth <= 0) newWidth = 1;
            if (newHeight <= 0) newHeight = 1;
            activity.cacheBmp = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
            new Canvas(activity.cacheBmp).drawBitmap(
                    activity.mBitmap,
                    new Rect(0, 0, activity.mBitmap.getWidth(), activity.mBitmap.getHeight()),
                    new Rect(0, 0, newWidth, newHeight),
                    null);
        }
        Bitmap bitmap = activity.cacheBmp;
        // Checked again after the cache step, so no timeout watch or progress UI starts for a
        // missing bitmap or a departing activity.
        if (bitmap == null || bitmap.isRecycled()) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;

        // The watch is stored in ComtrerTast so it can be cancelled; if it fires while load_p is
        // visible, CutoutSourceTask resets the screen.
        activity.ComtrerTast = BackgroundTaskRunner.submit(new CutoutSourceTask(activity));
        activity.runOnUiThread(new ActivityProgressTask(activity));

        Throwable thr = null;
        try {
            // Listeners go on the returned task, so results arrive later. Only exceptions thrown
            // while building or starting the request reach the catch.
            d.h.f.b.c.c.a.a_2 builder = new d.h.f.b.c.c.a.a_2();
            builder.a = 1;
            builder.c = true;
            SegmenterImpl.u(new d.h.f.b.c.c.a(builder)).H(d.h.f.b.a.a.a(bitmap, 0))
                    .addOnSuccessListener(result -> activity.onCutPasteResult(result))
                    .addOnFailureListener(e -> activity.onCutPasteError(e));
        } catch (Throwable t) {
            thr = t;
        }
        // A synchronous failure is printed and the screen is reset on the UI thread through
        // CutoutErrorTask.
        if (thr != null) {
            thr.printStackTrace();
            activity.runOnUiThread(new CutoutErrorTask(activity));
        }
    }
}
