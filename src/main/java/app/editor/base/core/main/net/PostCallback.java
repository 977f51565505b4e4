package app.editor.base.core.main.net;

/**
 * Reply of a form POST (ImageUtils.postFormAsync). Both methods run on the OkHttp worker thread.
 */
public interface PostCallback {

    /** The server answered with a 2xx code; body is the reply text. */
    void onSuccess(String body);

    /** The call failed or the server answered with another code. */
    void onFailure(Exception e);
}
