/*
 * Queued on runOnDraw and run on the GL thread, this uploads the bitmap as the texture the
 * renderer draws from.
 */
package app.gpu.pipeline;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class BitmapUploadTask implements Runnable {
    public final FilterRenderer renderer;
    public final Bitmap bitmap;

    public BitmapUploadTask(FilterRenderer filterRenderer, Bitmap bitmap) {
        this.renderer = filterRenderer;
        this.bitmap = bitmap;

    }

    @Override
    public void run() {

        // -1 asks for a new texture id; false leaves the bitmap unrecycled.
        this.renderer.outputTexture = OpenGlUtils.loadTexture(this.bitmap, -1, false);
    }
}
