package com.video.editor.magic.camera.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.miribex.libuiinstalens.xlbsticker.onlinestore.MCOnlineStoreActivity;
import com.video.editor.magic.camera.utils.CSViewLockAd;

import app.square.callbacks.StickerLockAdListener;

import org.nordavia.lib.resource.DMWBRes;

/**
 * Store screen that routes onDownloadProgress() and onDownloadStarted() calls to a CSViewLockAd.
 */
public class CSStickerOnlineStoreAcitvity extends MCOnlineStoreActivity {

    public CSViewLockAd lockAd;

    /**
     * The null check covers calls that arrive before onCreate builds lockAd.
     */
    @Override
    public void onDownloadProgress(int progress) {

        if (lockAd != null)
            lockAd.setProgress(progress);
    }

    /**
     * super.onDownloadStarted is not called, so only lockAd receives the resource.
     */
    @Override
    public void onDownloadStarted(String type, DMWBRes dmwbRes) {


        if (lockAd != null)
            lockAd.show(dmwbRes);
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        showLockAd = false;

        // Built after super.onCreate, so the inherited field rootView is read once base setup has run.
        lockAd = new CSViewLockAd(this, rootView);
        lockAd.setOnLockAdNativeItemListener(new StickerLockAdListener(this));


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
