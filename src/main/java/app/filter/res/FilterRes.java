package app.filter.res;

import org.nordavia.lib.filter.gpu.GPUFilterType;
import org.nordavia.lib.resource.DMWBRes;

import h.b.c.resource.BitmapCallback;

/**
 * A filter of the filter bar: its GPU filter type, its icon and whether it is a favourite.
 */
public class FilterRes extends DMWBRes {
    public boolean liked = false;

    public GPUFilterType getFilterType() {
        return GPUFilterType.NOFILTER;
    }

    /** Hands the icon to the callback. */
    public void getAsyncIconBitmap(BitmapCallback callback) {
        callback.onBitmapLoaded(getIconBitmap());
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
