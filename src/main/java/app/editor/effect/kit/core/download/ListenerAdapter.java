package app.editor.effect.kit.core.download;

import android.os.Handler;
import android.os.Looper;

/**
 * Brings a task's events to its DownloadListener on the main thread, only while the listener's
 * taskKey still names that task (a recycled list row may show another item by then).
 */
public class ListenerAdapter {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public final DownloadListener listener;

    public ListenerAdapter(DownloadListener listener) {
        this.listener = listener;
    }

    public void onStart(final String key) {
        handler.post(() -> {
            if (isFor(key)) listener.onStart();
        });
    }

    public void onComplete(final String key) {
        handler.post(() -> {
            if (isFor(key)) listener.onComplete();
        });
    }

    public void onError(final String key) {
        handler.post(() -> {
            if (isFor(key)) listener.onError();
        });
    }

    private boolean isFor(String key) {
        return listener.taskKey == null || listener.taskKey.equals(key);
    }
}
