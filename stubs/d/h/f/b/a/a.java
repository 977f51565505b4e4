// Stand-in for ML Kit's InputImage (obfuscated name d.h.f.b.a.a): a bitmap and its rotation.
package d.h.f.b.a;

import android.graphics.Bitmap;

public class a {
    public final Bitmap bitmap;
    public final int rotation;

    public a(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    /** InputImage.fromBitmap(bitmap, rotationDegrees). */
    public static a a(Bitmap bitmap, int rotation) {
        return new a(bitmap, rotation);
    }
}
