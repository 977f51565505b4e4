package app.gpu.pipeline;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.image.filter.callback.OnFilteredListener;
import app.image.filter.gpu.base.FilterGroup;
import app.image.filter.gpu.base.RotatableFilter;
import app.image.filter.gpu.util.OffscreenBuffer;

import java.util.List;
import java.util.Queue;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;
import org.nordavia.lib.filter.gpu.util.Rotation;

/**
 * Runs one bitmap through a filter off the main thread and hands the result to the listener.
 */
public class BitmapFilterTask extends AsyncTask<Void, Void, Bitmap> {
    public GPUImageFilter filter;
    public Bitmap bitmap;
    public OnFilteredListener listener;

    @Override
    public Bitmap doInBackground(Void... params) {
        Bitmap source = this.bitmap;
        GPUImageFilter filter = this.filter;
        // With no filter or no usable bitmap, the input bitmap is returned unchanged.
        if (filter == null || source == null || source.isRecycled() || source.isRecycled()) {
            return source;
        }
        FilterRenderer renderer = null;
        OffscreenBuffer buffer = null;
        Bitmap result = null;
        try {
            // Rotatable filters, including rotatable children of a group, get the same rotation
            // flags the renderer uses for its own texture coordinates.
            if (filter instanceof RotatableFilter) {
                ((RotatableFilter) filter).setRotation(Rotation.NORMAL, false, true);
            }
            if (filter instanceof FilterGroup) {
                List<GPUImageFilter> list = ((FilterGroup) filter).filters;
                for (int k = 0; k < list.size(); k++) {
                    GPUImageFilter child = list.get(k);
                    if (child instanceof RotatableFilter) {
                        ((RotatableFilter) child).setRotation(Rotation.NORMAL, false, true);
                    }
                }
            }
            renderer = new FilterRenderer(true);

            int width = source.getWidth();
            int height = source.getHeight();
            renderer.imageWidth = width;
            renderer.imageHeight = height;
            // The upload is queued instead of run here, because queued work runs only inside
            // onDrawFrame on the GL thread, before the texture is drawn.
            Queue<Runnable> queue = renderer.runOnDraw;
            if (queue != null) {
                queue.add(new BitmapUploadTask(renderer, source));
            }
            // This is queued after the upload, so the texture exists before the filter is set up.
            // The previous slot-1 filter is released in the same step.
            renderer.replaceFilter(filter);
            buffer = new OffscreenBuffer(source.getWidth(), source.getHeight());
            buffer.setRenderer(renderer);
            result = buffer.getBitmap();
            // This only queues the texture deletion, and the texture is read into result before
            // it.
            renderer.releaseTexture();
            buffer.destroy();
            // both are released now, so the cleanup below must not release them again
            renderer = null;
            buffer = null;
            filter.e();
            return result;
        } catch (Exception e) {
            try {
                filter.e();
                if (renderer != null) {
                    renderer.releaseTexture();
                }
                if (buffer != null) {
                    buffer.destroy();
                }
            } catch (Throwable cleanupError) {
                return source;
            }
            return result != null ? result : source;
        } catch (Throwable t) {
            try {
                filter.e();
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
        OnFilteredListener listener = this.listener;
        if (listener != null) {
            this.bitmap = null;
            listener.onFiltered(bitmap);
        }
    }

}
