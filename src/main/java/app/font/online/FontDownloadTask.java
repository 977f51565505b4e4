/*
 * Runs one font download on a worker thread: it fetches the archive to savePath, checks that no
 * entry would land outside extractPath, unpacks it there, and then reports back through the
 * downloader's handler. Success passes the URL to onSuccess; an exception from any step is turned
 * into its toString text and passed to onResult. Either way the callback, when present, is called
 * on the handler's thread rather than on the worker.
 */
package app.font.online;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.image.loader.util.DensityUtils;

public class FontDownloadTask implements Runnable {
    public final FontDownloader downloader;
    public final String url;
    public final String savePath;
    public final String extractPath;
    public final DownloadCallback callback;

    public FontDownloadTask(FontDownloader downloader, String url, String savePath, String extractPath, DownloadCallback callback) {
        this.downloader = downloader;
        this.url = url;
        this.savePath = savePath;
        this.extractPath = extractPath;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // 调用下载和解压缩逻辑
            downloader.downloadFile(url, savePath);
            // The entry check must come before unzip; if it throws, nothing is extracted and the
            // failure path runs instead.
            checkEntries(savePath, extractPath);
            DensityUtils.unzip(savePath, extractPath);
            downloader.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null)
                        callback.onSuccess(url);
                }
            });
        }  catch (Exception e) {
            final String message = e.toString();
            downloader.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null)
                        callback.onResult(message);
                }
            });
        }
    }

    private static void checkEntries(String zipPath, String targetDir) throws IOException {
        String basePath = new File(targetDir).getCanonicalPath();
        ZipFile zip = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                String outPath = new File(basePath, name).getCanonicalPath();
                // The separator is appended so that a sibling such as /a/nfontsX does not pass as
                // inside /a/nfonts; an entry named ../x resolves to /a/x and is rejected.
                if (!outPath.equals(basePath) && !outPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Invalid zip entry: " + name);
                }
            }
        } finally {
            zip.close();
        }
    }
}
