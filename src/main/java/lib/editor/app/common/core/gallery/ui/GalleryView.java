package lib.editor.app.common.core.gallery.ui;

import android.net.Uri;

/**
 * The gallery screen as its grid pages see it: the press-and-hold preview and the pick count of
 * an item.
 */
public interface GalleryView {

    void setCoverVisible(Boolean show, Uri uri);

    int countOccurrences(Uri uri);
}
