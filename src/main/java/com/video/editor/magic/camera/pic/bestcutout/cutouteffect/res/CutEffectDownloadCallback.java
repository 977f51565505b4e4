/*
 * Links the downloader to the unzip step. It keeps the download target and the extraction folder,
 * forwards progress to the caller when a callback is set, and on success queues CutEffectUnzipTask
 * on the background executor.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res;

import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;
import app.cutout.effect.lib.base.core.common.shared.task.Downloader;

public class CutEffectDownloadCallback extends Downloader.DownloadListener {

    /**
     * resDir is where the zip was written, and dataDir is the extraction folder ending in
     * "_data/".
     */
    public final String resDir;
    public final String dataDir;
    public final CutEffectZipTask zipTask;

    public CutEffectDownloadCallback(CutEffectZipTask zipTask, String resDir, String dataDir) {
        this.zipTask = zipTask;
        this.resDir = resDir;
        this.dataDir = dataDir;
    }

    @Override
    public void onSuccess() {
        AsyncExecutors.getExecutor().execute(new CutEffectUnzipTask(this));
    }

    @Override
    public void onProgress(long current, long total) {
        if (this.zipTask.callback != null) {
            this.zipTask.callback.onProgress(current, total);
        }
    }
}
