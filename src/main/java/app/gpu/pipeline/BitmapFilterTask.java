/*
 * Applies a GPU filter to a bitmap off the main thread and gives the output to a callback.
 * doInBackground sets rotation, builds a FilterRenderer, queues the bitmap upload, installs the
 * filter and renders offscreen through a PixelBuffer. onPostExecute then passes the result to the
 * listener on the main thread. Callers set filter, bitmap and listener before execute. On a
 * failure the task returns a bitmap rather than throwing.
 */
package app.gpu.pipeline;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import gpu.image.lib.filter.callback.FilterCallback;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import app.image.filter.gpu.base.RotatableFilter;

import java.util.List;
import java.util.Queue;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

public class BitmapFilterTask extends AsyncTask<Void, Void, Bitmap> {
    public GPUImageFilter filter;
    public Bitmap bitmap;
    public FilterCallback listener;

    @Override
    public Bitmap doInBackground(Void... params) {
        Bitmap source = this.bitmap;
        GPUImageFilter filter = this.filter;
        if (filter == null || source == null || source.isRecycled() || source.isRecycled()) {
            return source;
        }
        FilterRenderer renderer = null;
        PixelBuffer buffer = null;
        Bitmap result = null;
        try {
            // Puts each rotatable filter, the outer one and any child of a wrapped group, on
            // Rotation.NORMAL with the same false/true flags the renderer uses for its flipped
            // texture coordinates.
            if (filter instanceof RotatableFilter) {
                ((RotatableFilter) filter).setRotation(Rotation.NORMAL, false, true);
            }
            if (filter.inner instanceof GPUImageFilterGroup) {
                List<jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter> list = ((GPUImageFilterGroup) filter.inner).getFilters();
                for (int k = 0; k < list.size(); k++) {
                    jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter child = list.get(k);
                    if (child instanceof RotatableFilter) {
                        ((RotatableFilter) child).setRotation(Rotation.NORMAL, false, true);
                    }
                }
            }
            // true selects flipped texture coordinates; image size is set before drawing because
            // onDrawFrame passes it to scalable filters.
            renderer = new FilterRenderer(true);

            int width = source.getWidth();
            int height = source.getHeight();
            renderer.imageWidth = width;
            renderer.imageHeight = height;
            Queue<Runnable> queue = renderer.runOnDraw;
            if (queue != null) {
                // Queued ahead of replaceFilter's task, so on the first draw the texture is loaded
                // before the new filter is initialised.
                queue.add(new BitmapUploadTask(renderer, source));
            }
            renderer.replaceFilter(filter);
            buffer = new PixelBuffer(source.getWidth(), source.getHeight());
            buffer.setRenderer(renderer);
            // PixelBuffer drives the renderer on its own GL context, and each draw drains
            // runOnDraw first, so the upload and the filter swap happen there.
            result = buffer.getBitmap();
            // Only queues the texture deletion for the renderer's next draw.
            renderer.releaseTexture();
            buffer.destroy();
            // both are released now, so the cleanup below must not release them again
            renderer = null;
            buffer = null;
            filter.destroy();
            return result;
        } catch (Exception e) {
            try {
                filter.destroy();
                if (renderer != null) {
                    renderer.releaseTexture();
                }
                if (buffer != null) {
                    buffer.destroy();
                }
            } catch (Throwable cleanupError) {
                return source;
            }
            // result is set only if getBitmap finished before the failure; otherwise the
            // unfiltered source is returned.
            return result != null ? result : source;
        } catch (Throwable t) {
            try {
                filter.destroy();
                if (renderer != null) {
                    renderer.releaseTexture();
                }
                if (buffer != null) {
                    buffer.destroy();
                }
            } catch (Throwable cleanupError) {
            }
            return result != null ? result : source;
        }
    }


    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        FilterCallback listener = this.listener;
        if (listener != null) {
            // Drops the input reference before notifying; without a listener the reference is kept
            // and nothing is reported.
            this.bitmap = null;
            listener.onFiltered(bitmap);
        }
    }

}
