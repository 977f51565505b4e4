package app.video.editor.main.camera.effect.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.video.editor.magic.camera.effectnew.ui.EffectShareActivity;

/**
 * Opens the scanned video of the share screen in a video player.
 */
public class ShareScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final EffectShareActivity activity;

    public ShareScanCompletedListener(EffectShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (uri == null) {
            return;
        }
        // The scanner calls back on its own thread.
        activity.runOnUiThread(() -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "video/*");
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
