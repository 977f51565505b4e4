/*
 * Receives a loaded background bitmap and, if it is usable, sets up the "fore_back_filter" effect
 * at that bitmap's size. It then hands the bitmap to the paste view when that view is a
 * BackForeWithFilterView.
 */
package app.cutout.effect;

import android.graphics.Bitmap;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.BpPasteActivity;
import com.video.editor.magic.camera.effectnew.view.BackForeWithFilterView;

import h.b.c.resource.BitmapCallback;

public class FilterCallback implements BitmapCallback {
    public final BpPasteActivity activity;

    public FilterCallback(BpPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            String effect_str;
            // A landscape bitmap gets h_percent 1.0 and any other shape gets w_percent 1.0. For
            // example, 1200x800 takes the first branch, while 800x800 takes the second.
            if (w > h) {
                effect_str =
                        "{" + "\"f_type\":" + 9 + "," + "\"h_percent\":\""
                                + 1.0 + "\"" + "}";
            } else {
                effect_str =
                        "{" + "\"f_type\":" + 9 + "," + "\"w_percent\":\""
                                + 1.0 + "\"" + "}";
            }

            BpPasteActivity.setupEffectView(activity, "fore_back_filter", "",
                    effect_str, w, h);
            if (activity.pasteView instanceof BackForeWithFilterView) {
                ((BackForeWithFilterView) activity.pasteView).setUserBg(bitmap);
            }
        }

    }
}
