/*
 * Render thread that shows a filtered video on a SurfaceHolder through a MovieRenderer. The
 * renderer is built on the first surface creation from the filter, path and location type set on
 * the thread. It is paused and detached from the EGL surface in onPause and released in onDestroy.
 * surfaceReady records whether a size has been applied since the last release, and start blocks
 * the caller until the base thread signals ready.
 */
package app.filter.render;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;

import com.video.editor.magic.camera.effectnew.video_effect.render.MovieRenderer;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

public class PreviewRenderThread extends BaseRenderThread {
    public static final String TAG = PreviewRenderThread.class.getSimpleName();
    public final Context context;
    public String videoPath;
    public GPUImageFilter filter;
    public MovieRenderer.VideoLocationType locationType;
    public boolean paused;
    public volatile boolean running = true;
    public MovieRenderer renderer;
    public boolean surfaceReady;

    public PreviewRenderThread(Context context, SurfaceHolder holder) {
        super(holder);
        this.context = context;
    }

    @Override
    public void onPause() {
        // While running, pausing always releases the surface. Once running is false, it does so
        // only if onSurfaceChanged has marked the surface ready since the last release.
        if (!this.paused) {
            if (!this.running) {
                if (this.surfaceReady) {
                    this.renderer.onPause();
                    this.eglCore.releaseSurface();
                    this.surfaceReady = false;
                }
            } else {
                this.renderer.onPause();
                this.eglCore.releaseSurface();
                this.surfaceReady = false;
            }
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        Log.d(TAG, "surfaceChanged");
        this.renderer.onSurfaceChanged(width, height);
        // Set only after the renderer has applied the new size.
        this.surfaceReady = true;
    }

    @Override
    public void onSurfaceCreated() {
        super.onSurfaceCreated();
        Log.d(TAG, "surfaceCreated");
        // The renderer is created once and reused across surface recreation. filter, videoPath and
        // locationType must be set before the first surface is created.
        if (this.renderer == null) {
            this.renderer = new MovieRenderer(this.context);
            this.renderer.queueFilterSwap(this.filter);
            this.renderer.setVideoSource(this.videoPath, this.locationType);
            this.renderer.onSurfaceCreated();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the field lets a later onSurfaceCreated build a fresh renderer.
        MovieRenderer movieRenderer = this.renderer;
        if (movieRenderer != null) {
            movieRenderer.releaseResources();
            this.renderer = null;
        }
        super.onDestroy();
    }

    @Override
    public void start() {
        setName("MovieThread GL render");
        super.start();
        // Block until the render thread reports it is ready.
        synchronized (this.lock) {
            // wait releases the lock so the started thread can set ready. Interrupts are swallowed
            // and the loop keeps waiting.
            while (!this.ready) {
                try {
                    this.lock.wait();
                } catch (InterruptedException ie) {
                }
            }
        }
    }

    public boolean finished = false;
}
