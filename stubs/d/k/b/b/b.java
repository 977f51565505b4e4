// Stand-in for OkGo's download server (not served): one download task. d() readies it, c holds
// its listeners (d.k.b.b.a) by tag, e() starts it unless it is running: OkHttp fetches the URL into
// the app's cache folder "okdownload", and the listeners hear onStart, onProgress, then onFinish
// or onError, on the main thread.
package d.k.b.b;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class b {

    static final OkHttpClient client = new OkHttpClient();
    static final ExecutorService executor = Executors.newFixedThreadPool(3);
    static final Handler handler = new Handler(Looper.getMainLooper());

    public final String tag;
    public final GetRequest<File> request;
    public final Map<Object, a> c = new ConcurrentHashMap<>();
    public Progress progress = new Progress();
    public File file;
    public boolean running;

    public b(String tag, GetRequest<File> request) {
        this.tag = tag;
        this.request = request;
    }

    public b d() {
        File dir = new File(Utils.getApp().getCacheDir(), "okdownload");
        dir.mkdirs();
        file = new File(dir, EncryptUtils.encryptMD5ToString(tag));
        return this;
    }

    public synchronized void e() {
        if (running) {
            return;
        }
        if (file == null) {
            d();
        }
        running = true;
        // Each start begins again at zero bytes and overwrites the file; OkGo's task resumes an
        // unfinished download with a Range request.
        progress = new Progress();
        final Progress p = progress;
        post(l -> l.onStart(p));
        executor.execute(() -> {
            try (Response response = client.newCall(new Request.Builder().url(request.url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                p.totalSize = response.body().contentLength();
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        p.currentSize += n;
                        p.fraction = p.totalSize > 0 ? (float) p.currentSize / p.totalSize : 0f;
                        post(l -> l.onProgress(p));
                    }
                }
                p.fraction = 1f;
                finish(l -> l.onFinish(file, p));
            } catch (Exception ex) {
                ex.printStackTrace();
                // The exception is only printed, not stored in the progress; OkGo puts it in
                // Progress.exception for onError to read.
                finish(l -> l.onError(p));
            }
        });
    }

    interface Event {
        void on(a listener);
    }

    void post(Event call) {
        handler.post(() -> {
            for (a l : c.values()) {
                call.on(l);
            }
        });
    }

    void finish(Event call) {
        handler.post(() -> {
            synchronized (this) {
                running = false;
            }
            for (a l : c.values()) {
                call.on(l);
            }
        });
    }
}
