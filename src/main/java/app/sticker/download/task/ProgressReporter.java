/*
 * Posted by DownloadTask after each chunk, it turns the task's byte counts into a percentage and
 * passes it to the store activity through the download view's item click listener.
 */
package app.sticker.download.task;

import com.miribex.libuiinstalens.xlbsticker.onlinestore.MCOnlineStoreActivity;
import com.miribex.libuiinstalens.xlbsticker.onlinestore.MCOnlineStoreDownLoadView;

import app.sticker.download.DownloadObserverImpl;

public class ProgressReporter implements Runnable{
    public final DownloadTask task;

    public ProgressReporter(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Multiplying by 100L keeps the product in long range; 5000 of 20000 bytes gives 500000 /
        // 20000 = 25.
        Integer progress = (int) (100L * task.downloadedBytes / task.totalBytes);
        if(task.listener != null){
            int percent = progress;
            MCOnlineStoreDownLoadView.DownLoadViewItemClickListener listener =
                    ((DownloadObserverImpl)task.listener).view.itemClickListener;
            if (listener == null) return;
            ((MCOnlineStoreActivity.StoreItemClickListener) listener).activity.updateDownloadProgress(percent);
        }
    }
}
