package base.media.core.loader;

import android.graphics.Bitmap;

/**
 * One uncached load of AsyncImageLoader: fetches url and hands the result to the callback on the
 * main thread.
 */
public class LoadTask implements Runnable {
    public final String url;
    public final ImageLoader.ImageCallback callback;

    public LoadTask(AsyncImageLoader loader, String url, ImageLoader.ImageCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            final Bitmap bitmap = ImageLoader.download(url);
            ImageLoader.handler.post(() -> callback.onLoaded(bitmap));
        } catch (final Exception e) {
            ImageLoader.handler.post(() -> callback.onError(e));
        }
    }
}
