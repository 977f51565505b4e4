/*
 * Builds the filter-bar items for one group: one FilterIconItem per type in that row of GROUPS,
 * all sharing the same source bitmap. GROUP_NAMES and GROUPS both have ten entries, and the title
 * of a row is at the same index.
 */
package app.background2;

import android.content.Context;
import android.graphics.Bitmap;

import org.nordavia.lib.filter.gpu.GPUFilterType;

import java.util.ArrayList;
import java.util.List;

import app.filterbar.FilterIconItem;

/**
 * The filters of one filter-bar group; each icon is its filter applied to the small source.
 */
public class FilterResourceProvider {

    public static final String[] GROUP_NAMES = {"Basic", "Mono", "Vintage", "Warm", "Cool", "Vivid", "Art", "Pop", "Relief", "Fun"};
    public static final GPUFilterType[][] GROUPS = {
            {GPUFilterType.NOFILTER, GPUFilterType.VIVID, GPUFilterType.CONTRAST, GPUFilterType.BRIGHTNESS},
            {GPUFilterType.GRAYSCALE, GPUFilterType.MONOCHROME},
            {GPUFilterType.SEPIA, GPUFilterType.VINTAGE, GPUFilterType.VIGNETTE},
            {GPUFilterType.WARM, GPUFilterType.EXPOSURE, GPUFilterType.GAMMA},
            {GPUFilterType.COOL, GPUFilterType.HAZE, GPUFilterType.HUE},
            {GPUFilterType.VIBRANCE, GPUFilterType.SOLARIZE},
            {GPUFilterType.SKETCH, GPUFilterType.TOON, GPUFilterType.CROSSHATCH},
            {GPUFilterType.POSTERIZE, GPUFilterType.HALFTONE, GPUFilterType.FALSE_COLOR, GPUFilterType.INVERT},
            {GPUFilterType.EMBOSS, GPUFilterType.SHARPEN, GPUFilterType.KUWAHARA},
            {GPUFilterType.PIXELATION, GPUFilterType.SWIRL, GPUFilterType.BULGE}};

    public final List<FilterIconItem> resList = new ArrayList<>();

    /** The filters of group 0 to 9, with icons made from source (may be null). */
    public FilterResourceProvider(Context context, int group, Bitmap source) {
        // A group outside 0 to 9 throws ArrayIndexOutOfBoundsException before any item is added.
        for (GPUFilterType type : GROUPS[group]) {
            FilterIconItem item = new FilterIconItem();
            item.setContext(context);
            // The item name is the enum name in lower case, so FALSE_COLOR gives "false_color" and
            // the icon asset "filter/false_color.png".
            String name = type.name().toLowerCase();
            item.setName(name);
            // The label capitalises the first letter and turns underscores into spaces, so
            // "false_color" becomes "False color", while NOFILTER is shown as "Original".
            item.setShowText(type == GPUFilterType.NOFILTER ? "Original" : name.substring(0, 1).toUpperCase() + name.substring(1).replace('_', ' '));
            item.setIconFileName("filter/" + name + ".png");
            item.filterType = type;
            item.sourceBitmap = source;
            resList.add(item);
        }
    }

    public int getCount() {
        return resList.size();
    }

    /**
     * An index outside 0 to getCount() - 1 throws from List.get.
     */
    public FilterIconItem getRes(int index) {
        return resList.get(index);
    }
}
