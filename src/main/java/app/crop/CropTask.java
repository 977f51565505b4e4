/*
 * Mutable holder of one load's inputs and delivery objects, with a static slot for the current
 * task.
 */
package app.crop;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.util.concurrent.ExecutorService;

public class CropTask {
    public Context context;
    public BitmapCropListener listener;
    public Uri uri;
    public int sourceType = 1;
    public int resourceId;
    public ExecutorService executor;
    public static CropTask instance;
    public int targetSize;

    /**
     * Binds to the looper of the thread that constructs the task; results are posted there.
     */
    public final Handler handler = new Handler();

    public void setOnBitmapCropListener(BitmapCropListener listener) {
        this.listener = listener;
    }
}
