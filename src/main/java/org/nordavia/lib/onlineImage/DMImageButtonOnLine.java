/*
 * An ImageButton that shows a bitmap fetched by URL through an ImageLoader, keeping the shown
 * bitmap in currentBitmap so it can be recycled before another replaces it. setImageBitmapFromUrl
 * shows a bitmap that loadBitmap returns at once, and a bitmap delivered later to onLoaded in the
 * same way; both paths call clearImage first.
 */
package org.nordavia.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageButton;

import base.media.core.loader.ImageLoader;

public class DMImageButtonOnLine extends ImageButton {

    public ImageLoader loader = new ImageLoader();

    // 当前持有的Bitmap
    public Bitmap currentBitmap;

    public DMImageButtonOnLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void clearLine(DMImageButtonOnLine line) {
        line.clearImage();
    }

    /**
     * Detaches the bitmap from the view before recycling it, so the view never draws a recycled
     * bitmap; an already recycled bitmap stays referenced in currentBitmap.
     */
    public final void clearImage() {
        super.setImageBitmap(null);

        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
    }

    public void setImageBitmapFromUrl(String url) {
        // 开始加载图片
        Bitmap bitmap = loader.loadBitmap(getContext(), url, new ImageLoader.ImageCallback() {
            // 加载完成
            @Override
            public void onLoaded(Bitmap bitmap) {
                // The previous bitmap is released before the newly loaded one is taken over.
                clearImage();
                currentBitmap = bitmap;
                DMImageButtonOnLine.this.setImageBitmap(currentBitmap);
            }

            // 出现异常
            @Override
            public void onError(Exception e) {
            }
        });
        // A null return leaves the view unchanged here; a later result arrives through onLoaded.
        if (bitmap != null) {
            clearImage();

            currentBitmap = bitmap;
            this.setImageBitmap(currentBitmap);
        }
    }
}
