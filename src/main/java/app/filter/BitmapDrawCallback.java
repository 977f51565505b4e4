/*
 * Draws a finished bitmap at the origin of a given canvas with a given paint, then recycles it.
 * Whoever sends the bitmap must not use it again, and a null bitmap is ignored.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.melralin.libsquare.view.MCSquareView;

public class BitmapDrawCallback implements MCSquareView.OnBitmapReadyListener {

    public final MCSquareView view;
    public final Canvas canvas;
    public final Paint paint;

    public BitmapDrawCallback(MCSquareView mcSquareView, Canvas canvas, Paint paint) {
        this.view = mcSquareView;
        this.canvas = canvas;
        this.paint = paint;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Canvas layerC = canvas;
        Paint layerP = paint;
        layerC.drawBitmap(bitmap, 0, 0, layerP);
        // Recycling frees the pixels at once instead of waiting for garbage collection.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
