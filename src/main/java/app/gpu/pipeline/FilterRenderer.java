/*
 * Renders one bitmap texture through a two-slot filter group, either onscreen as a GLSurfaceView
 * renderer or offscreen through a PixelBuffer. Work that needs the GL context, such as texture
 * upload, filter swap and texture deletion, is queued on runOnDraw and drained at the start of
 * each onDrawFrame. Slot 0 holds a plain GPUImageFilter and slot 1 the caller's filter. Drawing is
 * skipped while outputTexture is -1.
 */
package app.gpu.pipeline;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

public class FilterRenderer implements GLSurfaceView.Renderer {
    /**
     * Static, so each constructor call replaces it for every instance; each instance copies it
     * into its own textureBuffer.
     */
    public static float[] textureCoords;
    /**
     * Four x,y corners of a full-viewport quad in triangle-strip order: bottom-left, bottom-right,
     * top-left, top-right.
     */
    public final static float CUBE_VERTICES[] = {-1f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f
        };
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    public Queue<Runnable> runOnDraw;
    public GPUImageFilterGroup filterGroup;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public volatile boolean needsRedraw = false;

    // -1 means no texture is loaded
    public int outputTexture = -1;

    public FilterRenderer(boolean autoFlip) {

        // Two filters make index 1 exist for replaceFilter and onDrawFrame, which both check that
        // size is greater than 1.
        ArrayList<GPUImageFilter> filters = new ArrayList<>();
        filters.add(new GPUImageFilter());
        filters.add(new GPUImageFilter());
        this.filterGroup = new GPUImageFilterGroup(new ArrayList<jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter>(filters));

        this.runOnDraw = new LinkedList<>();


        // Direct buffer in native byte order with 4 bytes per float, as GLES reads it; position
        // goes back to 0 so drawing starts at the first vertex.
        this.vertexBuffer = ByteBuffer
                .allocateDirect(CUBE_VERTICES.length * 4 * 2)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        this.vertexBuffer.put(CUBE_VERTICES)
                .position(0);
        // With autoFlip the coordinates are flipped vertically (flipHorizontal false, flipVertical
        // true); without it they are unrotated.
        if (autoFlip) {
            FilterRenderer.textureCoords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);
        } else {
            FilterRenderer.textureCoords = TextureRotationUtil.TEXTURE_NO_ROTATION;
        }
        this.textureBuffer = ByteBuffer
                .allocateDirect(FilterRenderer.textureCoords.length * 4 * 2)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        this.textureBuffer.put(FilterRenderer.textureCoords)
                .position(0);
    }

    public void releaseTexture() {


        // Deletion needs the GL context, so it is queued; resetting to -1 makes later draws skip
        // until a new upload.
        this.runOnDraw.add(new Runnable() {
            @Override
            public void run() {
                GLES20.glDeleteTextures(1, new int[]{FilterRenderer.this.outputTexture}, 0);
                FilterRenderer.this.outputTexture = -1;
            }
        });
    }


    public void replaceFilter(GPUImageFilter newFilter) {


        if (this.filterGroup.getFilters().size() > 1) {
            // set returns the filter being replaced, and updateMergedFilters refreshes the group's
            // flattened list so the new one is drawn.
            final jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter filter = this.filterGroup.getFilters().set(1, newFilter);
            this.filterGroup.updateMergedFilters();
            // Destroying the old filter and initialising the new one both touch GL, so they wait
            // for the next draw on the GL thread.
            this.runOnDraw.add(new Runnable() {
                @Override
                public void run() {
                    if (filter != null) {
                        filter.destroy();
                    }
                    newFilter.ifNeedInit();
                    newFilter.onInitialized();
                }
            });
        }
    }


    public void onDrawFrame(GL10 gl) {


        if (this.runOnDraw != null) {
            synchronized (this.runOnDraw) {
                // Tasks run in queue order; from BitmapFilterTask that is upload, then filter
                // swap, then texture deletion.
                while (!this.runOnDraw.isEmpty()) {
                    this.runOnDraw.poll().run();
                }
            }
        }
        if (this.outputTexture == -1) {
            return;
        }
        if (this.filterGroup.getFilters().size() > 1) {
            jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter filter = this.filterGroup.getFilters().get(1);
            boolean scalable = filter instanceof ScalableFilter;
            // Scalable filters get the image size, not the view size, for both output and frame.
            if (scalable) {
                ((ScalableFilter) filter).setOutputSize(new float[]{(float) this.imageWidth, (float) this.imageHeight});
            }
            if (scalable) {
                ((ScalableFilter) filter).setFrameSize(new float[]{(float) this.imageWidth, (float) this.imageHeight});
            }
        }
        this.filterGroup.onDraw(this.outputTexture, this.vertexBuffer, this.textureBuffer);
        if (this.needsRedraw) {
            this.needsRedraw = false;
        }
    }


    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        this.viewWidth = width;
        this.viewHeight = height;
        this.filterGroup.onOutputSizeChanged(width, height);
    }


    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs once the GL context exists; ifNeedInit initialises the group only if it has not
        // been initialised yet.
        this.filterGroup.ifNeedInit();
        this.filterGroup.onInitialized();
    }
}
