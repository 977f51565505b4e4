package app.editor.effect.kit.core.download;

/**
 * Listener of one DownloadManager task; its methods run on the main thread. taskKey is the key
 * (DownloadManager.getKey) of the download the listener's view shows now.
 */
public abstract class DownloadListener {

    public String taskKey;

    public abstract void onStart();

    public abstract void onComplete();

    /** The download failed; its task is dropped. */
    public abstract void onError();
}
