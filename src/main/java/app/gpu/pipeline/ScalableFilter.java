/*
 * Filter contract: {width, height} arrays for frame and output size, an intensity, and a factory.
 */
package app.gpu.pipeline;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

public interface ScalableFilter {
    void setFrameSize(float[] view);
    void setOutputSize(float[] size);
    void setIntensity(float value);
    GPUImageFilter createFilter();
}
