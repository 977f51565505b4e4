/*
 * Passes an OkHttp reply on to a PostCallback. A transport failure goes on unchanged, and a reply
 * outside 2xx becomes an IOException naming the code and the request url. A 2xx reply's body is
 * read in full as text.
 */
package app.editor.base.core.main.net;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hands an OkHttp reply on to a PostCallback: the body text of a successful reply, otherwise the
 * error.
 */
public class PostCallbackAdapter implements Callback {

    public final Request request;
    public final PostCallback callback;

    public PostCallbackAdapter(Request request, PostCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                callback.onFailure(new IOException("HTTP " + response.code() + " " + request.url()));
                return;
            }
            callback.onSuccess(response.body().string());
        } catch (IOException e) {
            callback.onFailure(e);
        } finally {
            // Runs on every path, including the early return and an exception from the callback,
            // so the response is always closed.
            response.close();
        }
    }
}
