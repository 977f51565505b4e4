/*
 * Handles the end of a save started by the paste screen. Both outcomes close the progress dialog,
 * and only a success may recycle the bitmap and open the share screen with the saved path.
 */
package app.cutout.effect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.video.editor.magic.camera.effectnew.ui.EffectShareActivity;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.BpPasteActivity;

import app.image.loader.common.save.SaveCallback;

public class BitmapSaveCallback implements SaveCallback {
    public final BpPasteActivity activity;
    public final Bitmap bitmap;

    public BitmapSaveCallback(BpPasteActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onSaved(String path, Uri uri) {
        activity.dismissProcessDialog();
        // When the activity's resumeHandled flag is set, the bitmap is neither recycled nor passed
        // on.
        if (activity.resumeHandled) {
            return;
        }
        if (!bitmap.isRecycled()) bitmap.recycle();
        activity.startActivity(new Intent(activity, EffectShareActivity.class).putExtra("uri", path));
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onFailed(Exception ex) {
        activity.dismissProcessDialog();
    }
}
