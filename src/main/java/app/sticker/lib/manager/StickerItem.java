package app.sticker.lib.manager;

import org.nordavia.lib.resource.DMWBImageRes;

/** A sticker of a StickerManager; as a downloaded group it also tells its sticker count and icon prefix. */
public class StickerItem extends DMWBImageRes {
    public int flag;
    public String groupName;
    public int stickerCount;
    public String iconPrefix;
}
