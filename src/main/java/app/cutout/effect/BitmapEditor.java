/*
 * Declares an editor's calls: two paths, get a bitmap by id, set one, apply a mask within a
 * rectangle, destroy.
 */
package app.cutout.effect;

import android.graphics.Bitmap;
import android.graphics.RectF;

public interface BitmapEditor {
    void setPaths(String mPath, String mOriginPath);

    Bitmap getBitmap(int id);

    void setBitmap(Bitmap bitmap);

    void applyMask(Bitmap bitmap, RectF mSrcMaskRect);

    void destroy();
}
