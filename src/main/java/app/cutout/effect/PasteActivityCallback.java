/*
 * Holds the paste activity. ResItemClickListener casts the adapter's listener to this type to
 * update the activity's selection.
 */
package app.cutout.effect;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.BpPasteActivity;

public class PasteActivityCallback implements BpPasteActivity.ItemClickListener {
    public final BpPasteActivity activity;

    public PasteActivityCallback(BpPasteActivity activity) {
        this.activity = activity;
    }
}
