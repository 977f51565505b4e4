/*
 * Carries an OkHttp font-list request back to the main thread: OkHttp calls these methods on a
 * background thread, and each outcome is posted to the manager's handler before the listener sees
 * it. A transport failure reports Network Error, a non-2xx status reports Server Error, and a
 * successful response passes the whole body text.
 */
package app.font.online;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FontListCallback implements Callback{

    public final FontRequestManager manager;
    public final FontRequestManager.FontListListener listener;

    public FontListCallback(FontRequestManager manager, FontRequestManager.FontListListener listener) {
        this.manager = manager;
        this.listener = listener;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        this.manager.handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                     listener.onFontListError("Network Error",false);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read into a string before the status check, so it is consumed and closed on
        // both paths.
        final String body = response.body().string();
        if (!response.isSuccessful()) {
            manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onFontListError("Server Error", false);
                }
            });
            return;
        }
        manager.handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                   listener.onFontList(body);
            }
        });
    }

}
