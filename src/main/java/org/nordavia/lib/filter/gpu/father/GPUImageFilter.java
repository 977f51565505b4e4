package org.nordavia.lib.filter.gpu.father;

import java.nio.FloatBuffer;

/**
 * The filter type the app's filter code passes around: a GPUImage filter that can hold the real
 * GPUImage filter of a GPUFilterType and draws through it, plus the strength setter setStrength.
 */
public class GPUImageFilter extends jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter {
    /** The GPUImage filter this one draws through; null draws the picture unchanged. */
    public final jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter inner;
    /** Location of the filter's MVP matrix uniform (-1: it has none) and the matrix last set. */
    public int mvpMatrixLocation = -1;
    public float[] mvpMatrix;

    public GPUImageFilter() {
        this(null);
    }

    public GPUImageFilter(jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter inner) {
        super();
        this.inner = inner;
    }

    /**
     * Sets the strength from 0 to 1 on filters that have one.
     */
    public void setStrength(float value) {
        if (inner instanceof jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter) {
            ((jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter) inner).setIntensity(value);
        } else if (inner instanceof jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter) {
            ((jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter) inner).setIntensity(value);
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        if (inner != null) {
            inner.ifNeedInit();
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (inner != null) {
            inner.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (inner != null) {
            inner.onDraw(textureId, cubeBuffer, textureBuffer);
        } else {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inner != null) {
            inner.destroy();
        }
    }

    /**
     * Sets a 4x4 matrix uniform of this filter's program (the video renderer's MVP matrix).
     */
    public void setMatrixUniform(int location, float[] matrix) {
        if (location >= 0) {
            setUniformMatrix4f(location, matrix);
        }
    }
}
