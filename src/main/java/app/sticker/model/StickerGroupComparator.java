/*
 * Orders sticker groups by their index field, ascending, for raw-typed sorts; both arguments must
 * be MCStickerGroup instances.
 */
package app.sticker.model;

import com.miribex.libuiinstalens.xlbsticker.stickerbar.MCStickerGroup;

import java.util.Comparator;

public class StickerGroupComparator implements Comparator {
    public StickerGroupComparator(StickerGroupManager manager) {
    }

    public int compare(Object lhs, Object rhs) {
        MCStickerGroup tmpSticker1 = (MCStickerGroup) lhs;
        MCStickerGroup tmpSticker2 = (MCStickerGroup) rhs;
        int tmpIndex1 = tmpSticker1.index;
        int tmpIndex2 = tmpSticker2.index;
        // Compares instead of subtracting, so index 2 against 5 gives -1 and extreme values cannot
        // overflow.
        return tmpIndex1 == tmpIndex2 ? 0 : tmpIndex1 > tmpIndex2 ? 1 : -1;
    }
}
