package app.cutout.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.image.util.ImageUtils;

/**
 * Decodes a picture Uri at most size pixels on its longer side, off the main thread, and hands
 * the bitmap (null when it cannot be read) to the callback.
 */
public class BitmapProcessor {
    public static void loadAsync(Context context, Uri uri, int size, BitmapResultCallback callback) {
        ImageUtils.startCropTask(context, uri, size, bitmap -> callback.onBitmapResult(bitmap));
    }

    public interface BitmapResultCallback {
        void onBitmapResult(Bitmap result);
    }
}
