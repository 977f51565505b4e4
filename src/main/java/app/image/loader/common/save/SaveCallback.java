package app.image.loader.common.save;

import android.net.Uri;

/**
 * Hears how a bitmap save ended: the file path and its uri, or the failure.
 */
public interface SaveCallback {
    void onSaved(String path, Uri uri);

    void onFailed(Exception e);
}
