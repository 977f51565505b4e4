/*
 * Callback that receives a loaded bitmap; BitmapLoadTask passes null when loading fails.
 */
package app.crop;

import android.graphics.Bitmap;

public interface BitmapCropListener {
    void onCropped(Bitmap bitmap);
}
