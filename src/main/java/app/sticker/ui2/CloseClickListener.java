/*
 * Forwards a click to the chooser's chooseListener as onClose(); when no listener is set, the
 * click is ignored.
 */
package app.sticker.ui2;

import android.view.View;

import com.galmerix.libsticker.DMStickerLibChooseView;

public class CloseClickListener implements View.OnClickListener {
    public final DMStickerLibChooseView chooser;

    public CloseClickListener(DMStickerLibChooseView chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        if (chooser.chooseListener != null) {
            chooser.chooseListener.onClose();
        }
    }
}
