/*
 * Sets a user-chosen picture as the background: it adds a fore_back_filter item sized to the
 * bitmap, then hands the bitmap to the resulting view when that view is a BackForeWithFilterView.
 */
package app.cutout.ui;

import android.graphics.Bitmap;

import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;
import com.video.editor.magic.camera.effectnew.view.BackForeWithFilterView;

import app.cutout.view.CutPasteView;
import h.b.c.resource.BitmapCallback;

public class CustomBackgroundCallback implements BitmapCallback {
    public final CutSpiralActivity activity;

    public CustomBackgroundCallback(CutSpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null or recycled bitmap adds no item.
        if (bitmap == null || bitmap.isRecycled()) return;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        String animConfig = "{\"f_type\":9,\"w_percent\":\"1.0\"}";
        // Landscape bitmaps take the h_percent config and portrait or square ones the w_percent
        // config; for example, 1200x800 gets h_percent.
        if (bitmapWidth > bitmapHeight) {
            animConfig = "{\"f_type\":9,\"h_percent\":\"1.0\"}";
        }
        activity.addViewForItem("fore_back_filter", "", animConfig, bitmapWidth, bitmapHeight);
        // cutPasteView is read after addViewForItem, so it reflects whatever that call left in
        // place.
        CutPasteView effectView = activity.cutPasteView;
        if (effectView instanceof BackForeWithFilterView) {
            ((BackForeWithFilterView) effectView).setUserBg(bitmap);
        }
    }
}
