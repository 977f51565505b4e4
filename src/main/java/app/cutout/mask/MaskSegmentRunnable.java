/*
 * Runs automatic segmentation in the background. Holding the activity's lock, it builds a
 * downscaled copy of the source once, in backupBitmap. It then starts a timeout watcher and the
 * loading UI, and passes the copy to the segmenter. Results and errors arrive through the
 * activity's onSegmentResult and onSegmentError. A failure while starting the segmenter becomes a
 * recognition failure on the UI thread.
 */
package app.cutout.mask;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;

import app.common.task.BackgroundTaskRunner;
import d.h.f.b.c.c.a;

public class MaskSegmentRunnable implements Runnable {
    public final BpManualAdjustMaskActivity activity;
    public MaskSegmentRunnable(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void run() {
        // The activity's onDestroy recycles the source under the same lock, so the source is
        // checked and copied only while the lock is held.
        synchronized (activity) {
            if (activity.sourceBitmap != null && !activity.sourceBitmap.isRecycled() && activity.imageUri != null) {
                Bitmap src = activity.backupBitmap;
                // Segment a downscaled copy of the source
                if (src == null || src.isRecycled()) {
                    int sw = activity.sourceBitmap.getWidth();
                    int sh = activity.sourceBitmap.getHeight();
                    // A 1000x748 source with paintMode 4 gives 250x187, with each side clamped to
                    // at least 1 pixel.
                    int tw = sw / activity.paintMode;
                    int th = sh / activity.paintMode;
                    if (tw <= 0) tw = 1;
                    if (th <= 0) th = 1;
                    activity.backupBitmap = Bitmap.createBitmap(tw, th, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(activity.backupBitmap);
                    Rect srcRect = new Rect(0, 0, activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight());
                    Rect dstRect = new Rect(0, 0, tw, th);
                    // The full source rect is drawn into the small rect, so the whole image is
                    // resampled with no crop.
                    c.drawBitmap(activity.sourceBitmap, srcRect, dstRect, null);
                }
                src = activity.backupBitmap;
                // The timeout and loading UI start only while the activity is alive, so a closed
                // screen schedules nothing.
                if (src != null && !src.isRecycled() && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.requestTask = BackgroundTaskRunner.submit(new MaskTimeoutCallback(activity));
                    activity.runOnUiThread(new MaskStartRunnable(activity));
                    try {
                        a.a_2 optionsBuilder = new a.a_2();
                        optionsBuilder.a = 1;
                        optionsBuilder.c = true;
                        a options = new a(optionsBuilder);
                        // The listeners can run after this method returns and releases the lock.
                        SegmenterImpl.u(options).H(d.h.f.b.a.a.a(src, 0))
                            .addOnSuccessListener((result) -> {
                                activity.onSegmentResult(result);
                            })
                            .addOnFailureListener((exception) -> {
                                activity.onSegmentError(exception);
                            });
                    } catch (Throwable e) {
                        // This catches synchronous failures while building or launching the
                        // segmenter.
                        e.printStackTrace();
                        activity.runOnUiThread(new MaskUpdateTaskF(activity));
                    }
                }
            }
        }
    }
}
