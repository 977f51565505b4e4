package app.image.loader;

import h.b.c.resource.BitmapCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import app.image.util.ImageUtils;

import java.io.InputStream;

/**
 * Runnable that decodes, rotates, and downsizes an image before posting the result through the
 * task's handler.
 */
public class ImageDecodeRunnable implements Runnable {
    public final ImageLoadTask task;

    /**
     * Creates a decode runnable for the provided load task.
     *
     * @param task task holding the source and target size
     */
    public ImageDecodeRunnable(ImageLoadTask task) {
        this.task = task;
    }

    /** Decodes the configured source and posts the bitmap to the task's callback. */
    @Override
    public void run() {
        Bitmap result;
        // Only sourceType 2 reads the raw resource; every other value decodes the URI.
        if (task.sourceType == 2) {
            result = decodeResource(task.context, task.resourceId, task.targetSize);
        } else {
            result = decodeUri(task.context, task.uri, task.targetSize);
        }
        final Bitmap loaded = result;
        // Decoding runs on the caller's thread, and delivery runs on the Looper the task's handler
        // was created with.
        task.handler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is read when the bitmap is delivered, so one set after the decode
                // started is still used. A null callback drops the bitmap.
                BitmapCallback callback = task.callback;
                if (callback != null) {
                    callback.onBitmapLoaded(loaded);
                }
            }
        });
    }

    /** Decodes and downsizes a raw resource; returns null on failure. */
    private Bitmap decodeResource(Context context, int resourceId, int size) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = ImageUtils.decodeResourceBounds(context.getResources(), resourceId);
        try {
            InputStream inputStream = context.getResources().openRawResource(resourceId);
            Bitmap bitmap_tmp;
            try {
                bitmap_tmp = ImageUtils.decodeSampled(inputStream, options, size, size);
            } finally {
                inputStream.close();
            }
            // Raw resources are not checked for EXIF, so the rotation is 0.
            return ImageUtils.rotateAndResize(bitmap_tmp, 0, size);
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    /**
     * Decodes and downsizes a URI, applying the EXIF orientation for file and content URIs.
     */
    private Bitmap decodeUri(Context context, Uri uri, int size) {
        // This stays -1 when the URI has no scheme, the scheme is neither file nor content, or
        // every EXIF read fails.
        int i = -1;
        if (uri.getScheme() != null)
            if (uri.getScheme().equalsIgnoreCase("file")) {
                try {
                    ExifInterface exifInterface = new ExifInterface(uri.getPath());
                    i = (int) ImageUtils.exifRotationDegrees(exifInterface.getAttributeInt("Orientation", 1));
                } catch (Exception ignored) {
                }
            } else if (uri.getScheme().equalsIgnoreCase("content")) {
                // For content URIs the orientation is first read through the resolver. If that
                // fails, the file path behind the URI is tried.
                try {
                    i = ImageUtils.readExifOrientation(context, uri);
                } catch (Exception e) {
                    // fall back to the EXIF data of the file behind the content URI
                    try {
                        String str2 = ImageUtils.getDataPath(context, uri);
                        i = (int) ImageUtils.exifRotationDegrees(new ExifInterface(str2).getAttributeInt("Orientation", 1));
                    } catch (Exception ignored) {
                    }
                }
            }
        // The stream is opened again for the second pass because the bounds pass has already read
        // through the image data.
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = ImageUtils.decodeBounds(inputStream);
            inputStream.close();
            inputStream = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = ImageUtils.decodeSampled(inputStream, options, size, size);
            inputStream.close();
            return ImageUtils.rotateAndResize(bitmap, i, size);
        } catch (Exception e) {
            // Any open or decode failure returns null, which is still delivered to the callback.
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
