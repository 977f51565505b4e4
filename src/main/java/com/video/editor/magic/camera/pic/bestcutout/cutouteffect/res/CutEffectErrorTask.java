/*
 * Posted to the main-thread handler when CutEffectZipTask throws while starting a download. It
 * reports onError if the caller supplied a callback.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res;

public class CutEffectErrorTask implements Runnable {

    public final CutEffectZipTask zipTask;

    public CutEffectErrorTask(CutEffectZipTask zipTask) {
        this.zipTask = zipTask;
    }

    @Override
    public void run() {
        if (this.zipTask.callback != null) {
            this.zipTask.callback.onError();
        }
    }
}
