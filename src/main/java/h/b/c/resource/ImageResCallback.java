/*
 * An image-load callback that only stores the given image callback in a final field. The resource
 * argument is not kept.
 */
package h.b.c.resource;

import app.photo.lib.image.load.ImageLoadCallback;
import org.nordavia.lib.resource.DMWBImageRes;

public class ImageResCallback implements ImageLoadCallback {
    public final DMWBImageRes.ImageCallback listener;

    public ImageResCallback(DMWBImageRes res, DMWBImageRes.ImageCallback callback) {
        listener = callback;
    }
}
