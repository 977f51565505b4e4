/*
 * A single-method callback interface through which a Bitmap is handed to its implementer.
 */
package h.b.c.resource;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
