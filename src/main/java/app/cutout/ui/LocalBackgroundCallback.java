/*
 * Installs a processed bitmap as the activity's background on the UI thread, since the callback
 * may be called from any thread. The old bgBitmap is recycled only after bgImgView lets go of it,
 * and an immutable result is swapped for a mutable ARGB_8888 copy. The effect list and the
 * container size are then refreshed for the new image, and the busy flag and loading mask are
 * cleared at the end.
 */
package app.cutout.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

import app.cutout.image.BitmapProcessor;

/**
 * 抠图结果回调
 */
public class LocalBackgroundCallback implements BitmapProcessor.BitmapResultCallback {
    private final CutSpiralActivity activity;

    public LocalBackgroundCallback(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapResult(Bitmap result) {
        // A null or recycled result returns before anything is posted, so isBusy and the mask stay
        // as they are in that case.
        if (result == null || result.isRecycled()) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again because the bitmap can be recycled between posting and running.
                if (result != null && !result.isRecycled()) {
                    // Emptying the view first keeps it from drawing the bgBitmap that is recycled
                    // just below.
                    activity.bgImgView.setImageBitmap(null);

                    if (activity.bgBitmap != null && !activity.bgBitmap.isRecycled()) {
                        activity.bgBitmap.recycle();
                    }
                    activity.bgBitmap = null;

                    if (result.isMutable()) {
                        activity.bgBitmap = result;
                    } else {
                        // The copy becomes bgBitmap and the immutable original is recycled, so the
                        // activity holds only the bitmap it shows.
                        activity.bgBitmap = result.copy(Bitmap.Config.ARGB_8888, true);
                        result.recycle();
                    }

                    activity.bgImgView.setImageBitmap(activity.bgBitmap);
                    activity.bgImgView.setVisibility(View.VISIBLE);
                    activity.effectAdapter.notifyDataSetChanged();
                    // The container takes the new background's pixel size; for example, a
                    // 1080x1350 result gives updateContainerSize(1080, 1350, true).
                    activity.updateContainerSize(activity.bgBitmap.getWidth(), activity.bgBitmap.getHeight(), true);
                }

                // isBusy is cleared and the mask hidden even when the result was recycled in the
                // meantime.
                activity.isBusy = false;
                if (activity.layout_maskView != null) {
                    activity.layout_maskView.setVisibility(View.GONE);
                }
            }
        });
    }
}
