/*
 * Serves as the settings list adapter's ItemListener, holding the settings activity it was created
 * for.
 */
package app.sticker.ui;

import com.miribex.libuiinstalens.xlbsticker.stickersetting.MCStickerSettingActivity;
import com.miribex.libuiinstalens.xlbsticker.stickersetting.MCStickerSettingListAdapter;

public class StickerSettingAdapterListener implements MCStickerSettingListAdapter.ItemListener {
    public final MCStickerSettingActivity activity;

    public StickerSettingAdapterListener(MCStickerSettingActivity settingActivity) {
        // Kept so item events handled here can reach the owning settings activity.
        this.activity = settingActivity;
    }
}
