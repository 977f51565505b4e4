package app.resource;

import android.graphics.drawable.GradientDrawable;

import org.nordavia.lib.resource.DMWBRes;

/**
 * A gradient background: its colours, first to last, their direction and the GradientDrawable gradient type.
 */
public class GradientRes extends DMWBRes {
    public int[] colors;
    public GradientDrawable.Orientation orientation;
    public int gradientType;
}
