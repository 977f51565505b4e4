/*
 * Carries the inputs, resources, result and callback for one ApplyFilterTask run, which reads and
 * writes these fields in place.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;

import org.nordavia.lib.resource.DMWBRes;

import lib.photo.util.task.callback.OnBitmapResultListener;

public class FilterParams {
    public Context context;

    public DMWBRes lutRes;
    public DMWBRes filterRes;
    public DMWBRes frameRes;

    /**
     * Stays null until the task runs, then holds the bitmap that is passed to the callback.
     */
    public Bitmap resultBitmap = null;
    public Bitmap sourceBitmap;

    public OnBitmapResultListener callback;

    public Paint paint;

    /**
     * new Handler() binds to the Looper of the thread that builds these params, so the callback
     * runs on that thread.
     */
    public final Handler handler = new Handler();
}
