/*
 * The background step after a download finishes. It extracts the zip at resDir into dataDir,
 * removes the downloaded file, and then posts CutEffectSuccessTask to the main thread. The zip is
 * removed only after extraction, and BpCutEffectRes.isContentExits later judges the result by the
 * config.json in dataDir.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res;

import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;
import app.image.loader.util.DensityUtils;

public class CutEffectUnzipTask implements Runnable {

    public final CutEffectDownloadCallback downloadCallback;

    public CutEffectUnzipTask(CutEffectDownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {
        DensityUtils.unzip(this.downloadCallback.resDir, this.downloadCallback.dataDir);
        this.downloadCallback.zipTask.res.deleteUselessFile(this.downloadCallback.resDir);
        AsyncExecutors.MainThreadHandlerHolder instance = AsyncExecutors.MainThreadHandlerHolder.getInstance();
        CutEffectSuccessTask runnable = new CutEffectSuccessTask(this);
        instance.handler.post(runnable);

    }
}
