package com.video.editor.magic.camera.effectnew.resmanager;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import app.net.NetworkClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * JSON reply cache of one list (its name is the cache folder) on NetworkClient's disk cache and
 * max-age prefs. getJsonFromNet runs the call, stores a successful reply and hands it to the
 * CacheCallback on the OkHttp thread; the caller sets the max age once it has used the reply.
 */
public class NetJsonCache2 extends NetworkClient {

    public CacheCallback cacheCallback;

    public interface CacheCallback {
        void jsonDown(String json);

        void dataError();
    }

    public NetJsonCache2(Context context, String name) {
        super(context, name);
    }

    public void setCacheCallback(CacheCallback cacheCallback) {
        this.cacheCallback = cacheCallback;
    }

    public String get(String url) {
        return getCache(url);
    }

    public void setNetApiMaxAge(Context context, String url, long maxAge) {
        saveMaxAge(context, url, maxAge);
    }

    /** True when a max age was ever saved for url. */
    public boolean isMaxSet(Context context, String url) {
        return context.getSharedPreferences("net_api_max_age", Context.MODE_PRIVATE).getLong(url + "_max_age", -1) != -1;
    }

    /** True when no max age is saved, or save time plus max age is not after now. */
    public boolean isExpires(Context context, String url) {
        SharedPreferences prefs = context.getSharedPreferences("net_api_max_age", Context.MODE_PRIVATE);
        long maxAge = prefs.getLong(url + "_max_age", -1);
        return maxAge == -1 || prefs.getLong(url + "_now", -1) + maxAge <= System.currentTimeMillis();
    }

    /**
     * mode is 1 when the stale reply is already shown, else 0; the new reply is handled alike.
     */
    public void getJsonFromNet(Call call, final String url, int mode) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (cacheCallback != null) {
                    cacheCallback.dataError();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.isSuccessful() ? response.body().string() : null;
                response.close();
                if (json != null) {
                    putCache(url, json);
                }
                if (cacheCallback == null) {
                    return;
                }
                if (json != null) {
                    cacheCallback.jsonDown(json);
                } else {
                    cacheCallback.dataError();
                }
            }
        });
    }
}
