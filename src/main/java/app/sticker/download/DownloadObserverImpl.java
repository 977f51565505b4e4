/*
 * Download observer bound to one download view; resetDownloading clears the view's enabled flag,
 * which MaterialClickListener uses to block a second download.
 */
package app.sticker.download;

import com.miribex.libuiinstalens.xlbsticker.onlinestore.MCOnlineStoreDownLoadView;

import app.sticker.download.task.DownloadTask;

public class DownloadObserverImpl implements DownloadTask.DownloadListener {
    public final MCOnlineStoreDownLoadView view;

    public DownloadObserverImpl(MCOnlineStoreDownLoadView view) {
        this.view = view;
    }

    public void resetDownloading() {
        this.view.enabled = false;
    }
}
