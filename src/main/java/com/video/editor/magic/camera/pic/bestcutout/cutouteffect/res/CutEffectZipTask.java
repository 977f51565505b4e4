/*
 * Starts fetching one resource's zip, and runs on the background executor from
 * BpCutEffectRes.save. When zipUrl is empty it returns without calling anything. Otherwise it
 * builds the download target and the extraction folder, wraps both in a CutEffectDownloadCallback
 * that chains to unzipping, and starts either an online or an asset download.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res;

import android.content.Context;
import android.text.TextUtils;

import app.cutout.effect.CutoutEffectManager;
import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;
import app.cutout.effect.lib.base.core.common.shared.task.Downloader;

public class CutEffectZipTask implements Runnable {

    public final BpCutEffectRes res;
    public final Context context;
    public final BpCutEffectRes.CutEffectResultCallback callback;
    public final Downloader downloader;

    public CutEffectZipTask(BpCutEffectRes res, Context context, BpCutEffectRes.CutEffectResultCallback callback, Downloader downloader) {
        this.res = res;
        this.context = context;
        this.callback = callback;
        this.downloader = downloader;
    }

    @Override
    public void run() {

        if (!TextUtils.isEmpty(res.getZipUrl())) {
            try {
                String externalDir = CutoutEffectManager.baseDir + context.getPackageName() + "/cuteffect/" + res.getResName();
                // For a resName of "glow" this gives ".../cuteffect/glow" as the zip target and
                // ".../cuteffect/glow_data/" for extraction, the same folder isContentExits
                // checks.
                String dir = CutoutEffectManager.baseDir + context.getPackageName() + "/cuteffect/" + res.getResName() + "_data/";
                CutEffectDownloadCallback callback2 = new CutEffectDownloadCallback(this, externalDir, dir);
                // Any resType other than ONLINE, including null, goes to the asset branch.
                if (res.resType == BpWBEffectResType.ONLINE) {
                    downloader.downloadOnline(res.getZipUrl(), externalDir, callback2);
                } else {
                    downloader.downloadFromAssets(context, res.getZipUrl(), externalDir, callback2);
                }
            } catch (Exception exception) {
                // An exception while building paths or starting the download is reported through
                // CutEffectErrorTask, so onError runs on the main thread.
                AsyncExecutors.MainThreadHandlerHolder instance = AsyncExecutors.MainThreadHandlerHolder.getInstance();
                CutEffectErrorTask runnable = new CutEffectErrorTask(this);
                instance.handler.post(runnable);
            }
        }
    }
}
