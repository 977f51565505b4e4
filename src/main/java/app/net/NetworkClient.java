package app.net;

import android.content.Context;

import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Client of the app's backend. Replies are kept in a disk cache under a key made from the request
 * URL, and prefs "net_api_max_age" hold, per URL, when a reply was saved (url + "_now") and how
 * long it stays fresh (url + "_max_age").
 */
public class NetworkClient {

    /** How long a fetched reply stays fresh: two hours. */
    public static final long MAX_AGE = 2 * 60 * 60 * 1000L;

    public static final OkHttpClient client = new OkHttpClient();
    private static final Map<File, DiskLruCache> caches = new HashMap<>();

    public final Context context;
    /** Null when the cache folder could not be opened. */
    public DiskLruCache diskCache;
    public NetworkListener listener;

    public interface NetworkListener {
        void onComplete();
    }

    public NetworkClient(Context context) {
        this(context, "net");
    }

    /** name is the cache folder under the app's cache dir. */
    public NetworkClient(Context context, String name) {
        this.context = context.getApplicationContext();
        diskCache = open(new File(context.getCacheDir(), name));
    }

    /** One cache per folder, shared by every client of it (two journals on one folder would clash). */
    private static synchronized DiskLruCache open(File dir) {
        DiskLruCache cache = caches.get(dir);
        try {
            if (cache == null || cache.isClosed() || !dir.isDirectory()) {
                cache = DiskLruCache.open(dir, 1, 1, 10L * 1024 * 1024);
                caches.put(dir, cache);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return cache;
    }

    /** Cache keys may hold only [a-z0-9_-]: the URL's MD5 in lower-case hex. */
    public String getCacheKey(String url) {
        return EncryptUtils.encryptMD5ToString(url).toLowerCase();
    }

    /** Stamps url as saved now, fresh for maxAge ms; 0 makes it count as expired. */
    public void saveMaxAge(Context context, String url, long maxAge) {
        context.getSharedPreferences("net_api_max_age", Context.MODE_PRIVATE).edit()
                .putLong(url + "_now", System.currentTimeMillis())
                .putLong(url + "_max_age", maxAge)
                .apply();
    }

    /** The reply stored for url, or null. */
    public String getCache(String url) {
        try {
            DiskLruCache.Value value = diskCache == null ? null : diskCache.get(getCacheKey(url));
            return value == null ? null : value.getString(0);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void putCache(String url, String json) {
        if (diskCache == null) {
            return;
        }
        DiskLruCache.Editor editor = null;
        try {
            editor = diskCache.edit(getCacheKey(url));
            if (editor != null) {
                editor.set(0, json);
                editor.commit();
                diskCache.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (editor != null) {
                editor.abortUnlessCommitted();
            }
        }
    }

    /**
     * Posts params as form fields to url on the calling thread. A successful reply is stored and
     * stamped fresh for MAX_AGE; then listener.onComplete() runs whether or not the request
     * succeeded. mode is 1 when an older reply is stored already, else 0: both are stored alike.
     */
    public void request(String url, JSONObject params, int mode) {
        FormBody.Builder form = new FormBody.Builder();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            form.add(key, params.optString(key));
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                putCache(url, response.body().string());
                saveMaxAge(context, url, MAX_AGE);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onComplete();
        }
    }
}
