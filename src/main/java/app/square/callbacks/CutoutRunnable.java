/*
 * Starts person segmentation for the activity's source bitmap. The first run builds a downscaled
 * copy in pendingResult, and later runs reuse it while it is not recycled. The code then arms a
 * timeout task, shows the loading animation on the UI thread, and passes the small bitmap to a
 * newly built segmenter. Success goes to onCutoutRecognized and failure to onCutoutFailed. A throw
 * during setup posts MainErrorRunnable.
 */
package app.square.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;
import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

import app.common.task.BackgroundTaskRunner;
import d.h.f.b.c.c.a;

public class CutoutRunnable implements Runnable {
    private final MCFxSquareMainActivity activity;

    public CutoutRunnable(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap bitmap = this.activity.sourceBitmap;
        // Without a usable source bitmap or an activity segmenter, nothing starts: no timeout, no
        // loading view.
        if (bitmap == null || bitmap.isRecycled() || this.activity.segmenter == null) {
            return;
        }
        // 按缩放比例生成用于识别的小图
        if (this.activity.pendingResult == null || this.activity.pendingResult.isRecycled()) {
            // This uses integer division, and scaleFactor must be non-zero. For example, 1080x1920
            // with factor 4 gives 270x480. A 3-pixel side with factor 4 gives 0, which is clamped
            // to 1 below.
            int nw = this.activity.sourceBitmap.getWidth() / this.activity.scaleFactor;
            int nh = this.activity.sourceBitmap.getHeight() / this.activity.scaleFactor;
            if (nw <= 0) {
                nw = 1;
            }
            if (nh <= 0) {
                nh = 1;
            }
            this.activity.pendingResult = Bitmap.createBitmap(nw, nh, Bitmap.Config.ARGB_8888);
            new Canvas(this.activity.pendingResult).drawBitmap(
                    this.activity.sourceBitmap,
                    new Rect(0, 0, this.activity.sourceBitmap.getWidth(), this.activity.sourceBitmap.getHeight()),
                    new Rect(0, 0, nw, nh),
                    null);
        }
        MCFxSquareMainActivity mcFxSquareMainActivity = this.activity;
        Bitmap bitmap2 = this.activity.pendingResult;
        // Also stops for a finishing or destroyed activity, so no timeout or loading UI is started
        // for a screen that is going away.
        if (bitmap2 == null || bitmap2.isRecycled() || mcFxSquareMainActivity.isFinishing() || mcFxSquareMainActivity.isDestroyed()) {
            return;
        }
        // Armed before segmentation begins; TimeoutCallback resets the view only if the loading
        // hint is still visible when it fires.
        mcFxSquareMainActivity.cutoutTask = BackgroundTaskRunner.submit(new TimeoutCallback(mcFxSquareMainActivity));
        mcFxSquareMainActivity.runOnUiThread(new LoadingGifRunnable(mcFxSquareMainActivity));
        try {
            a.a_2 builder = new a.a_2();
            builder.a = 1;
            builder.c = true;

            SegmenterImpl segmenter = SegmenterImpl.u(new a(builder));
            // The listeners chain on the returned task, and the segmenter is closed in the
            // complete listener, which runs after either success or failure.
            segmenter.H(d.h.f.b.a.a.a(bitmap2, 0)).addOnSuccessListener(result -> {
                mcFxSquareMainActivity.onCutoutRecognized(result);
            }).addOnFailureListener(e -> {
                mcFxSquareMainActivity.onCutoutFailed(e);
            }).addOnCompleteListener(task -> segmenter.close());
        } catch (Throwable th) {
            th.printStackTrace();
            // Setup errors reset the cutout on the UI thread, where the loading view posted above
            // is shown.
            mcFxSquareMainActivity.runOnUiThread(new MainErrorRunnable(mcFxSquareMainActivity));
        }
    }
}
