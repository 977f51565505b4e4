// Stand-in for ML Kit's selfie segmenter (not served). It finds the person from the image
// itself: the colour of the image's border is taken as the background, and each pixel gets a
// confidence that grows with its colour distance from that background colour.
package com.google.mlkit.vision.segmentation.internal;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.ByteBuffer;

import lib.vision.segment.model.result.SegmentResult;

public class SegmenterImpl {
    /** Colour distance (sum of the RGB differences) from which a pixel counts as fully person. */
    static final int FULL = 96;
    /** Distance up to which a pixel still counts as background. */
    static final int NONE = 24;

    /** Segmentation.getClient(options). */
    public static SegmenterImpl u(d.h.f.b.c.c.a options) {
        return new SegmenterImpl();
    }

    /** process(InputImage). */
    public Task<SegmentResult> H(d.h.f.b.a.a image) {
        try {
            return Tasks.forResult(segment(image.bitmap));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** close(): the stand-in holds nothing to release. */
    public void close() {
    }

    static SegmentResult segment(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // background = mean colour of the border pixels
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (y != 0 && y != h - 1 && x != 0 && x != w - 1) {
                    continue;
                }
                int c = px[y * w + x];
                r += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
                n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);
        ByteBuffer buffer = ByteBuffer.allocate(w * h * 4);
        for (int c : px) {
            int d = Math.abs(((c >> 16) & 0xFF) - br) + Math.abs(((c >> 8) & 0xFF) - bg) + Math.abs((c & 0xFF) - bb);
            float conf = (d - NONE) / (float) (FULL - NONE);
            buffer.putFloat(Math.max(0f, Math.min(1f, conf)));
        }
        buffer.rewind();
        return new SegmentResult(buffer, w, h);
    }
}
