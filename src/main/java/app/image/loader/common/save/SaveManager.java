package app.image.loader.common.save;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared save request: the bitmap, the file path, the format and who hears the result. A
 * SaveRunnable on the executor writes it.
 */
public class SaveManager {
    public static SaveManager instance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Bitmap bitmap;
    public String path;
    public Bitmap.CompressFormat format;
    public SaveCallback callback;

    public static void ensureInstance() {
        if (instance == null) {
            instance = new SaveManager();
        }
    }
}
