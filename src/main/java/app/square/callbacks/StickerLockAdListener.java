/*
 * Keeps the sticker store activity for the ad lock callback but overrides nothing, so it adds no
 * behaviour of its own.
 */
package app.square.callbacks;

import com.video.editor.magic.camera.ui.CSStickerOnlineStoreAcitvity;
import com.video.editor.magic.camera.utils.CSViewLockAd;

public class StickerLockAdListener implements CSViewLockAd.AdLockListener {
    private final CSStickerOnlineStoreAcitvity activity;

    public StickerLockAdListener(CSStickerOnlineStoreAcitvity activity) {
        this.activity = activity;
    }
}
