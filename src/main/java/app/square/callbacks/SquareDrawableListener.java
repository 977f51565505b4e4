/*
 * Applies a drawable chosen in the bottom panel as the background of MCFxSquareMainActivity's
 * square view, and empties the sub toolbar when the panel is cancelled or confirmed. A null
 * drawable switches the view to its blur background instead.
 */
package app.square.callbacks;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;
import com.video.editor.magic.camera.view.view.BottomPanelView;

public class SquareDrawableListener implements BottomPanelView.DrawableLoadListener {
    public final MCFxSquareMainActivity activity;

    public SquareDrawableListener(MCFxSquareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApply(Object drawable) {
        // The cast accepts a Drawable or null; any other type throws ClassCastException.
        Drawable d = (Drawable) drawable;
        if (d != null) {
            if (d instanceof BitmapDrawable) {
                // Use a mutable copy of the bitmap as the background
                BitmapDrawable bd = (BitmapDrawable) d;
                Bitmap bit = bd.getBitmap();
                // Copying with isMutable true gives a new ARGB_8888 bitmap, so the view does not
                // share the panel's own bitmap.
                bit = bit.copy(Bitmap.Config.ARGB_8888, true);
                Resources res = activity.getResources();
                BitmapDrawable bdd = new BitmapDrawable(res, bit);
                // Both branches clear blurBackground and store the drawable before calling
                // setBackgroud.
                activity.squareView.blurBackground = false;
                activity.squareView.backgroundDrawable = bdd;
                activity.squareView.setBackgroud(bdd);
            } else {
                // Drawables that are not bitmaps are stored and applied as they are, without
                // copying.
                activity.squareView.blurBackground = false;
                activity.squareView.backgroundDrawable = d;
                activity.squareView.setBackgroud(d);
            }
        } else {
            // With no drawable, the view falls back to the blur background through
            // setBlurBackground instead of storing a drawable.
            activity.squareView.setBlurBackground(0.0f, 0.5f, false);
        }
    }

    @Override
    public void onItemSelected(Object obj) {
        Drawable d = (Drawable) obj;
    }

    @Override
    public void onCancel() {
        // Cancel and confirm both only empty the sub toolbar.
        activity.subToolbar.removeAllViews();
    }

    @Override
    public void onConfirm() {
        activity.subToolbar.removeAllViews();
    }
}
