package app.photo.lib.image.load;

/**
 * Marks a receiver of a resource's loaded image.
 */
public interface ImageLoadCallback {
}
