/*
 * Image callback that swaps a loaded bitmap into a DMImageViewOnlineNoCache and only prints
 * failures.
 */
package base.media.core.loader;

import android.graphics.Bitmap;

import org.nordavia.lib.onlineImage.DMImageViewOnlineNoCache;

/**
 * Puts a loaded image into its DMImageViewOnlineNoCache, releasing the one it held.
 */
public class NoCacheCallback implements ImageLoader.ImageCallback {
    public final DMImageViewOnlineNoCache view;

    /**
     * The second argument is ignored.
     */
    public NoCacheCallback(DMImageViewOnlineNoCache view, Object unused) {
        this.view = view;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        // Called while currentBitmap still refers to the earlier image, before the new one is
        // stored.
        view.clearImage();
        view.currentBitmap = bitmap;
        view.setImageBitmap(bitmap);
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }
}
