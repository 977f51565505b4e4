/*
 * Holds the state of one recording on top of VideoEncoder: source, filter, output file, size,
 * frame index, and a numeric state that RecordingController's timer reads and advances. Each
 * surface creation replaces the renderer with a new muted one wired to this session. onStopped
 * forwards the end of encoding to the listener set through setRecordingProgressListener.
 */
package app.filter.render;

import android.content.Context;
import android.util.Log;

import com.video.editor.magic.camera.effectnew.video_effect.render.MovieRenderer;

import java.io.File;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

import app.filter.encoder.VideoEncoder;

public class RecordingSession extends VideoEncoder {
    public static final String TAG = RecordingSession.class.getSimpleName();
    public final Context context;
    /**
     * Read and written across threads, hence volatile. It is reset to false on each surface
     * creation, which lets the controller's timer post frame messages again.
     */
    public volatile boolean frameControlled;
    public MovieRenderer renderer;
    /**
     * The controller's timer ignores every tick while this is false.
     */
    public volatile boolean recording = false;
    /**
     * Advanced by one for each frame message the controller's timer posts.
     */
    public int frameIndex = 0;
    public GPUImageFilter filter;
    public String path;
    public MovieRenderer.VideoLocationType locationType;
    // 0: stopped, 1: recording, 2: encoder needs the current EGL context again
    public int state;
    public File outputFile;
    public int width;
    public int height;
    /**
     * Cleared by the controller's timer once the renderer reports it has finished, which leads to
     * the stop message.
     */
    public boolean frameControlActive = false;
    public SessionListener listener;

    public RecordingSession(Context context) {
        this.context = context;
    }

    @Override
    public void onPause() {
        this.renderer.onPause();
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        Log.d(TAG, "surfaceChanged");
        renderer.onSurfaceChanged(width, height);
    }

    @Override
    public void onSurfaceCreated() {
        Log.d(TAG, "surfaceCreated");
        // Unlike in the preview thread, any earlier renderer is released and replaced on every
        // surface creation.
        if (this.renderer != null) {
            this.renderer.releaseResources();
        }
        this.renderer = new MovieRenderer(this.context);
        this.renderer.setVideoSource(this.path, this.locationType);
        this.renderer.queueFilterSwap(this.filter);
        MovieRenderer movieRenderer = this.renderer;
        movieRenderer.muted = true;
        movieRenderer.onSurfaceCreated();
        this.renderer.setOnProgressListener(new RenderControllerImpl(this));
        this.frameControlled = false;
    }

    public void setRecordingProgressListener(SessionListener sessionListener) {
        this.listener = sessionListener;
    }

    @Override
    public void onStopped() {
        if (this.listener != null) {
            this.listener.onFinished();
        }
    }

    public interface SessionListener {
        void onFinished();
    }

    /**
     * The renderer's progress listener, pointing back at this session.
     */
    public static class RenderControllerImpl implements MovieRenderer.ProgressListener {
        public final RecordingSession session;

        public RenderControllerImpl(RecordingSession session) {
            this.session = session;
        }
    }
}
