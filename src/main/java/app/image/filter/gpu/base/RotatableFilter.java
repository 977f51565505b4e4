package app.image.filter.gpu.base;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

/**
 * A filter that samples its input turned and flipped, set before an offscreen render.
 */
public interface RotatableFilter {
    void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical);
}
