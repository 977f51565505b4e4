/*
 * Shows a filtered video on a SurfaceView by driving a PreviewRenderThread from the surface
 * callbacks. surfaceCreated builds and starts a render thread when none has a valid surface,
 * passes it the filter and video source, and then sends it message 0. surfaceChanged sends message
 * 1 with the new size and starts a Timer that sends message 2 every frameInterval milliseconds.
 * surfaceDestroyed cancels that timer task. Filter changes reach the renderer as FilterSwapTasks
 * queued on its pendingTasks.
 */
package com.video.editor.magic.camera.effectnew.video_effect.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.video.editor.magic.camera.effectnew.video_effect.render.FilterSwapTask;
import com.video.editor.magic.camera.effectnew.video_effect.render.MovieRenderer;

import app.filter.render.PreviewRenderThread;

import java.util.Timer;
import java.util.TimerTask;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

/**
 * 说明：带滤镜效果的视频View
 */
public class EffectVideoView extends SurfaceView implements SurfaceHolder.Callback {

    public final Context context;
    /**
     * One Timer serves the view's whole life. Only its tasks are cancelled, never the timer
     * itself.
     */
    public final Timer frameTimer = new Timer();
    public PreviewRenderThread renderThread;

    /**
     * Stops surfaceChanged from scheduling a second frame task while one is already running.
     */
    public boolean scheduled;
    /**
     * Period in milliseconds. Zero or less becomes 30, about 33 frames per second.
     */
    public int frameInterval;
    public GPUImageFilter filter;
    public String videoPath;
    public MovieRenderer.VideoLocationType locationType;
    private TimerTask scheduledTask;

    /**
     * frameTask is never scheduled itself. Each start wraps it in a new TimerTask, because a
     * cancelled TimerTask cannot be scheduled again.
     */
    public final TimerTask frameTask = new TimerTask() {
        @Override
        public void run() {
            renderThread.handler.sendMessage(renderThread.handler.obtainMessage(2));
        }
    };

    public EffectVideoView(Context context) {
        super(context);
        this.context = context;
        getHolder().addCallback(this);
    }

    public EffectVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getHolder().addCallback(this);
    }

    /**
     * Keeps the filter so a render thread created later picks it up. If a renderer already exists,
     * the swap is queued for its next frame.
     */
    public void setFilter(final GPUImageFilter filter) {
        this.filter = filter;
        if (renderThread != null) {
            renderThread.filter = filter;
            if (renderThread.renderer != null) {
                Runnable runOnGLThread = new FilterSwapTask(renderThread.renderer, filter);
                synchronized (renderThread.renderer.pendingTasks) {
                    renderThread.renderer.pendingTasks.add(runOnGLThread);
                }
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Log.d("VideoFilterView", "surfaceCreated");
        // A new thread is made on first creation or when the old thread's holder no longer has a
        // valid surface. Otherwise the existing thread is reused.
        if (renderThread == null || renderThread.surfaceHolder == null || !renderThread.surfaceHolder.getSurface().isValid()) {
            renderThread = new PreviewRenderThread(context, getHolder());
            renderThread.filter = filter;
            if (renderThread.renderer != null) {
                Runnable runOnGLThread = new FilterSwapTask(renderThread.renderer, filter);
                renderThread.renderer.pendingTasks.add(runOnGLThread);
            }
            renderThread.videoPath = videoPath;
            renderThread.locationType = locationType;
            if (renderThread.renderer != null) {
                renderThread.renderer.setVideoSource(videoPath, locationType);
            }
            renderThread.start();
        }
        // Message 0 is sent on every creation, whether the thread is new or reused.
        renderThread.handler.sendMessage(renderThread.handler.obtainMessage(0));
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Log.d("VideoFilterView", "surfaceChanged");
        renderThread.handler.sendMessage(renderThread.handler.obtainMessage(1, width, height));
        if (!scheduled) {
            if (frameInterval <= 0) frameInterval = 30;
            scheduledTask = new TimerTask() {
                @Override
                public void run() {
                    frameTask.run();
                }
            };
            frameTimer.schedule(scheduledTask, 0, frameInterval);
            scheduled = true;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Log.d("VideoFilterView", "surfaceDestroyed");
        if (scheduledTask != null) {
            // purge drops the cancelled task from the timer's queue. Clearing scheduled lets the
            // next surfaceChanged start a fresh task.
            scheduledTask.cancel();
            frameTimer.purge();
            scheduledTask = null;
        }
        scheduled = false;
    }
}
