package app.cutout.view;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * An effect view (transparent cut-out, video effect): saved through requestResult, which reports
 * progress and the result.
 */
public interface VideoCutPasteView extends CutPasteView {
    default void setParam(String varName, String varValue) {
    }

    default void updateBitmap(Bitmap bitmap) {
    }

    default void updateBitmapInRect(Bitmap bitmap, RectF rectF) {
    }

    default Bitmap getBitmap(int index) {
        return null;
    }
}
