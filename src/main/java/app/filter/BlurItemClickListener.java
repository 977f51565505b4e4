/*
 * Handles a tap on one item of a blur-background list. It marks only that item as selected, sets
 * its bitmap as the square view's background through the owner's listener, and refreshes the list.
 */
package app.filter;

import android.graphics.Bitmap;
import android.view.View;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;
import com.melralin.libsquare.view.CSSquareUiBlurAdjustView;

public class BlurItemClickListener implements View.OnClickListener {
    public final CSSquareUiBlurAdjustView.BitmapAdapter view;
    public final int position;
    public final Bitmap bitmap;

    public BlurItemClickListener(CSSquareUiBlurAdjustView.BitmapAdapter view, int position, Bitmap bitmap) {
        this.view = view;
        this.position = position;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, neither the selection nor the background changes.
        if (view.owner.listener != null) {
            for (int i = 0; i < view.owner.bitmaps.size(); i++) {
                if (position == i) {
                    view.owner.bitmaps.get(i).selected = true;
                } else {
                    view.owner.bitmaps.get(i).selected = false;
                }
            }
            ((MCFxSquareMainActivity.BlurRatioCallback) view.owner.listener).activity.squareView.setBackgroundImage(bitmap, true);
            // Rebinds every row so the new selection flags are shown.
            view.notifyDataSetChanged();
        }
    }
}
