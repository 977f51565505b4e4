/*
 * ScalableFilter whose size and intensity setters ignore their input, so the renderer's size calls
 * have no effect; createFilter returns a new base filter.
 */
package app.gpu.pipeline;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

public class DefaultScalableFilter extends GPUImageFilter implements ScalableFilter {
    @Override
    public void setFrameSize(float[] view) {
    }

    @Override
    public void setOutputSize(float[] size) {

    }

    @Override
    public void setIntensity(float value) {

    }

    @Override
    public GPUImageFilter createFilter() {
        return new GPUImageFilter();
    }

}
