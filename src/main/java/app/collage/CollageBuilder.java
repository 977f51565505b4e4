/*
 * Draws a rectangular frame from eight image pieces, four corners and four edge strips, into a
 * bitmap whose longer side is 1024 pixels. buildCollageResult is the entry point: it calls
 * renderCollage with quality 1, then 2, then 4 when memory runs out, and pairs the bitmap with the
 * layout insets mapped back to the caller's w×h units. renderCollage sizes the output through
 * computeScale, shrinks each piece with scaleDimension, places the corners first and fills each
 * gap between two corners with a strip from tileHorizontal or tileVertical. Loaded pieces are
 * recycled after drawing.
 */
package app.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class CollageBuilder {

    /**
     * Repeats one tile side by side into a new bitmap, rounding the strip width to the nearest
     * whole number of tiles so no tile is cut. The result width can therefore differ from
     * targetWidth, and callers stretch it back into their rect. originWidth must be nonzero, or
     * the division throws ArithmeticException.
     */
    public static Bitmap tileHorizontal(Bitmap originBitmap, int targetWidth, int originWidth, int originHeight) {

        int count = targetWidth / originWidth;
        // Rounds up only when the next multiple is strictly nearer: target 260 with tile 100
        // starts at 2, then 300-260=40 < 60 gives 3 tiles and width 300; target 250 ties at 50 and
        // keeps 2 tiles, width 200.
        if (targetWidth % originWidth != 0 && originWidth * (count + 1) - targetWidth < targetWidth - originWidth * count)
            count += 1;

        if ((count * originWidth) > 0)
            targetWidth = (count * originWidth);


        Bitmap bmp = Bitmap.createBitmap(targetWidth, originHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        Rect src = new Rect(0, 0, originWidth, originHeight);

        Rect out = new Rect(0, 0, targetWidth, originHeight);

        // count is 0 only when targetWidth is at most half a tile (e.g. 40 with tile 100); the
        // strip keeps targetWidth and the single tile is squeezed into it.
        if (count == 0) {
            canvas.drawBitmap(originBitmap, null, out, null);
        } else {
            for (int i = 0; i < count; i++) {
                // src serves as the destination rect here: the whole tile is scaled into it, then
                // it slides right by one tile width for the next copy.
                canvas.drawBitmap(originBitmap, null, src, null);
                src.left += originWidth;

                src.right += originWidth;
            }
        }

        return bmp;
    }

    /**
     * Same rounding and tiling as tileHorizontal but stacked downward: target 170 with tile 60
     * starts at 2, then 180-170=10 < 50 gives 3 tiles and height 180.
     */
    public static Bitmap tileVertical(Bitmap originBitmap, int targetHeight, int originWidth, int originHeight) {

        int count = targetHeight / originHeight;
        if (targetHeight % originHeight != 0 && originHeight * (count + 1) - targetHeight < targetHeight - originHeight * count)
            count += 1;
        if ((count * originHeight) > 0)
            targetHeight = (count * originHeight);
        Bitmap bmp = Bitmap.createBitmap(originWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        Rect src = new Rect(0, 0, originWidth, originHeight);

        Rect out = new Rect(0, 0, originWidth, targetHeight);

        if (count == 0) {
            canvas.drawBitmap(originBitmap, null, out, null);
        } else {
            for (int i = 0; i < count; i++) {
                canvas.drawBitmap(originBitmap, null, src, null);
                src.top += originHeight;
                src.bottom += originHeight;
            }
        }

        return bmp;
    }

    /**
     * Rounds val*scale to the nearest integer, with halves going up for positive inputs:
     * 75*0.5=37.5 becomes 38, while 74*0.5=37 stays 37.
     */
    public static int scaleDimension(int val, float scale) {

        float result = val * scale;
        int base = (int) result;

        if (Math.abs(result - base) >= 0.5f) {
            base += 1;
        }
        return base;
    }

    /**
     * Largest factor that fits the w×h source into a 2048×2048 box after reserving the insets,
     * taking the tighter axis. With w=1000, h=500 and every inset 24: scaleX=2000/1000=2.0,
     * scaleY=2000/500=4.0, so the result is 2.0.
     */
    public static float computeScale(int w, int h, BorderRes layout) {

        float max_w = 2048;
        float max_h = 2048;

        float scaleX = (float) (max_w - layout.leftInset - layout.rightInset) / (float) w;
        float scaleY = (float) (max_h - layout.topInset - layout.bottomInset) / (float) h;

        return scaleX < scaleY ? scaleX : scaleY;
    }


    public static Bitmap renderCollage(final Context context, int w, int h, BorderRes layout, int quality) {

        int outWidth = 0;
        int outHeight = 0;

        int scale = quality * 2;

        float calScale = computeScale(w, h, layout);

        // The longer source side is pinned to 1024, and the other side is the scaled source plus
        // its two insets, divided by quality*2. With the computeScale example and quality 1,
        // outHeight=(2.0*500+48)/2=524 and outWidth=1024.
        if (w > h) {

            outHeight = (int) (((calScale * h) + layout.topInset + layout.bottomInset) / scale);

            outWidth = 1024;

        } else {

            outWidth = (int) (((calScale * w) + layout.leftInset + layout.rightInset) / scale);

            outHeight = 1024;
        }

        //0.5f scale factor applied to every asset
        float assetScale = 1024 / (float) 2048;

        Bitmap bmp = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();

        try {

            Bitmap originBitmap = null;
            Rect dstRect = null;

            // top-left corner
            originBitmap = layout.topLeftImage != null ? layout.loadBitmap(layout.context, layout.topLeftImage) : null;
            // Every piece must be set: a null piece leaves originBitmap null, and getWidth then
            // throws NullPointerException, which the OutOfMemoryError handler does not catch.
            // Corner sizes are kept because the edge strips span only the space between corners.
            int topLeftWidth = scaleDimension(originBitmap.getWidth(), assetScale);
            int topLeftHeight = scaleDimension(originBitmap.getHeight(), assetScale);
            dstRect = new Rect(0, 0, topLeftWidth, topLeftHeight);
            canvas.drawBitmap(originBitmap, null, dstRect, paint);
            // Each piece is recycled as soon as it is drawn, so few piece bitmaps are alive at
            // once while the full output bitmap is held.
            originBitmap.recycle();

            // bottom-left corner
            originBitmap = layout.bottomLeftImage != null ? layout.loadBitmap(layout.context, layout.bottomLeftImage) : null;
            int bottomLeftWidth = scaleDimension(originBitmap.getWidth(), assetScale);
            int bottomLeftHeight = scaleDimension(originBitmap.getHeight(), assetScale);
            // Bottom pieces are anchored by subtracting their height from outHeight; right pieces
            // subtract their width from outWidth.
            dstRect = new Rect(0, (outHeight - bottomLeftHeight), bottomLeftWidth, (outHeight - bottomLeftHeight) + bottomLeftHeight);
            canvas.drawBitmap(originBitmap, null, dstRect, null);
            originBitmap.recycle();

            // top-right corner
            originBitmap = layout.topRightImage != null ? layout.loadBitmap(layout.context, layout.topRightImage) : null;
            int topRightWidth = scaleDimension(originBitmap.getWidth(), assetScale);
            int topRightHeight = scaleDimension(originBitmap.getHeight(), assetScale);
            dstRect = new Rect((outWidth - topRightWidth), 0, (outWidth - topRightWidth) + topRightWidth, topRightHeight + 0);
            canvas.drawBitmap(originBitmap, null, dstRect, null);
            originBitmap.recycle();

            // bottom-right corner
            originBitmap = layout.bottomRightImage != null ? layout.loadBitmap(layout.context, layout.bottomRightImage) : null;
            int bottomRightWidth = scaleDimension(originBitmap.getWidth(), assetScale);
            int bottomRightHeight = scaleDimension(originBitmap.getHeight(), assetScale);
            dstRect = new Rect((outWidth - bottomRightWidth), (outHeight - bottomRightHeight), (outWidth - bottomRightWidth) + bottomRightWidth, (outHeight - bottomRightHeight) + bottomRightHeight);
            canvas.drawBitmap(originBitmap, null, dstRect, null);
            originBitmap.recycle();

            // left edge, tiled between the left corners
            originBitmap = layout.leftImage != null ? layout.loadBitmap(layout.context, layout.leftImage) : null;
            int leftWidth = scaleDimension(originBitmap.getWidth(), assetScale);
            int leftHeight = scaleDimension(originBitmap.getHeight(), assetScale);
            // The strip fills what the two left corners leave; when they meet or overlap the
            // height is not positive and the left edge is skipped.
            int leftTargetHeight = outHeight - topLeftHeight - bottomLeftHeight;
            if (leftTargetHeight > 0) {
                // The tiled strip may be a little taller or shorter than leftTargetHeight; drawing
                // it into dstRect scales it to fill the gap exactly.
                Bitmap tiledBitmap = tileVertical(originBitmap, leftTargetHeight, leftWidth, leftHeight);
                if (tiledBitmap != originBitmap) {
                    originBitmap.recycle();
                }

                dstRect = new Rect(0, topLeftHeight, 0 + leftWidth, leftTargetHeight + topLeftHeight);

                canvas.drawBitmap(tiledBitmap, null, dstRect, null);

                tiledBitmap.recycle();
            }

            // top edge, tiled between the top corners
            originBitmap = layout.topImage != null ? layout.loadBitmap(layout.context, layout.topImage) : null;
            int topHeight = scaleDimension(originBitmap.getHeight(), assetScale);
            int topWidth = scaleDimension(originBitmap.getWidth(), assetScale);
            // Width between the top corners: outWidth 1024 with two 60-pixel corners leaves 904.
            int topTargetWidth = outWidth - topLeftWidth - topRightWidth;
            if (topTargetWidth > 0) {
                Bitmap tiledBitmap = tileHorizontal(originBitmap, topTargetWidth, topWidth, topHeight);
                if (tiledBitmap != originBitmap) {
                    originBitmap.recycle();
                }

                dstRect = new Rect(topLeftWidth, 0, topTargetWidth + topLeftWidth, 0 + topHeight);

                canvas.drawBitmap(tiledBitmap, null, dstRect, null);

                tiledBitmap.recycle();
            }

            // right edge, tiled between the right corners
            originBitmap = layout.rightImage != null ? layout.loadBitmap(layout.context, layout.rightImage) : null;
            int rightWidth = scaleDimension(originBitmap.getWidth(), assetScale);
            int rightHeight = scaleDimension(originBitmap.getHeight(), assetScale);
            int rightTargetHeight = outHeight - topRightHeight - bottomRightHeight;
            // The right strip is anchored to the far edge by its own scaled width, which can
            // differ from the right corners' widths.
            int offsetWidth = (outWidth - rightWidth);
            if (rightTargetHeight > 0) {
                Bitmap tiledBitmap = tileVertical(originBitmap, rightTargetHeight, rightWidth, rightHeight);
                if (tiledBitmap != originBitmap) {
                    originBitmap.recycle();
                }

                dstRect = new Rect(offsetWidth, topRightHeight, rightWidth + offsetWidth, topRightHeight + rightTargetHeight);

                canvas.drawBitmap(tiledBitmap, null, dstRect, null);

                tiledBitmap.recycle();
            }

            // bottom edge, tiled between the bottom corners
            originBitmap = layout.bottomImage != null ? layout.loadBitmap(layout.context, layout.bottomImage) : null;
            int bottomWidth = scaleDimension(originBitmap.getWidth(), assetScale);
            int bottomHeight = scaleDimension(originBitmap.getHeight(), assetScale);
            int bottomTargetWidth = outWidth - bottomLeftWidth - bottomRightWidth;
            // The bottom strip is anchored to the lower edge by its own scaled height.
            int offsetHeight = (outHeight - bottomHeight);
            if (bottomTargetWidth > 0) {
                Bitmap tiledBitmap = tileHorizontal(originBitmap, bottomTargetWidth, bottomWidth, bottomHeight);
                if (tiledBitmap != originBitmap) {
                    originBitmap.recycle();
                }

                dstRect = new Rect(bottomLeftWidth, offsetHeight, bottomLeftWidth + bottomTargetWidth, (bottomHeight + offsetHeight));

                canvas.drawBitmap(tiledBitmap, null, dstRect, null);
                tiledBitmap.recycle();
            }
        } catch (OutOfMemoryError e) {
            // The partly drawn output is recycled before rethrowing, so a retry by
            // buildCollageResult does not hold two output bitmaps at once.
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            throw e;
        }
        return bmp;

    }

    /**
     * Tries quality 1, 2 and 4 in turn, each attempt making a smaller short side. If all three run
     * out of memory the bitmap is null, but the insets are still computed and returned.
     */
    public static CollageResult buildCollageResult(final Context context, int w, int h, BorderRes layout) {

        Bitmap outBitmap = null;

        try {

            outBitmap = renderCollage(context, w, h, layout, 1);
        } catch (OutOfMemoryError e) {

            try {

                outBitmap = renderCollage(context, w, h, layout, 2);
            } catch (OutOfMemoryError e2) {

                try {

                    outBitmap = renderCollage(context, w, h, layout, 4);
                } catch (OutOfMemoryError e4) {

                    outBitmap = null;
                }
            }
        }

        float calScale = computeScale(w, h, layout);

        // Insets are divided by the same scale renderCollage used, which maps them into source
        // units: 24 with scale 2.0 gives 12. The int cast truncates, so 25 also gives 12.
        int left = (int) ((layout.leftInset) / calScale);

        int top = (int) ((layout.topInset) / calScale);

        int right = (int) ((layout.rightInset) / calScale);

        int bottom = (int) ((layout.bottomInset) / calScale);

        return new CollageResult(outBitmap, left, top, right, bottom);
    }
}
