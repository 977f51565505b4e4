/*
 * Builds a fixed list of six system font families in the constructor and hands them out by index,
 * with getCount giving the valid range.
 */
package font.manager;

import android.content.Context;

import font.FontInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The fonts the text tools offer, in list order.
 */
public class FontManager {
    public final List<FontInfo> fonts = new ArrayList<>();

    public FontManager(Context context) {
        for (String family : new String[]{"sans-serif", "serif", "monospace", "sans-serif-condensed",
                "sans-serif-light", "cursive"}) {
            fonts.add(new FontInfo(family));
        }
    }

    public int getCount() {
        return fonts.size();
    }

    public FontInfo getFontInfo(int index) {
        // An index outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
        return fonts.get(index);
    }
}
