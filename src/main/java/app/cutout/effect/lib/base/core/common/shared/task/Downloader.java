/*
 * Copies one effect archive to the path dest, either from an HTTP response body or from an asset
 * stream, on the calling thread. Both sources go through copy, which reports progress after every
 * chunk and success once the file is closed. Any failure is thrown as an IOException.
 */
package app.cutout.effect.lib.base.core.common.shared.task;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one effect archive into dest, from the network or from the app's assets, on the calling
 * thread. A failure throws; the listener hears progress and success.
 */
public class Downloader {
    public abstract static class DownloadListener {
        public abstract void onSuccess();

        public abstract void onProgress(long current, long total);
    }

    public void downloadOnline(String url, String dest, DownloadListener listener) throws IOException {
        // An unsuccessful status throws before dest is opened, so no file is created in that case.
        // The response is closed by the try block.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength can be -1 when the server sends no length, and it is passed on to
            // onProgress unchanged.
            copy(response.body().byteStream(), dest, response.body().contentLength(), listener);
        }
    }

    public void downloadFromAssets(Context context, String asset, String dest, DownloadListener listener) throws IOException {
        // Assets report no size, so total is -1 and listeners have to handle an unknown total.
        copy(context.getAssets().open(asset), dest, -1, listener);
    }

    public final void copy(InputStream in, String dest, long total, DownloadListener listener) throws IOException {
        long done = 0;
        // Both streams are closed by this block, including the one passed in, before onSuccess is
        // called.
        try (InputStream input = in; OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // For example, a 20000-byte source reports 8192, then 16384, then 20000.
                listener.onProgress(done, total);
            }
        }
        // This is reached only when the whole copy finished without throwing.
        listener.onSuccess();
    }
}
