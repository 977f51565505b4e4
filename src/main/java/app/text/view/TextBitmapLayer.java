/*
 * Renders a text drawer's text once into an offscreen bitmap sized to the text plus padding, then
 * draws that bitmap as a layer using the layer's matrix and alpha. renderText must run before draw
 * shows anything; until then, and after recycleBitmap, width and height report 0 and draw does
 * nothing. When memory is short, bitmap allocation falls back to smaller sizes.
 */
package app.text.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;

import org.nordavia.instatextview.R;
import org.nordavia.lib.text.DMTextDrawer;

import app.lib.layer.BaseLayer;
import app.image.loader.util.DensityUtils;

public class TextBitmapLayer extends BaseLayer {
    public int padding;
    public DMTextDrawer textDrawer;
    public Bitmap bitmap;

    public TextBitmapLayer(Context context,DMTextDrawer textDrawer) {
        super(50);
        this.padding = 50;
        this.textDrawer = textDrawer;
        // The padding of 50 set above is replaced here by the show_text_padding dimension, in
        // pixels.
        padding = (int)context.getResources().getDimension(R.dimen.show_text_padding);
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            Matrix matrix = this.matrix;
            if (bitmap != null) {
                float scaleWidth = bitmap.getWidth() / bitmap.getWidth();
                float scaleHeight = bitmap.getHeight() / bitmap.getHeight();

                // use the smaller of the two scale factors
                if (scaleWidth >= scaleHeight) {
                    scaleWidth = scaleHeight;
                }

                matrix.postScale(scaleWidth, scaleWidth);
            }

            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            Paint paint = new Paint();
            paint.setAlpha(this.alpha);
            paint.setAntiAlias(true);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, matrix, paint);
            }
        }
    }

    @Override
    public int getHeight() {
        int height = 0;
        if (bitmap != null) {
            height = bitmap.getHeight();
        }

        return height;
    }

    @Override
    public int getWidth() {
        int width = 0;
        if (bitmap != null) {
            width = bitmap.getWidth();
        }

        return width;
    }

    /**
     * Frees the bitmap's pixels and clears the field, so the layer counts as empty until
     * renderText builds a new bitmap.
     */
    public void recycleBitmap() {

        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        bitmap = null;
    }

    public void renderText() {

        Context context = textDrawer.context;
        int height = DensityUtils.pxToDp(context, context.getResources().getDisplayMetrics().heightPixels);
        float xRatio;
        // Smaller screens get a larger multiplier; a height of 320 dp falls in the below-350 band
        // and uses 2.0.
        if ((float) height < 200.0f) {
            xRatio = 3.5f;
        } else if ((float) height < 300.0f) {
            xRatio = 2.5f;
        } else if ((float) height < 350.0f) {
            xRatio = 2.0f;
        } else {
            xRatio = 1.5f;
        }

        // The drawer's size is changed in place, so each call multiplies it again: at ratio 2.0 a
        // size of 20 becomes 40, then 80.
        textDrawer.setTextSize(textDrawer.getTextSize() * xRatio);
        int boundsWidth = textDrawer.getTextBounds().width();
        int boundsHeight = textDrawer.getTextBounds().height();
        Rect rect = this.textDrawer.textRect;
        int width = rect.right;
        int height2 = rect.bottom;
        int textWidth = this.padding * 2 + boundsWidth;
        int textHeight = this.padding * 2 + boundsHeight;
        // These offsets centre the drawer's text rectangle in the padded bitmap; with padding 20
        // and bounds 200 wide, textWidth is 240, and a rect.right of 200 gives sx 20.
        int sx = (textWidth - width) / 2;
        int sy = (textHeight - height2) / 2;

        if (textWidth > 0 && textHeight > 0) {

            // fall back to smaller bitmaps when the full size cannot be allocated
            try {
                // Throwable is caught, so an OutOfMemoryError from the full-size bitmap leads to a
                // half-size attempt and then a quarter-size attempt.
                bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_4444);
            } catch (Throwable e) {

                try {
                    bitmap = Bitmap.createBitmap(textWidth / 2, textHeight / 2, Bitmap.Config.ARGB_4444);
                    e.printStackTrace();
                } catch (Throwable e2) {

                    try {
                        bitmap = Bitmap.createBitmap(textWidth / 4, textHeight / 4, Bitmap.Config.ARGB_4444);
                    } catch (Throwable e3) {
                        e3.printStackTrace();
                    }

                    e.printStackTrace();
                }

            } finally {
                // If every attempt failed and no bitmap exists, a 50 by 50 bitmap is made so the
                // drawing below still has a canvas.
                if (bitmap == null) {
                    bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_4444);
                }
            }

            Canvas canvas = new Canvas(bitmap);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            textDrawer.drawText(canvas, sx, sy);
        }

    }

}
