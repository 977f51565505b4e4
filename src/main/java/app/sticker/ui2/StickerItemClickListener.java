/*
 * Turns a tap on a grid cell into the DMWBImageRes at that position in the current adapter's
 * resList and passes it to chooseListener.onStickerChosen.
 */
package app.sticker.ui2;

import android.view.View;
import android.widget.AdapterView;

import com.galmerix.libsticker.DMStickerLibChooseView;

import org.nordavia.lib.resource.DMWBImageRes;

public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final DMStickerLibChooseView chooser;

    public StickerItemClickListener(DMStickerLibChooseView chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The lookup runs before the listener check, so stickerAdapter must be set and hold at
        // least position + 1 entries.
        DMWBImageRes stickRes = chooser.stickerAdapter.resList.get(position);
        if (chooser.chooseListener != null) {
            chooser.chooseListener.onStickerChosen(stickRes);
        }
    }
}
