package lib.media.picker.gallery.core.page.model;

import android.net.Uri;

/**
 * The media query of one grid page. reload is false on the page's first query and true after.
 */
public interface GalleryPageModel {

    void queryAll(Uri uri, String[] projection, boolean reload);

    void queryFolder(String uri, String[] projection, String selection, boolean reload);
}
