package app.resource;

import org.nordavia.lib.resource.DMWBRes;

/**
 * A gradient background: its colours, first to last, and the GradientDrawable gradient type.
 */
public class GradientRes extends DMWBRes {
    public int[] colors;
    public int gradientType;
}
