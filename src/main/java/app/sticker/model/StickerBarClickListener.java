/*
 * Click handler for the sticker bar that forwards each click to the main activity's
 * handleStickerBarClick, reached through the bar's listener.
 */
package app.sticker.model;

import android.view.View;

import com.miribex.libuiinstalens.xlbsticker.stickerbar.MCXlbStickerBarView;
import com.video.editor.magic.camera.ui.MCSquareMainActivity;

public class StickerBarClickListener implements View.OnClickListener {
    public final MCXlbStickerBarView   stickerBarView;

    public StickerBarClickListener(MCXlbStickerBarView stickerBarView) {
        this.stickerBarView = stickerBarView;
    }

    public void onClick(View view) {
        // Clicks are ignored while the bar has no listener; any listener set must be a
        // MCSquareMainActivity.StickerBarCallback or the cast throws.
        if (this.stickerBarView.listener != null) {
            ((MCSquareMainActivity.StickerBarCallback) stickerBarView.listener).activity.handleStickerBarClick();
        }
    }
}
