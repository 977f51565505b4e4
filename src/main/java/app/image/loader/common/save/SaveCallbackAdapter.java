package app.image.loader.common.save;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Hands a save result to callback (which may be null) on the main thread, with the file's uri.
 * With scan the new file is also announced to the media scanner, so galleries show it.
 */
public class SaveCallbackAdapter implements SaveCallback {
    public final SaveCallback callback;
    public final boolean scan;
    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SaveCallbackAdapter(SaveCallback callback, boolean scan, Context context, String path) {
        this.callback = callback;
        this.scan = scan;
        this.context = context.getApplicationContext();
    }

    @Override
    public void onSaved(String savedPath, Uri uri) {
        if (scan) {
            MediaScannerConnection.scanFile(context, new String[]{savedPath}, null, null);
        }
        final Uri fileUri = uri != null ? uri : Uri.fromFile(new File(savedPath));
        handler.post(() -> {
            if (callback != null) {
                callback.onSaved(savedPath, fileUri);
            }
        });
    }

    @Override
    public void onFailed(Exception e) {
        handler.post(() -> {
            if (callback != null) {
                callback.onFailed(e);
            }
        });
    }
}
