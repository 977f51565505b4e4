/*
 * Downloads one file over HTTP on a worker thread and installs it as a sticker material. run reads
 * urls[0] as the source and writes to the path in urls[1], posting a ProgressReporter after every
 * chunk and, at the end, a completion step that unzips and records the material or resets the
 * download view. Posted work runs on the handler's thread, and the listener is cast to
 * DownloadObserverImpl wherever it is used.
 */
package app.sticker.download.task;

import android.os.Handler;

import com.miribex.libuiinstalens.xlbsticker.onlinestore.MCOnlineStoreDownLoadView;

import app.image.loader.util.DensityUtils;
import app.sticker.download.DownloadObserverImpl;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipException;

public class DownloadTask implements Runnable {
    /**
     * new Handler() binds to the constructing thread's Looper, so the task must be created on a
     * thread that has one.
     */
    public Handler handler = new Handler();
    public interface DownloadListener {
    }
    public DownloadListener listener;
    public int totalBytes = 0;
    public int lastReadCount = 0;
    public long downloadedBytes = 0L;
    public String[] urls;

    @Override
    public void run() {
        boolean success = false;

        try {
            URL url = new URL(urls[0]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);

            // follow permanent redirects
            while (connection.getResponseCode() == 301) {
                // Each hop opens a new connection to the Location header with the same settings;
                // this loop follows status 301 only.
                url = new URL(connection.getHeaderField("Location"));
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
            }

            if (connection.getResponseCode() != 200) {
                throw new RuntimeException(String.valueOf(connection.getResponseCode()));
            }

            // getContentLength returns -1 when the length is unknown, and such a download can
            // never count as successful below.
            this.totalBytes = connection.getContentLength();
            InputStream inputStream = connection.getInputStream();
            try {
                FileOutputStream outputStream = new FileOutputStream(this.urls[1]);
                try {
                    byte[] b = new byte[4096];

                    while ((lastReadCount = inputStream.read(b)) != -1) {
                        downloadedBytes += (long) lastReadCount;
                        // The reporter reads the task's counters when it runs, not when posted, so
                        // it may show a later total than this chunk.
                        handler.post(new ProgressReporter(this));
                        outputStream.write(b, 0, lastReadCount);
                    }
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failure clears the view's flag here on the worker thread; the completion step below
            // then runs with success false and clears it again.
            if (this.listener != null) {
                ((DownloadObserverImpl)this.listener).resetDownloading();
            }
        }

        if (this.urls[1] != null) {
            // Success means the byte count matches a nonzero declared length: 10240 declared and
            // chunks of 4096, 4096 and 2048 give 10240.
            if (this.totalBytes != 0 && this.totalBytes == this.downloadedBytes) {
                success = true;
            }
        }
        final boolean downloadSucceeded = success;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (DownloadTask.this.listener != null) {
                    DownloadObserverImpl listener = (DownloadObserverImpl) DownloadTask.this.listener;
                    if (downloadSucceeded) {
                        MCOnlineStoreDownLoadView downloadView = listener.view;
                        if (downloadView.material != null) {
                            // The flag is cleared before unzipping, so a failing unzip or
                            // preference write is only logged and the view can be tapped again.
                            downloadView.enabled = false;
                            try {
                                downloadView.material.upZip();
                                DensityUtils.setPreference(listener.view.context, "ad_lock_manager", "" + listener.view.material.getName(), "unlocked");
                                DensityUtils.setPreference(listener.view.context, "group_names", "" + listener.view.material.getUniqueName(), "" + listener.view.material.getName());
                                DensityUtils.setPreference(listener.view.context, "sticker_colorstyle", "" + listener.view.material.getUniqueName(), "" + listener.view.material.getContent_backup_2());
                                listener.view.material.deleteZip();
                            } catch (ZipException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.resetDownloading();
                    }
                }

            }
        });
    }
}
