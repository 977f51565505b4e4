package font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * One text font: a font family the system provides, by name.
 */
public class FontInfo {
    public final String familyName;

    public FontInfo(String familyName) {
        this.familyName = familyName;
    }

    public Typeface getTypeface(Context context) {
        return Typeface.create(familyName, Typeface.NORMAL);
    }
}
