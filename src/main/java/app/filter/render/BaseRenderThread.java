/*
 * Gives a subclass a looper thread with an EGL context for drawing into a SurfaceHolder. The owner
 * starts the thread, waits on lock for ready, then posts surface and draw messages.
 * onSurfaceCreated builds the EGL context once and a window surface for the holder's surface. The
 * subclass draws in onSurfaceChanged and onPause, and message 4 frees EGL and ends the thread.
 * VideoEncoder uses the same EglCore with the codec's input surface as its window.
 */
package app.filter.render;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

/**
 * GL thread drawing into a SurfaceHolder's surface. Its handler takes message 0 (surface
 * created), 1 (size, arg1 x arg2), 2 (draw a frame: onPause) and 4 (release and quit).
 */
public abstract class BaseRenderThread extends Thread implements RenderCallback {
    public final SurfaceHolder surfaceHolder;
    public final Object lock = new Object();
    public volatile boolean ready;
    public Handler handler;
    public EglCore eglCore;

    public BaseRenderThread(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        onSurfaceCreated();
                        break;
                    case 1:
                        onSurfaceChanged(msg.arg1, msg.arg2);
                        break;
                    case 2:
                        onPause();
                        break;
                    case 4:
                        onDestroy();
                        break;
                }
            }
        };
        // The handler exists before ready turns true, so a thread woken by notifyAll can post at
        // once.
        synchronized (lock) {
            ready = true;
            lock.notifyAll();
        }
        Looper.loop();
    }

    @Override
    public void onSurfaceCreated() {
        // The context is made only once; a later surface-created message binds a new window
        // surface to the same context, whose GL objects stay usable.
        if (eglCore == null) {
            eglCore = new EglCore(null);
        }
        eglCore.createWindowSurface(surfaceHolder.getSurface());
    }

    public void onDestroy() {
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
        // Quitting the looper makes Looper.loop return, which ends run and so the thread.
        Looper.myLooper().quit();
    }

    /**
     * An EGL display, an ES 2 context (optionally shared) and one window surface made current.
     */
    public static class EglCore {
        public final EGLDisplay display;
        public final EGLConfig config;
        public final EGLContext context;
        public EGLSurface surface = EGL14.EGL_NO_SURFACE;

        public EglCore(EGLContext shared) {
            display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            // The major version goes into version[0] and the minor into version[1].
            EGL14.eglInitialize(display, version, 0, version, 1);
            // The config asks for RGBA 8888, OpenGL ES 2 and EGL_RECORDABLE_ANDROID, so its
            // surfaces can also feed a MediaCodec input surface.
            int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0);
            // Only one config is requested, and the first match is taken.
            config = configs[0];
            // With a shared context, GL objects made in the other context, such as textures, can
            // be used here too.
            context = EGL14.eglCreateContext(display, config, shared == null ? EGL14.EGL_NO_CONTEXT : shared,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        }

        public void createWindowSurface(Object window) {
            surface = EGL14.eglCreateWindowSurface(display, config, window, new int[]{EGL14.EGL_NONE}, 0);
            // The surface is made current on the calling thread at once, so later GL calls on that
            // thread draw into it.
            EGL14.eglMakeCurrent(display, surface, surface, context);
        }

        public void setPresentationTime(long nanos) {
            // Stamps the frame handed over by the next eglSwapBuffers; an encoder reading this
            // surface takes the stamp as the frame's presentation time.
            EGLExt.eglPresentationTimeANDROID(display, surface, nanos);
        }

        /**
         * Hands the frame drawn since the last call to the window surface.
         */
        public void releaseSurface() {
            EGL14.eglSwapBuffers(display, surface);
        }

        public void release() {
            // Unbinding comes first so that the surface and context are destroyed outright, rather
            // than only marked for deletion while still current.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (surface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(display, surface);
            }
            EGL14.eglDestroyContext(display, context);
            EGL14.eglTerminate(display);
        }
    }
}
