package app.image.loader;

import h.b.c.resource.BitmapCallback;

import android.graphics.Bitmap;

/** Callback wrapper that clears the singleton task reference before notifying the caller. */
public class ForwardingBitmapCallback implements BitmapCallback {
    public final BitmapCallback onBitmapLoaded;

    /**
     * Creates a callback that forwards the decoded bitmap and releases the active task.
     *
     * @param callback caller callback
     */
    public ForwardingBitmapCallback(BitmapCallback callback) {
        onBitmapLoaded = callback;
    }

    /** Releases task resources, clears the global task, and forwards the bitmap. */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // This releases the shared task before forwarding, so the caller may start a new load that
        // sets instance without it being cleared afterwards.
        ImageLoadTask task = ImageLoadTask.instance;
        if (task != null) {
            if (task.executor != null) {
                // shutdown stops new submissions but lets running work finish. The decode has
                // already posted its result by now.
                task.executor.shutdown();
            }
            task.context = null;
        }
        ImageLoadTask.instance = null;
        // The wrapped callback must be non-null. The bitmap may be null when decoding failed.
        onBitmapLoaded.onBitmapLoaded(bitmap);
    }
}
