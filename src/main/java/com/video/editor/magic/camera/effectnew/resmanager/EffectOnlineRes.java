/*
 * Fetches an effect's icon and zip package into the app's private files folder and reports
 * download state through EventBus. Each event is an android Message whose obj is this resource and
 * whose arg2 is the caller's type; progress events also carry the percent in arg1. Receivers tell
 * the events apart by reading downloadMessage on message.obj, which is set just before each post.
 * isDownloaded decides whether any fetch is needed by checking a marker file in the unpacked
 * folder: main_bg.png for Video effects and config.json for every other type. Once icon.png has
 * been copied locally, the icon getters return it instead of the remote URL.
 */
package com.video.editor.magic.camera.effectnew.resmanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.video.editor.magic.camera.ui.MCApplication;

import d.k.b.a;
import d.k.b.b.b;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class EffectOnlineRes extends EffectRes {

    public static final String TAG = "EffectOnlineResT";
    /**
     * URL of the effect's zip package. It is also the key this resource's zip task is stored under
     * in the shared task map.
     */
    public String zipUri;

    public String uniqid;
    public String downloadMessage;
    /**
     * This field hides the isOnlineRes field of EffectRes, so the overridden accessors read and
     * write this copy, which starts as true.
     */
    public boolean isOnlineRes = true;


    @Override
    public boolean isOnlineRes() {
        return isOnlineRes;
    }

    @Override
    public void setOnlineRes(boolean onlineRes) {
        isOnlineRes = onlineRes;
    }

    public void downloadRes(final Context context, final int type) {

        // When the marker file is already present, a DownloadFinish event is posted at once with
        // no arg1, and nothing is fetched.
        if (isDownloaded()) {
            Message message = Message.obtain();
            setDownloadMessage("DownloadFinish");
            message.obj = this;
            message.arg2 = type;
            EventBus.getDefault().post(message);
            return;
        }

        // Computed before the asynchronous callbacks so that onFinish unpacks into the same
        // folder.
        final File destDir = new File(getResPath(context));
        Log.d(TAG, "downloadRes: fileExists" + FileUtils.isFileExists(
                new File(getVerifyPath())));
        // The icon is fetched from the raw disIconPath field, not from getDisIconPath(), which may
        // already return the local copy.
        GetRequest<File> request = new GetRequest<>(disIconPath);
        // Reuse the task already registered for this url, or register a new one
        Map iconTaskMap = a.b.a.c;
        b iconTask = (b) iconTaskMap.get(disIconPath);
        if (iconTask == null) {
            iconTask = new b(disIconPath, request);
            iconTaskMap.put(disIconPath, iconTask);
        }
        iconTask.d();

        d.k.b.b.a iconDownloadListener = new d.k.b.b.a(disIconPath) {

            @Override
            public void onError(Progress progress) {
                // Removing icon.png on error, removal or start means getIconPath falls back to the
                // remote URL until a complete copy has been written.
                FileUtils.delete(getLocalIconPath());
            }

            public void onRemove(Progress progress) {

                FileUtils.delete(getLocalIconPath());
            }

            @Override
            public void onStart(Progress progress) {

                FileUtils.delete(getLocalIconPath());
            }

            @Override
            public void onProgress(Progress progress) {
            }

            @Override
            public void onFinish(File t, Progress progress) {
                // After this copy, isIconDownloaded is true, and both icon getters return this
                // local file.
                FileUtils.copy(t, new File(getLocalIconPath()));

            }
        };
        iconTask.c.put(iconDownloadListener.tag, iconDownloadListener);
        iconTask.e();
        GetRequest<File> request1 = new GetRequest<>(zipUri);
        // The zip task is stored in the same map as the icon task, keyed by its own URL.
        Map zipTaskMap = a.b.a.c;
        b zipTask = (b) zipTaskMap.get(zipUri);
        if (zipTask == null) {
            zipTask = new b(zipUri, request1);
            zipTaskMap.put(zipUri, zipTask);
        }
        zipTask.d();

        d.k.b.b.a downloadListener = new d.k.b.b.a(zipUri) {
            @Override
            public void onStart(Progress progress) {
            }

            @Override
            public void onError(Progress progress) {

                Log.d(TAG, "onError: ");
                Message message = Message.obtain();
                message.arg2 = type;
                setDownloadMessage("DownloadError");
                message.obj = EffectOnlineRes.this;
                EventBus.getDefault().post(message);
            }

            @Override
            public void onProgress(Progress progress) {
                Log.d(TAG, "onProgress: " + progress);
                Message message = Message.obtain();
                // The fraction is scaled to a whole percent and truncated; for example, 0.456
                // becomes 45.6 and then 45.
                message.arg1 = (int) (100 * progress.fraction);
                message.arg2 = type;
                setDownloadMessage("DownloadProgress");
                message.obj = EffectOnlineRes.this;
                EventBus.getDefault().post(message);
            }

            @Override
            public void onFinish(File t, Progress progress) {
                Log.d(TAG, "onFinish: " + t);

                try {
                    // A finished download of zero bytes is reported as an error, and no unzip is
                    // attempted.
                    if (progress.currentSize == 0) {
                        onError(progress);
                        return;
                    }
                    // DownloadFinish is posted only after unzipping returns, so the marker file
                    // that isDownloaded checks should be in place by then.
                    FileUtils.createOrExistsDir(destDir);
                    ZipUtils.unzipFile(t, destDir);
                    Message message = Message.obtain();
                    setDownloadMessage("DownloadFinish");
                    message.obj = EffectOnlineRes.this;
                    message.arg2 = type;
                    EventBus.getDefault().post(message);
                } catch (IOException e) {
                    Log.e(TAG, "onFinish: ", e);
                    // Deleting the partly unpacked folder keeps isDownloaded false after a failed
                    // unzip. The same folder also holds icon.png, so the local icon is removed as
                    // well.
                    FileUtils.delete(destDir);
                    onError(progress);
                }

            }

            public void onRemove(Progress progress) {

            }
        };

        zipTask.c.put(downloadListener.tag, downloadListener);
        zipTask.e();

    }


    public boolean isDownloaded() {
        return FileUtils.isFileExists(getVerifyPath());
    }

    public String getUniqid() {
        return uniqid;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    @Override
    public String getBgPath() {
        if (getType().equals(Type.Video)) {
            return getResPath(MCApplication.appContext) + "/main_bg.png";
        } else {
            return getResPath(MCApplication.appContext) + "/main_bg.png";
        }
    }

    public String getZipUri() {
        return zipUri;
    }

    public void setZipUri(String zipUri) {
        this.zipUri = zipUri;
    }

    /**
     * The marker path must be a file that the zip package contains, because its presence alone
     * marks the effect as installed.
     */
    private String getVerifyPath() {
        if (getType().equals(Type.Video)) {
            return getBgPath();
        } else {
            return getResPath(MCApplication.appContext) + "/config.json";
        }

    }


    @Override
    public Bitmap getBgBitmap(Context context) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, for
        // example before the download has finished.
        return BitmapFactory.decodeFile(getBgPath());

    }

    @Override
    public String getFgPath() {
        // Video effects use an mp4 clip as the foreground. All other types use a png image.
        if (getType().equals(Type.Video)) {
            return getResPath(MCApplication.appContext) + "/main_fg.mp4";
        } else {
            return getResPath(MCApplication.appContext) + "/main_fg.png";
        }
    }

    @Override
    public Bitmap getFgBitmap(Context context) {
        return BitmapFactory.decodeFile(getFgPath());
    }

    /**
     * Online effects unpack under the app's files folder rather than the assets. For example, a
     * name of "neon" gives <filesDir>/effect/neon.
     */
    @Override
    public String getResPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/effect/" + name;
    }


    @Override
    public String getIconPath() {
        // The local icon is used only while isOnlineRes is true and icon.png exists; otherwise the
        // remote URL in iconPath is returned.
        if (isOnlineRes && isIconDownloaded()) {
            return getLocalIconPath();
        }
        return iconPath;
    }

    @Override
    public String getDisIconPath() {
        if (isOnlineRes && isIconDownloaded()) {
            return getLocalIconPath();
        }
        return disIconPath;
    }

    private String getLocalIconPath() {
        return getResPath(MCApplication.appContext) + "/" + "icon.png";
    }

    public boolean isIconDownloaded() {
        return FileUtils.isFileExists(getLocalIconPath());
    }

    public String getDownloadMessage() {
        return downloadMessage;
    }

    public void setDownloadMessage(String downloadMessage) {
        this.downloadMessage = downloadMessage;
    }
}
