package org.nordavia.lib.filter.gpu;

/**
 * The filters of the filter bar. GPUFilter.createFilterForType builds the GPUImage filter of each.
 */
public enum GPUFilterType {
    NOFILTER, GRAYSCALE, MONOCHROME, SEPIA, VINTAGE, WARM, COOL, VIVID, VIBRANCE, CONTRAST,
    BRIGHTNESS, EXPOSURE, GAMMA, HAZE, HUE, INVERT, FALSE_COLOR, SOLARIZE, SKETCH, TOON,
    POSTERIZE, EMBOSS, CROSSHATCH, HALFTONE, VIGNETTE, SHARPEN, PIXELATION, KUWAHARA, SWIRL,
    BULGE
}
