/*
 * Handles the Done button of the mask screen. After logging which mode it is in, it saves the
 * splash history, renders the foreground result and publishes it through the static
 * ImageUtils.cachedBitmap. It then opens the paste screen, or returns RESULT_OK to the caller, and
 * finishes. With neither a loaded mask nor a drawn path it shows the recognition failure instead.
 */
package app.cutout.mask;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.BpPasteActivity;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashContainerView;

import cutout.core.history.PathHistory;
import app.image.util.ImageUtils;

public class MaskDoneClickListener implements View.OnClickListener {
    public final BpManualAdjustMaskActivity activity;
    public MaskDoneClickListener(BpManualAdjustMaskActivity act) { this.activity = act; }
    @Override
    public void onClick(View v) {
        // Taps arriving after the activity began finishing are dropped, so the hand-off is not
        // repeated.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (activity.forAdjustMask) {
            ImageUtils.logEvent(activity, "Adjust", "Adjust", "again_adjust_next");
        } else {
            ImageUtils.logEvent(activity, "Adjust", "Adjust", "normal_next");
        }

        if (activity.splashView == null) return;
        if (!activity.hasMask && !activity.splashView.hasActivePath()) {
            activity.showRecognitionFailure();
            return;
        }
        BpSplashContainerView splash = activity.splashView;
        splash.saveHistory();
        // The singleton records which image the saved history belongs to.
        PathHistory.getInstance().imageUri = activity.imageUri;
        activity.splashView.isShowingResult();

        // The previous mask is released before the rendered foreground replaces it.
        if (activity.maskBitmap != null && !activity.maskBitmap.isRecycled()) {
            activity.maskBitmap.recycle();
            activity.maskBitmap = null;
        }

        activity.maskBitmap = activity.splashView.getForeResultBitmap();
        activity.keepBitmaps = false;
        if (activity.maskBitmap != null && !activity.maskBitmap.isRecycled()) {

            // The static field carries the bitmap to the next screen or caller. If rendering
            // yields no usable bitmap, the activity stays open.
            ImageUtils.cachedBitmap = activity.maskBitmap;
            if (!activity.forAdjustMask) {
                Intent it = new Intent(activity, BpPasteActivity.class);
                it.putExtra("effect_res", activity.cutEffectRes);
                it.putExtra("type", activity.type);
                activity.startActivity(it);
            } else {
                activity.setResult(Activity.RESULT_OK);
            }
            activity.finish();
        }
    }
}
