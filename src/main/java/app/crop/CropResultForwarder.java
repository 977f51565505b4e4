/*
 * Listener placed in front of another: on a result, it shuts down the shared CropTask's executor,
 * drops the task's context and clears the static instance, then forwards the bitmap unchanged to
 * the delegate.
 */
package app.crop;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;

public class CropResultForwarder implements BitmapCropListener {
    public final BitmapCropListener delegate;

    public CropResultForwarder(BitmapCropListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        // Release the shared task before handing the result on
        CropTask task = CropTask.instance;
        if (task != null) {
            ExecutorService exec = task.executor;
            if (exec != null) {
                exec.shutdown();
            }
            task.context = null;
        }
        CropTask.instance = null;
        delegate.onCropped(bitmap);
    }
}
