/*
 * Switches the chooser's grid to the STICKER4 set when its tab is tapped. It updates the tab
 * images, disposes of the old adapter and installs a new StickerAdapter backed by a fresh STICKER4
 * DMStickerManager.
 */
package app.sticker.ui2;

import android.view.View;

import com.galmerix.libsticker.DMStickerLibChooseView;
import com.galmerix.libsticker.R;
import com.galmerix.libsticker.sticker.DMStickerManager;

import app.sticker.ui2.adapter.StickerAdapter;

public class Sticker4ClickListener implements View.OnClickListener {

    public final DMStickerLibChooseView chooser;

    public Sticker4ClickListener(DMStickerLibChooseView chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        // A repeat tap on the STICKER4 tab returns at once and keeps the existing adapter.
        if (chooser.stickerType == DMStickerManager.EStickerType.STICKER4) {
            return;
        } else {
            DMStickerLibChooseView.setEmojiImages(chooser);
            chooser.emojiFour.setImageResource(R.drawable.dm_emoji_four_select);

            // The grid is detached before dispose() so it never shows a disposed adapter; when
            // stickerAdapter is still null, nothing is disposed.
            chooser.stickerGrid.setAdapter(null);
            if (chooser.stickerAdapter != null) {
                chooser.stickerAdapter.dispose();
            }
            chooser.stickerAdapter = null;

            DMStickerManager stickerManager = new DMStickerManager(chooser.getContext(), DMStickerManager.EStickerType.STICKER4);
            // Recording the type here makes the next tap on this tab hit the early return.
            chooser.stickerType = DMStickerManager.EStickerType.STICKER4;
            chooser.stickerAdapter = new StickerAdapter();
            chooser.stickerAdapter.setContext(chooser.getContext());
            chooser.stickerAdapter.setStickerManager(stickerManager);
            chooser.stickerGrid.setAdapter(chooser.stickerAdapter);
        }
    }
}
