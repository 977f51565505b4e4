/*
 * Image callback for DMImageViewOnline that swaps the shown bitmap the same way as NoCacheCallback
 * and only prints failures.
 */
package base.media.core.loader;

import android.graphics.Bitmap;

import org.nordavia.lib.onlineImage.DMImageViewOnline;

/**
 * Puts a loaded image into its DMImageViewOnline, releasing the one it held.
 */
public class ViewCallback implements ImageLoader.ImageCallback {
    public final DMImageViewOnline view;

    /**
     * The second argument is not kept.
     */
    public ViewCallback(DMImageViewOnline view, Object unused) {
        this.view = view;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        // Runs before currentBitmap is replaced, so it sees the earlier image.
        view.clearImage();
        view.currentBitmap = bitmap;
        view.setImageBitmap(bitmap);
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }
}
