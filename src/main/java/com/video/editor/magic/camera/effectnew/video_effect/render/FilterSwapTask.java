/*
 * Replaces the filter a MovieRenderer draws with, as a task placed on the renderer's pendingTasks
 * so it runs on the GL thread when the next frame drains that list. It destroys the old filter
 * first, then initialises the new one, sizes it to the current view and gives it the renderer's
 * identity matrix. A null target just leaves the renderer with no filter.
 */
package com.video.editor.magic.camera.effectnew.video_effect.render;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

import static android.opengl.GLES20.glUseProgram;

/**
 * 说明：render里面的GLRunnable对象
 */
public class FilterSwapTask implements Runnable {

    public final MovieRenderer renderer;
    public final GPUImageFilter filter;

    public FilterSwapTask(final MovieRenderer renderer, final GPUImageFilter target) {
        this.renderer = renderer;
        this.filter = target;
    }

    @Override
    public void run() {
        final GPUImageFilter oldOne = renderer.filter;
        renderer.filter = filter;
        if (oldOne != null) {
            oldOne.destroy(); // release old filter
        }
        // renderer.filter was just set to filter, so this setup runs only for a non-null target.
        if (renderer.filter != null) {
            filter.ifNeedInit();
            filter.onInitialized();
            // The program is made current before the matrix uniform is set below, because uniform
            // calls apply to the program in use.
            glUseProgram(filter.getProgram());
            filter.onOutputSizeChanged(renderer.viewWidth, renderer.viewHeight);
            renderer.filter.mvpMatrix = renderer.identityMatrix;
            renderer.filter.setMatrixUniform(renderer.filter.mvpMatrixLocation, renderer.identityMatrix);
        }
    }
}
