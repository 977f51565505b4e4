package touch.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

/**
 * Adds rotate, flip and refreshDisplay to the zoomable view. Rotating and flipping turn the
 * picture itself, so whatever reads the view's bitmap gets the turned picture.
 */
public class MCImageViewTouch extends MCImageViewTouchBase {

    public MCImageViewTouch(Context context) {
        super(context);
    }

    public MCImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (drawable instanceof FastBitmapDrawable) {
            return ((FastBitmapDrawable) drawable).getBitmap();
        }
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Turns the picture by the given degrees, clockwise for positive values. */
    public void rotate(float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        transform(matrix);
    }

    /** 180 mirrors the picture left to right; other values mirror it top to bottom. */
    public void flip(float degrees) {
        Matrix matrix = new Matrix();
        if (degrees == 180.0F) {
            matrix.postScale(-1.0F, 1.0F);
        } else {
            matrix.postScale(1.0F, -1.0F);
        }
        transform(matrix);
    }

    public void refreshDisplay() {
        resetDisplay();
    }

    private void transform(Matrix matrix) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        setImageBitmap(result);
    }
}
