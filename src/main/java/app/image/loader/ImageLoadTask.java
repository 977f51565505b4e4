package app.image.loader;

import h.b.c.resource.BitmapCallback;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.util.concurrent.ExecutorService;

/**
 * Image load settings for a URI or raw resource source, together with the callback that receives
 * the decoded bitmap.
 */
public class ImageLoadTask {
    /** Single active task; cleared when a load completes. */
    public static ImageLoadTask instance = null;
    /** Context used for decoding; cleared when the load completes. */
    public Context context;
    /** Executor shut down when the load completes. */
    public ExecutorService executor;
    /** Callback invoked through the handler with the decoded bitmap. */
    public BitmapCallback callback;
    /** URI decode source. */
    public Uri uri;
    /** Raw resource decode source. */
    public int resourceId;
    /** Target size passed to decoding. */
    public int targetSize;
    /** Handler used to deliver the decoded bitmap. */
    public final Handler handler = new Handler();
    /** 2 decodes the resource, any other value decodes the URI. */
    public int sourceType = 1;

    /**
     * Registers the callback that receives the decoded bitmap.
     *
     * @param callback callback invoked with the decoded bitmap; may be {@code null}
     */
    public void setOnBitmapCropListener(BitmapCallback callback) {
        // The callback is read only when the bitmap is delivered, so it can be replaced after the
        // load starts. The handler is created with the task, so the task must be built on a thread
        // that has a Looper.
        this.callback = callback;
    }
}
