/*
 * Runs one filtering pass over FilterParams, in this order: a LUT filter, then a CPU filter, then
 * a collage frame, each step optional and feeding the next. Intermediate bitmaps are recycled once
 * replaced, but sourceBitmap never is. The final bitmap reaches the callback through
 * params.handler, on that handler's thread.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.collage.CollageBuilder;
import app.collage.CollageLayout;
import app.collage.CollageResult;
import app.image.util.ImageUtils;
import lib.photo.resource.filter.CpuFilterRes;
import lib.photo.resource.filter.LutFilterRes;
import lib.photo.util.bitmap.filter.cpu.DensityUtils;

public class ApplyFilterTask implements Runnable {
    public final FilterParams params;

    public ApplyFilterTask(FilterParams params) {
        this.params = params;
    }

    @Override
    public void run() {
        try {
            // Starting from the source means that with no resources set, or a null source, the
            // callback receives sourceBitmap unchanged.
            params.resultBitmap = params.sourceBitmap;
            if (params.sourceBitmap != null) {
                if (params.lutRes != null) {
                    LutFilterRes lutResource = (LutFilterRes) params.lutRes;
                    params.resultBitmap = ImageUtils.applyFilter(params.context, params.sourceBitmap, lutResource.getFilter());
                }
                if (params.filterRes != null) {
                    CpuFilterRes filter = (CpuFilterRes) params.filterRes;
                    Bitmap applied = params.resultBitmap;
                    if (applied != null && !applied.isRecycled()) {
                        try {
                            applied = DensityUtils.applyCpuFilter(params.context, applied, filter.filterType);
                        } catch (Throwable e) {
                            // a failed filter keeps the unfiltered bitmap
                        }
                    }
                    // The LUT output is recycled only if it is neither the source nor the bitmap
                    // the CPU filter returned, since that filter may hand back its input.
                    if (params.resultBitmap != params.sourceBitmap && params.resultBitmap != applied) {
                        params.resultBitmap.recycle();
                    }
                    params.resultBitmap = applied;
                }
                if (params.frameRes != null) {
                    CollageLayout layout = (CollageLayout) params.frameRes;
                    // A layout named b00 leaves the bitmap unframed.
                    if (!"b00".equals(layout.getName())) {
                        // The frame is built at the source's size, whatever the filtered bitmap's
                        // size.
                        CollageResult collageResult = CollageBuilder.buildCollageResult(params.context, params.sourceBitmap.getWidth(), params.sourceBitmap.getHeight(), layout);
                        int left = collageResult.left;
                        int right = collageResult.right;
                        int top = collageResult.top;
                        int bottom = collageResult.bottom;

                        // Insets the picture by the frame's margins. A 1000x800 source with left
                        // 20, top 10, right 30 and bottom 40 gives Rect(20, 10, 970, 760).
                        Rect rect = new Rect(left, top, params.sourceBitmap.getWidth() - right, params.sourceBitmap.getHeight() - bottom);

                        Bitmap frameBitmap = collageResult.bitmap;
                        // The frame is stretched to the source size without filtering; the
                        // original frame bitmap is recycled because only the scaled copy is kept.
                        Bitmap output = Bitmap.createScaledBitmap(frameBitmap, params.sourceBitmap.getWidth(), params.sourceBitmap.getHeight(), false);
                        frameBitmap.recycle();
                        Canvas canvas = new Canvas(output);

                        // The filtered image is stretched into the inset rect with params.paint,
                        // on top of the frame.
                        canvas.drawBitmap(params.resultBitmap, null, rect, params.paint);

                        if (params.resultBitmap != params.sourceBitmap) {
                            params.resultBitmap.recycle();
                        }
                        params.resultBitmap = output;
                    }
                }
            }
            // The posted Runnable reads resultBitmap when it runs on the handler's thread, and a
            // null callback discards the result.
            params.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (params.callback != null) {
                        params.callback.onBitmapResult(params.resultBitmap);
                    }
                }
            });
        } catch (Exception e) {
            // On an exception the callback is called directly on this thread, not through the
            // handler, and it receives the original source.
            if (params.callback != null) {
                params.callback.onBitmapResult(params.sourceBitmap);
            }
        }
    }
}
