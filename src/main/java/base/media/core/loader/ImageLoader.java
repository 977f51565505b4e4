package base.media.core.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images by URL. A bitmap already in the memory cache is returned at once; otherwise it is
 * fetched on a background thread, cached and handed to the callback on the main thread, and
 * loadBitmap returns null.
 */
public class ImageLoader {
    public static final LruCache<String, Bitmap> cache = new LruCache<>(32);
    public static final ExecutorService executor = Executors.newFixedThreadPool(3);
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public interface ImageCallback {
        void onLoaded(Bitmap bitmap);

        void onError(Exception e);
    }

    public Bitmap loadBitmap(Context context, final String url, final ImageCallback callback) {
        Bitmap cached = url == null ? null : cache.get(url);
        if (cached != null && !cached.isRecycled()) {
            return cached;
        }
        executor.submit(() -> {
            try {
                final Bitmap bitmap = download(url);
                cache.put(url, bitmap);
                handler.post(() -> callback.onLoaded(bitmap));
            } catch (final Exception e) {
                handler.post(() -> callback.onError(e));
            }
        });
        return null;
    }

    /** Fetches and decodes the image at url; throws when it cannot be read as an image. */
    public static Bitmap download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new java.io.IOException("not an image: " + url);
            }
            return bitmap;
        }
    }
}
