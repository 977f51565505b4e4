/*
 * Runs effect-zip downloads on a pool of three threads, with one task per url. download registers
 * the task under the url's key and a worker then fetches or copies the zip and unpacks it. When
 * all of that succeeds, the worker drops the task and reports through the task's ListenerAdapter.
 * Any exception on the way goes to the catch, which deletes the partial files instead. A task
 * counts as running for as long as its key is in tasks.
 */
package app.editor.effect.kit.core.download;

import android.content.Context;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads effect zips: an online one over HTTP into tmpPath, renamed to zipPath once complete;
 * an asset one (url is then the asset path) copied to zipPath. The zip is then unpacked into
 * unzipDir. A task stays in tasks, in state 19, while it runs; a failed one is dropped, its
 * partial files deleted and its listener told.
 */
public class DownloadManager {

    public static final int STATE_RUNNING = 19;

    public static DownloadManager instance;

    public final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * At most three downloads run at once; later ones wait in the pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    public final OkHttpClient client = new OkHttpClient();

    public static class DownloadTask {
        public final String key;
        public int state;
        public ListenerAdapter listener;

        public DownloadTask(String key) {
            this.key = key;
        }
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * The key is the url's MD5 hex, so one url always maps to one task, and listeners can match
     * events against it through taskKey.
     */
    public static String getKey(String url) {
        return EncryptUtils.encryptMD5ToString(url);
    }

    /** A download of the same url already running only gets the new listener. */
    public void download(final boolean online, Context context, final String url, final String tmpPath,
                         final String zipPath, final String unzipDir, DownloadListener listener) {
        final Context appContext = context.getApplicationContext();
        final String key = getKey(url);
        final DownloadTask task = new DownloadTask(key);
        // putIfAbsent is atomic, so of two calls for the same url only the first starts a worker.
        // The second only swaps the listener, and from then on events reach the newest listener
        // alone.
        DownloadTask running = tasks.putIfAbsent(key, task);
        if (running != null) {
            if (listener != null) running.listener = new ListenerAdapter(listener);
            return;
        }
        task.state = STATE_RUNNING;
        if (listener != null) task.listener = new ListenerAdapter(listener);
        executor.execute(() -> {
            if (task.listener != null) task.listener.onStart(key);
            try {
                if (online) {
                    fetch(url, tmpPath);
                    File zip = new File(zipPath);
                    // The old zip is removed first so that renameTo finds no existing target; a
                    // false return from renameTo fails the task.
                    zip.delete();
                    if (!new File(tmpPath).renameTo(zip)) throw new IOException("rename " + tmpPath);
                } else {
                    try (InputStream in = appContext.getAssets().open(url)) {
                        if (!FileIOUtils.writeFileFromIS(zipPath, in)) throw new IOException("copy " + url);
                    }
                }
                if (ZipUtils.unzipFile(zipPath, unzipDir) == null) throw new IOException("unzip " + zipPath);
                // The task leaves tasks before its listener hears of completion, so a later
                // download of the same url is not mistaken for a running one.
                tasks.remove(key);
                if (task.listener != null) task.listener.onComplete(key);
            } catch (Exception e) {
                e.printStackTrace();
                // Whichever step failed, both the temp file and the zip are deleted, so the next
                // attempt starts from nothing.
                new File(tmpPath).delete();
                new File(zipPath).delete();
                tasks.remove(key);
                if (task.listener != null) task.listener.onError(key);
            }
        });
    }

    private void fetch(String url, String tmpPath) throws IOException {
        // Try-with-resources closes the response on every exit, including both throws.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            if (!FileIOUtils.writeFileFromIS(tmpPath, response.body().byteStream())) throw new IOException("write " + tmpPath);
        }
    }
}
