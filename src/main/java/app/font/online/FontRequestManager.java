/*
 * Holds one OkHttp client and a Handler on the main Looper, shared through the static instance so
 * that request callbacks can post results to the UI thread; FontListListener receives either the
 * raw list text or an error string.
 */
package app.font.online;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

public class FontRequestManager{
    public Handler handler;
    public OkHttpClient client;

    public static FontRequestManager instance;

    public FontRequestManager(Context context) {
        this.client = new OkHttpClient();
        this.handler = new Handler(Looper.getMainLooper());
        context.getApplicationContext();
    }

    public interface FontListListener{
        public void onFontList(String json);
        public void onFontListError(String json,boolean b);
    }

}
