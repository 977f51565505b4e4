/*
 * Decodes a picture Uri in the background in two passes, first the bounds and then a sampled
 * decode using those options. It then optionally saves the bitmap as JPEG and returns it to the
 * listener on the main thread through onPostExecute.
 */
package app.crop.lib.task;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.InputStream;
import java.io.OutputStream;

import app.crop.BitmapCropListener;
import app.image.util.ImageUtils;

/**
 * Loads the picture at inPic down-sampled to about width x height, writes it as a JPEG to outPic
 * when one is given, and hands it (null on failure) to the callback on the main thread.
 */
public class AsyncCropTask extends AsyncTask<Void, Void, Bitmap> {
    public final Context context;
    public final Uri inPic;
    public final Uri outPic;
    public final int width;
    public final int height;
    public final BitmapCropListener callback;

    public AsyncCropTask(Context context, Uri inPic, Uri outPic, int width, int height, BitmapCropListener callback) {
        // The application context is kept so that the task does not hold an activity while it
        // runs.
        this.context = context.getApplicationContext();
        this.inPic = inPic;
        this.outPic = outPic;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        ContentResolver resolver = context.getContentResolver();
        try {
            BitmapFactory.Options options;
            // This first opening is consumed by decodeBounds. A stream cannot be rewound, so the
            // picture is opened again below for the decode.
            try (InputStream in = resolver.openInputStream(inPic)) {
                options = ImageUtils.decodeBounds(in);
            }
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(inPic)) {
                bitmap = ImageUtils.decodeSampled(in, options, width, height);
            }
            // The JPEG is written at quality 100, only when the decode succeeded and an output Uri
            // was given.
            if (bitmap != null && outPic != null) {
                try (OutputStream out = resolver.openOutputStream(outPic)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // AsyncTask runs this on the main thread, so the listener can update views directly.
        callback.onCropped(bitmap);
    }
}
