package app.common.task;

import android.os.Handler;
import android.os.Looper;

/**
 * A timeout watch for background work: the listener hears onTimeout on the main thread once
 * TIMEOUT_MS pass without the watch being cancelled. A watch that timed out counts as cancelled.
 */
public class BackgroundTaskRunner implements Runnable {
    public static final long TIMEOUT_MS = 15000L;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public final TimeoutListener listener;
    public volatile boolean cancelled;

    public interface TimeoutListener {
        void onTimeout();
    }

    public BackgroundTaskRunner(TimeoutListener listener) {
        this.listener = listener;
    }

    public static BackgroundTaskRunner submit(TimeoutListener listener) {
        BackgroundTaskRunner task = new BackgroundTaskRunner(listener);
        HANDLER.postDelayed(task, TIMEOUT_MS);
        return task;
    }

    public static void cancel(BackgroundTaskRunner task) {
        if (task != null) {
            task.cancelled = true;
            HANDLER.removeCallbacks(task);
        }
    }

    @Override
    public void run() {
        if (!cancelled) {
            cancelled = true;
            listener.onTimeout();
        }
    }
}
