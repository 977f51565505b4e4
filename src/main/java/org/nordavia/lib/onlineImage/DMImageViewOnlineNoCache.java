/*
 * An ImageView whose URL load always runs as a LoadTask on the AsyncImageLoader's executor, with a
 * NoCacheCallback tied to this view receiving the result. setImageBitmapFromUrl therefore returns
 * before any image is set, and clearImage releases the bitmap kept in currentBitmap.
 */
package org.nordavia.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import base.media.core.loader.AsyncImageLoader;
import base.media.core.loader.LoadTask;
import base.media.core.loader.NoCacheCallback;

public class DMImageViewOnlineNoCache extends ImageView {

    // 图片加载器
    public AsyncImageLoader loader = new AsyncImageLoader();

    // 当前持有的Bitmap
    public Bitmap currentBitmap;

    public DMImageViewOnlineNoCache(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearImage() {
        super.setImageBitmap(null);

        // Null and already recycled bitmaps are skipped, so repeated calls are harmless.
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
    }


    // 从URL加载图片
    public void setImageBitmapFromUrl(String url){
        // 开始加载图片
        AsyncImageLoader loader = this.loader;
        // The callback holds this view so the background task can deliver the bitmap to it.
        NoCacheCallback callback = new NoCacheCallback(this, null);
        Log.w("DMAsyncImageLoader", "loadImageBitmap");
        // 在线程池中异步加载，不使用缓存
        loader.executor.submit(new LoadTask(loader, url, callback));

    }

    public interface LoadCallback{

        void onStart();
        void onFinish();
    }
}
