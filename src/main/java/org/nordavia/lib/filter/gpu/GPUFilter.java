/*
 * Maps each GPUFilterType to a GPUImage library filter with fixed settings and wraps it in the
 * app's GPUImageFilter, which draws through it. Callers keep the wrapper, so setStrength can later
 * adjust the SEPIA and VINTAGE filters.
 */
package org.nordavia.lib.filter.gpu;

import android.content.Context;
import android.graphics.PointF;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

import jp.co.cyberagent.android.gpuimage.filter.*;

/**
 * Builds the GPUImage filter of a GPUFilterType.
 */
public class GPUFilter {

    public static GPUImageFilter createFilterForType(Context context, GPUFilterType type) {
        // Fully qualified because GPUImageFilter here names the app's wrapper class.
        jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter filter;
        switch (type) {
            case GRAYSCALE: filter = new GPUImageGrayscaleFilter(); break;
            case MONOCHROME: filter = new GPUImageMonochromeFilter(); break;
            case SEPIA: filter = new GPUImageSepiaToneFilter(); break;
            // Built at intensity 1.0; this is a GPUImageColorMatrixFilter, one of the two kinds
            // whose strength setStrength changes.
            case VINTAGE: filter = new GPUImageColorMatrixFilter(1.0f, new float[]{
                    0.9f, 0.1f, 0.1f, 0f, 0.1f, 0.8f, 0.1f, 0f, 0.05f, 0.1f, 0.6f, 0f, 0f, 0f, 0f, 1f}); break;
            // WARM and COOL differ only in temperature, 6500 against 4000, with tint 0 in both.
            case WARM: filter = new GPUImageWhiteBalanceFilter(6500f, 0f); break;
            case COOL: filter = new GPUImageWhiteBalanceFilter(4000f, 0f); break;
            case VIVID: filter = new GPUImageSaturationFilter(1.6f); break;
            case VIBRANCE: filter = new GPUImageVibranceFilter(0.8f); break;
            case CONTRAST: filter = new GPUImageContrastFilter(1.5f); break;
            case BRIGHTNESS: filter = new GPUImageBrightnessFilter(0.2f); break;
            case EXPOSURE: filter = new GPUImageExposureFilter(0.6f); break;
            case GAMMA: filter = new GPUImageGammaFilter(1.6f); break;
            case HAZE: filter = new GPUImageHazeFilter(0.2f, 0.0f); break;
            case HUE: filter = new GPUImageHueFilter(120f); break;
            case INVERT: filter = new GPUImageColorInvertFilter(); break;
            case FALSE_COLOR: filter = new GPUImageFalseColorFilter(); break;
            case SOLARIZE: filter = new GPUImageSolarizeFilter(); break;
            case SKETCH: filter = new GPUImageSketchFilter(); break;
            case TOON: filter = new GPUImageToonFilter(); break;
            case POSTERIZE: filter = new GPUImagePosterizeFilter(6); break;
            case EMBOSS: filter = new GPUImageEmbossFilter(); break;
            case CROSSHATCH: filter = new GPUImageCrosshatchFilter(); break;
            case HALFTONE: filter = new GPUImageHalftoneFilter(); break;
            case VIGNETTE: filter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f),
                    new float[]{0f, 0f, 0f}, 0.3f, 0.75f); break;
            case SHARPEN: filter = new GPUImageSharpenFilter(1.0f); break;
            case PIXELATION: filter = new GPUImagePixelationFilter(); break;
            case KUWAHARA: filter = new GPUImageKuwaharaFilter(); break;
            case SWIRL: filter = new GPUImageSwirlFilter(); break;
            case BULGE: filter = new GPUImageBulgeDistortionFilter(); break;
            // NOFILTER, and any type without a case, ends here: the wrapper gets a null inner
            // filter and draws the picture unchanged.
            default: filter = null; break;
        }
        // Always returns a wrapper, never null, even for NOFILTER.
        return new GPUImageFilter(filter);
    }
}
