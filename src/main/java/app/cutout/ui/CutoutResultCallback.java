package app.cutout.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;

import app.cutout.image.BitmapProcessor;

/**
 * 抠图结果回调
 */
public class CutoutResultCallback implements BitmapProcessor.BitmapResultCallback {
    private final CutSpiralActivity activity;

    public CutoutResultCallback(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapResult(Bitmap result) {
        // This check runs on the caller's thread. The UI runnable checks again because result may
        // be recycled before it runs.
        if (result == null || result.isRecycled()) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result != null && !result.isRecycled()) {
                    activity.unusedFlag = true;
                    // Detach the old bitmap from the view before recycling it, so the view never
                    // draws a recycled bitmap.
                    activity.bgImageView.setImageBitmap(null);

                    if (activity.cachedBitmap != null && !activity.cachedBitmap.isRecycled()) {
                        activity.cachedBitmap.recycle();
                    }
                    activity.cachedBitmap = null;

                    // An immutable result is replaced by a mutable ARGB_8888 copy and then
                    // recycled. Callers must not touch result after this callback.
                    if (result.isMutable()) {
                        activity.cachedBitmap = result;
                    } else {
                        activity.cachedBitmap = result.copy(Bitmap.Config.ARGB_8888, true);
                        result.recycle();
                    }

                    activity.bgImageView.setImageBitmap(activity.cachedBitmap);
                    activity.bgImageView.setVisibility(View.VISIBLE);
                    activity.extraImage = activity.bgImageView;
                    activity.effectAdapter.notifyDataSetChanged();
                    activity.unusedFlag = true;
                    activity.resizeCanvas(activity.cachedBitmap.getWidth(), activity.cachedBitmap.getHeight(), true);
                }

                // busy is cleared and the mask hidden even when the result was recycled in the
                // meantime.
                activity.busy = false;
                if (activity.maskView != null) {
                    activity.maskView.setVisibility(View.GONE);
                }
            }
        });
    }
}
