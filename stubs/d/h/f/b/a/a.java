// Stand-in for ML Kit's InputImage (obfuscated name d.h.f.b.a.a): the bitmap to segment.
package d.h.f.b.a;

import android.graphics.Bitmap;

public class a {
    public final Bitmap bitmap;

    a(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** InputImage.fromBitmap(bitmap, rotationDegrees); the callers' pictures are upright (0). */
    public static a a(Bitmap bitmap, int rotation) {
        return new a(bitmap);
    }
}
