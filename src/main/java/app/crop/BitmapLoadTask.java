/*
 * Runnable that loads a bitmap described by a CropTask, either from a raw resource or from a uri,
 * bounded by the task's targetSize, and posts the result to the task's handler so the listener
 * runs on that handler's thread. For uris it first works out the rotation from EXIF data. It then
 * reads image bounds in one stream pass, decodes sampled pixels in a second pass, and rotates and
 * scales the result. Any failure is printed and leaves the result null, and that null is still
 * delivered.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import app.image.util.ImageUtils;

import java.io.InputStream;

public class BitmapLoadTask implements Runnable {
    public final CropTask task;

    public BitmapLoadTask(CropTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        int sourceType = task.sourceType;
        Bitmap bitmap = null;

        // Source type 2 loads a raw resource, anything else loads the uri
        if (sourceType == 2) {
            Context context = task.context;
            int resourceId = task.resourceId;
            int maxSize = task.targetSize;

            // The bounds from this pass are handed to decodeSampled together with maxSize as both
            // width and height limits.
            BitmapFactory.Options options = ImageUtils.decodeResourceBounds(context.getResources(), resourceId);
            try {
                InputStream is = context.getResources().openRawResource(resourceId);
                Bitmap decoded;
                try {
                    decoded = ImageUtils.decodeSampled(is, options, maxSize, maxSize);
                } finally {
                    is.close();
                }
                // Raw resources always get rotation 0, because no EXIF is read for them.
                bitmap = ImageUtils.rotateAndScale(decoded, 0, maxSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Context context = task.context;
            Uri uri = task.uri;
            int maxSize = task.targetSize;
            // The value stays -1 when the scheme is null or is neither file nor content, or when
            // every EXIF read fails; it is then passed unchanged to rotateAndScale.
            int orientation = -1;
            String scheme = uri.getScheme();

            if (scheme != null) {
                if (scheme.equalsIgnoreCase("file")) {
                    try {
                        String path = uri.getPath();
                        ExifInterface exif = new ExifInterface(path);
                        int o = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        // The orientation tag is converted to degrees; a missing tag counts as
                        // ORIENTATION_NORMAL.
                        orientation = (int) ImageUtils.exifRotationDegrees(o);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (scheme.equalsIgnoreCase("content")) {
                    try {
                        orientation = ImageUtils.readExifOrientation(context, uri);
                    } catch (Exception e) {
                        // If reading the orientation through the content resolver throws, fall
                        // back to resolving a file path for the uri and reading EXIF from that
                        // file; a second failure is ignored and leaves -1.
                        try {
                            String path = ImageUtils.getDataPath(context, uri);
                            ExifInterface exif = new ExifInterface(path);
                            int o = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            orientation = (int) ImageUtils.exifRotationDegrees(o);
                        } catch (Exception ignore) {
                        }
                    }
                }
            }

            try {
                InputStream is = context.getContentResolver().openInputStream(uri);
                BitmapFactory.Options options;
                try {
                    options = ImageUtils.decodeBounds(is);
                } finally {
                    is.close();
                }

                is = context.getContentResolver().openInputStream(uri);
                Bitmap decoded;
                try {
                    decoded = ImageUtils.decodeSampled(is, options, maxSize, maxSize);
                } finally {
                    is.close();
                }

                bitmap = ImageUtils.rotateAndScale(decoded, orientation, maxSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Bitmap loaded = bitmap;
        // The listener is read when the posted runnable runs, not now, so a listener cleared in
        // the meantime receives nothing.
        task.handler.post(new Runnable() {
            @Override
            public void run() {
                BitmapCropListener listener = task.listener;
                if (listener != null) {
                    listener.onCropped(loaded);
                }
            }
        });
    }
}
