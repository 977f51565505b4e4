package app.font.online;

/** Result of a font download: onSuccess with the url, or onResult with the error message. */
public interface DownloadCallback {
    void onSuccess(String url);

    void onResult(String message);
}
