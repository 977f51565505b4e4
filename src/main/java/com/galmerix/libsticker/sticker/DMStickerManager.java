package com.galmerix.libsticker.sticker;

import android.content.Context;

import com.miribex.libuiinstalens.xlbsticker.stickerbar.MCStickerGroup;

import app.sticker.model.StickerGroupManager;

import java.util.ArrayList;
import java.util.List;

import org.nordavia.lib.resource.DMWBImageRes;

/** The stickers of one tab of the sticker chooser: the sticker group at the tab's place. */
public class DMStickerManager {
    public enum EStickerType {
        STICKER1, STICKER2, STICKER3, STICKER4, STICKER5, STICKER6
    }

    public List<DMWBImageRes> resList = new ArrayList<>();

    public DMStickerManager(Context context, EStickerType type) {
        List<MCStickerGroup> groups = new StickerGroupManager(context).getGroups();
        if (type.ordinal() < groups.size()) {
            resList.addAll(groups.get(type.ordinal()).stickers);
        }
    }
}
