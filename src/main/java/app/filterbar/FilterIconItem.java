/*
 * A filter list entry that holds a filter type, an intensity and a source bitmap, and produces its
 * preview icon on demand. getAsyncIconBitmap returns the cached iconBitmap while it is still
 * usable. Otherwise it builds a GPU filter for filterType, sets its strength from intensity,
 * filters sourceBitmap asynchronously and caches the result before passing it on.
 */
package app.filterbar;

import android.content.Context;
import android.graphics.Bitmap;

import app.filter.res.FilterRes;
import gpu.image.lib.filter.callback.FilterCallback;
import app.image.loader.util.DensityUtils;
import h.b.c.resource.BitmapCallback;
import app.image.util.ImageUtils;

import org.nordavia.lib.filter.gpu.GPUFilterType;
import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

/**
 * 封装滤镜Item
 */
public class FilterIconItem extends FilterRes {

    /**
     * 滤镜程度
     */
    public int intensity = 100;

    /**
     * 滤镜类型
     */
    public GPUFilterType filterType = GPUFilterType.NOFILTER;

    /**
     * 滤镜图片
     */
    public Bitmap sourceBitmap = null;

    /**
     * 需要显示的图片
     */
    public Bitmap iconBitmap = null;

    /**
     * 获得该模型的滤镜类形
     *
     * @return GPUFilterType 滤镜类型
     */
    @Override
    public GPUFilterType getFilterType() {
        return this.filterType;
    }

    /**
     * 异步获取滤镜图片
     *
     * @param callback 图片生成后的回调
     */
    @Override
    public void getAsyncIconBitmap(final BitmapCallback callback) {
        // A recycled bitmap cannot be drawn, so it is regenerated as if no icon existed.
        if (iconBitmap != null && !iconBitmap.isRecycled()) {
            callback.onBitmapLoaded(iconBitmap);
        } else {
            try {
                // A null sourceBitmap makes this synchronized throw; the catch then passes a null
                // bitmap to callback.
                synchronized (sourceBitmap) {
                    // The fields are read once into locals, so the filter run uses the values seen
                    // at this moment.
                    Context context = this.context;
                    Bitmap source = this.sourceBitmap;
                    GPUFilterType filterType = this.filterType;
                    float intensity = this.intensity;
                    FilterCallback listener = new FilterCallback() {
                        @Override
                        public void onFiltered(Bitmap bitmap) {
                            // Storing the result here lets later calls take the cached path above.
                            iconBitmap = bitmap;
                            callback.onBitmapLoaded(iconBitmap);
                        }
                    };
                    GPUImageFilter filter = DensityUtils.createFilter(context, filterType);
                    // Intensity is divided by 100, so the default 100 gives strength 1.0 and 75
                    // gives 0.75.
                    filter.setStrength(intensity / 100.0f);
                    ImageUtils.runFilterAsync(source, filter, listener);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // Any failure here, including filter creation, still reaches the callback, with a
                // null bitmap.
                callback.onBitmapLoaded(null);
            }
        }
    }


}
