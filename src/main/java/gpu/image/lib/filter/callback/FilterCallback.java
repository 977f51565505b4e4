package gpu.image.lib.filter.callback;

import android.graphics.Bitmap;

/**
 * Receives the bitmap a GPU filter produced.
 */
public interface FilterCallback {
    void onFiltered(Bitmap result);
}
