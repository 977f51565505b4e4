/*
 * Holds the metadata for one cutout effect resource, checks whether its unpacked data is on disk,
 * and starts fetching it. save empties the cuteffect folder while the "is_first" preference is
 * still empty, makes sure the folder exists, and then hands the work to CutEffectZipTask on a
 * background executor. That task downloads the zip to <baseDir><package>/cuteffect/<resName> and
 * extracts it to the matching "_data" folder, and the caller's CutEffectResultCallback hears
 * progress, error or success. isContentExits counts the data folder as usable only when its
 * config.json exists, and empties a folder that lacks one.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res;

import android.content.Context;
import android.text.TextUtils;

import app.cutout.effect.CutoutEffectManager;
import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;
import app.cutout.effect.lib.base.core.common.shared.task.Downloader;
import app.image.loader.util.DensityUtils;
import app.common.text.util.PathJoiner;

import java.io.File;
import java.io.Serializable;

/**
 * The fields are public and also exposed through getters and setters, and the class is
 * Serializable so a resource can be passed around whole.
 */
public class BpCutEffectRes implements Serializable {
    public String desc;
    public String descripUrl;
    public String gname;
    public String imgUrl;
    public int is_hot;
    public int is_new;
    public int position;
    public String rawimg = "";
    public String image_w_h = "1_1";
    public String min_version = "1.0";
    public String max_version = "1.0";
    public String resId;
    public String resName;
    /**
     * CutEffectZipTask downloads from zipUrl only for ONLINE; ASSETS and a null value both make it
     * read zipUrl as an asset path.
     */
    public BpWBEffectResType resType;
    public int sort_num;
    public String type;
    public String uniqueId;
    /**
     * When this is null or empty, CutEffectZipTask does nothing, so no callback ever fires.
     */
    public String zipUrl;
    public Object mTag;

    /**
     * Works depth-first, deleting children before their directory, because File.delete does not
     * remove a directory that still has entries. A missing path returns at once, and a null
     * listing returns without deleting the directory. Delete results are ignored.
     */
    public void deleteDirectory(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            deleteDirectory(files[i]);
        }
        file.delete();
    }

    /**
     * For a directory this removes everything inside but keeps the directory itself, and for a
     * plain file it deletes the file. For example, with cuteffect/a_data/config.json, calling it
     * on cuteffect removes a_data and keeps cuteffect. Any exception is swallowed.
     */
    public void deleteUselessFile(String path) {
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if ((files == null) || (files.length == 0)) {
                    return;
                }
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
                return;
            }
            file.delete();
            return;
        } catch (Exception e) {
        }
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDescripUrl() {
        return this.descripUrl;
    }

    public String getGname() {
        return this.gname;
    }

    public String getImage_w_h() {
        return this.image_w_h;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public int getIs_hot() {
        return this.is_hot;
    }

    public int getIs_new() {
        return this.is_new;
    }

    public String getMax_version() {
        return this.max_version;
    }

    public String getMin_version() {
        return this.min_version;
    }

    public int getPosition() {
        return this.position;
    }

    public String getRawimg() {
        return this.rawimg;
    }

    public String getResId() {
        return this.resId;
    }

    public String getResName() {
        return this.resName;
    }

    public BpWBEffectResType getResType() {
        return this.resType;
    }

    public int getSort_num() {
        return this.sort_num;
    }

    public Object getTag() {
        return this.mTag;
    }

    public String getType() {
        return this.type;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public String getZipUrl() {
        return this.zipUrl;
    }

    /**
     * For a resName of "glow" this checks <baseDir><package>/cuteffect/glow_data and the
     * config.json path built under it.
     */
    public boolean isContentExits(Context context) {
        String str = CutoutEffectManager.baseDir + context.getPackageName() + "/cuteffect/" + getResName() + "_data";
        File dataDir = new File(str);
        File configFile = new File(PathJoiner.join(str, "/config.json"));
        if (dataDir.exists()) {
            if (configFile.exists()) {
                return true;
            }
            // A data folder without config.json counts as incomplete, so its contents are removed
            // and false is returned. The empty folder itself stays.
            deleteUselessFile(str);
        }

        return false;
    }

    public void save(Context context, CutEffectResultCallback callback) {
        String str = CutoutEffectManager.baseDir + context.getPackageName() + "/cuteffect/";
        // The whole cuteffect folder is wiped only while "is_first" is missing or empty. Storing
        // "1" afterwards makes later calls skip the wipe.
        if (TextUtils.isEmpty(DensityUtils.getPreference(context, "cuteffect", "is_first"))) {
            deleteUselessFile(CutoutEffectManager.baseDir + context.getPackageName() + "/cuteffect");
            DensityUtils.setPreference(context, "cuteffect", "is_first", "1");
        }
        Downloader downloader = new Downloader();
        // The folder is created before the task runs so that the download has a parent directory
        // to write into.
        if (str.endsWith("/")) {
            File dir = new File(str);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        // Downloading and unzipping run off the calling thread. Success and setup errors reach the
        // callback through the main-thread handler.
        AsyncExecutors.getExecutor().execute(new CutEffectZipTask(this, context, callback, downloader));
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescripUrl(String descripUrl) {
        this.descripUrl = descripUrl;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public void setImage_w_h(String image_w_h) {
        this.image_w_h = image_w_h;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setMax_version(String max_version) {
        this.max_version = max_version;
    }

    public void setMin_version(String min_version) {
        this.min_version = min_version;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRawimg(String rawimg) {
        this.rawimg = rawimg;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setResType(BpWBEffectResType resType) {
        this.resType = resType;
    }

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }

    public void setTag(Object mTag) {
        this.mTag = mTag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    /**
     * onProgress is forwarded from the downloader, onSuccess follows unzipping, and onError comes
     * only when starting the download throws.
     */
    public interface CutEffectResultCallback {
        void onProgress(long current, long total);

        void onError();

        void onSuccess();
    }

}
