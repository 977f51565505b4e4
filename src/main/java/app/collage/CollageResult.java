/*
 * Holds the frame bitmap from CollageBuilder, which is null when every rendering attempt ran out
 * of memory, with the four insets in source units.
 */
package app.collage;

import android.graphics.Bitmap;

public class CollageResult {
    public CollageResult(Bitmap resBitmap, int left, int top, int right, int bottom) {
        this.bitmap = resBitmap;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Bitmap bitmap;
    public int left;
    public int top;
    public int right;
    public int bottom;

}
