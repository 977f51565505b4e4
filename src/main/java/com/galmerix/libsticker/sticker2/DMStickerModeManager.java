package com.galmerix.libsticker.sticker2;

/** The sticker sets of the sticker pages: all, emoji, heart, Face U, and a downloaded one. */
public class DMStickerModeManager {
    public enum StickerMode {
        STICKERALL, STICKER1, STICKER2, STICKER7, ONLINE
    }
}
