/*
 * Runs on the main-thread handler once unzipping is done and calls the caller's onSuccess, which
 * it reaches through the unzip task, the download callback and the zip task, and only when that
 * callback is non-null.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res;

public class CutEffectSuccessTask implements Runnable {

    public final CutEffectUnzipTask unzipTask;

    public CutEffectSuccessTask(CutEffectUnzipTask unzipTask) {
        this.unzipTask = unzipTask;
    }

    @Override
    public void run() {
        if (this.unzipTask.downloadCallback.zipTask.callback != null) {
            this.unzipTask.downloadCallback.zipTask.callback.onSuccess();
        }
    }
}
