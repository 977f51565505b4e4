/*
 * Builds a flat list of StickerItems by listing asset folders under StickerGroupManager.ASSET_DIR.
 * Each file becomes one item that points at its own asset path. STICKERALL adds emoji, heart and
 * faceu in that order, and any other mode leaves the list empty. Callers read items by index.
 */
package app.sticker.lib.manager;

import android.content.Context;

import com.galmerix.libsticker.sticker2.DMStickerModeManager;

import app.sticker.model.StickerGroupManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.nordavia.lib.resource.DMWBRes;

/**
 * The stickers of one sticker mode, from the asset folders the sticker bar uses (STICKER1 emoji,
 * STICKER2 heart, STICKER7 faceu, STICKERALL all of them). ONLINE starts empty; its items are
 * added by the caller.
 */
public class StickerManager {
    public Context context;
    public List<StickerItem> items = new ArrayList<>();

    public StickerManager(Context context, DMStickerModeManager.StickerMode mode) {
        this.context = context;
        if (mode == DMStickerModeManager.StickerMode.STICKER1) {
            addAssets("emoji");
        } else if (mode == DMStickerModeManager.StickerMode.STICKER2) {
            addAssets("heart");
        } else if (mode == DMStickerModeManager.StickerMode.STICKER7) {
            addAssets("faceu");
        } else if (mode == DMStickerModeManager.StickerMode.STICKERALL) {
            addAssets("emoji");
            addAssets("heart");
            addAssets("faceu");
        }
    }

    private void addAssets(String group) {
        String dir = StickerGroupManager.ASSET_DIR + "/" + group;
        try {
            // The order is whatever AssetManager returns; unlike StickerGroupManager, nothing is
            // sorted here. A null or empty listing adds nothing.
            String[] files = context.getAssets().list(dir);
            for (int i = 0; files != null && i < files.length; i++) {
                StickerItem item = new StickerItem();
                item.setContext(context);
                // Numbering restarts per group, giving emoji0, heart0 and so on; under STICKERALL
                // the group prefix keeps the names apart.
                item.setName(group + i);
                item.groupName = group;
                item.setIconFileName(dir + "/" + files[i]);
                item.setIconType(DMWBRes.LocationType.ASSERT);
                item.locationType = DMWBRes.LocationType.ASSERT;
                item.assetPath = dir + "/" + files[i];
                items.add(item);
            }
        } catch (IOException e) {
            // A failing folder is skipped, and items already added from earlier groups stay in the
            // list.
            e.printStackTrace();
        }
    }

    public int getCount() {
        return items.size();
    }

    /**
     * index runs from 0 to getCount()-1; any other value throws IndexOutOfBoundsException.
     */
    public StickerItem getSticker(int index) {
        return items.get(index);
    }

    public DMWBRes getRes(int index) {
        return items.get(index);
    }
}
