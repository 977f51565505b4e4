package com.miribex.libuiinstalens.xlbsticker.onlinestore.resource;

import android.content.Context;

import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ZipUtils;

import app.sticker.download.task.DownloadTask;

import java.io.File;
import java.io.IOException;

import org.nordavia.lib.resource.DMWBRes;

/**
 * One sticker pack of the store: its zip (contentUriPath) is downloaded next to its content
 * folder and unzipped into it; the pack counts as downloaded once "1.data" is there.
 */
public class MCMaterialRes extends DMWBRes {
    public String uniqueName;
    public String iconUriPath;
    public String contentUriPath;
    public long content_size;
    public String content_backup_1;
    public String content_backup_2;

    /** Where the store keeps a pack's stickers; StickerFiles.clearStickerCache removes it. */
    public static String getContentPath(Context context, String name) {
        String root = SDCardUtils.isSDCardEnableByEnvironment()
                ? context.getExternalFilesDir(null).getPath()
                : context.getFilesDir().getAbsolutePath();
        return root + "/" + context.getApplicationContext().getPackageName() + ".sticker" + "/" + ".material"
                + "/" + "sticker" + "/" + name + "/" + name;
    }

    public String getContentPath() {
        return getContentPath(context, getName());
    }

    public String getZipPath() {
        return new File(getContentPath()).getParent() + "/" + getName() + ".zip";
    }

    public boolean isContentExist(String fileName) {
        return new File(getContentPath(), fileName).exists();
    }

    /** Starts the zip download on its own thread; the task reports to the listener. */
    public void downloadFileOnlineRes(Context context, DownloadTask.DownloadListener listener) {
        setContext(context);
        new File(getContentPath()).mkdirs();
        DownloadTask task = new DownloadTask();
        task.urls = new String[]{contentUriPath, getZipPath()};
        task.listener = listener;
        new Thread(task).start();
    }

    public void upZip() throws IOException {
        ZipUtils.unzipFile(getZipPath(), getContentPath());
    }

    public void deleteZip() {
        new File(getZipPath()).delete();
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public String getIconUriPath() {
        return iconUriPath;
    }

    public long getContent_size() {
        return content_size;
    }

    public String getContent_backup_1() {
        return content_backup_1;
    }

    public String getContent_backup_2() {
        return content_backup_2;
    }
}
