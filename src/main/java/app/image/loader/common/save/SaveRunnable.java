package app.image.loader.common.save;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the manager's bitmap to its path (JPEG when no format is set) and reports to its
 * callback.
 */
public class SaveRunnable implements Runnable {
    public final Bitmap bitmap;
    public final String path;
    public final Bitmap.CompressFormat format;
    public final SaveCallback callback;

    public SaveRunnable(SaveManager manager) {
        // Read now: the shared manager may take the next request before this one runs.
        bitmap = manager.bitmap;
        path = manager.path;
        format = manager.format == null ? Bitmap.CompressFormat.JPEG : manager.format;
        callback = manager.callback;
    }

    @Override
    public void run() {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                throw new IOException("compress failed: " + path);
            }
        } catch (Exception e) {
            callback.onFailed(e);
            return;
        }
        callback.onSaved(path, null);
    }
}
