/*
 * An ImageView that loads a bitmap by URL through an ImageLoader, showing at once any bitmap the
 * loader returns and keeping it in currentBitmap for later recycling. Results delivered later go
 * to a ViewCallback built with this view, and LoadCallback declares start and finish hooks.
 */
package org.nordavia.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import base.media.core.loader.ImageLoader;
import base.media.core.loader.ViewCallback;

public class DMImageViewOnline extends ImageView {

    // 图片加载器
    public ImageLoader loader = new ImageLoader();

    // 当前持有的Bitmap
    public Bitmap currentBitmap;

    public DMImageViewOnline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearImage() {
        super.setImageBitmap(null);

        // The view is cleared first so recycling cannot hit a bitmap it still draws.
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
    }

    // 从URL加载图片
    public void setImageBitmapFromUrl(String url) {
        // 开始加载图片
        Bitmap bitmap = this.loader.loadBitmap(this.getContext(), url, new ViewCallback(this, null));
        // A null return means nothing is available yet, so the current image is kept.
        if (bitmap != null) {
            clearImage();

            currentBitmap = bitmap;
            this.setImageBitmap(currentBitmap);
        }
    }

    public interface LoadCallback{

        void onStart();
        void onFinish();
    }
}
