/*
 * Holds a shared five-thread pool for font downloads and a Handler for returning results, and
 * streams one HTTP GET response straight into a file. The no-argument Handler binds to the Looper
 * of the thread that constructs this object, so construction must happen on a thread with a
 * Looper, and posted callbacks run on that thread.
 */
package app.font.online;

import android.os.Handler;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FontDownloader {
    public ExecutorService executor;
    public final Handler handler = new Handler();
    public FontDownloader() {
        this.executor = Executors.newFixedThreadPool(5); // create a thread pool with 5 threads
    }

    public void downloadFile(String urlString, String savePath) throws Exception {
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        try {
            int responseCode = conn.getResponseCode();
            // Only 200 counts as success; any other status becomes an exception whose message is
            // the numeric code, for example 404.
            if (responseCode != 200) {
                throw new RuntimeException(String.valueOf(responseCode));
            }

            conn.getContentLength();
            try (InputStream in = conn.getInputStream();
                 FileOutputStream out = new FileOutputStream(savePath)) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex; // rethrow the exception to notify the callback of the error
        } finally {
            conn.disconnect();
        }
    }
}
