/*
 * Provides one background executor and one main-thread Handler for the cut-out effect code, both
 * created once and shared by every caller.
 */
package app.cutout.effect.lib.base.core.common.shared.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background executor and the main-thread handler.
 */
public class AsyncExecutors {
    /**
     * A cached pool creates threads on demand and reuses idle ones, and nothing here shuts it
     * down.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static class MainThreadHandlerHolder {
        /**
         * This is created when MainThreadHandlerHolder is first used. Its handler posts to the
         * main looper from any thread.
         */
        private static final MainThreadHandlerHolder INSTANCE = new MainThreadHandlerHolder();
        public final Handler handler = new Handler(Looper.getMainLooper());

        public static MainThreadHandlerHolder getInstance() {
            return INSTANCE;
        }
    }
}
