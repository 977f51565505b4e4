/*
 * Opens the system share chooser with a plain-text message. The message ends with this app's
 * package name, so the shared link points at this app's own listing.
 */
package app.square.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.video.editor.magic.camera.ui.SetingActivity;

public class ShareClickListener implements View.OnClickListener {
    private final SetingActivity activity;

    public ShareClickListener(SetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Built with the settings activity as context; the package name comes from that context.
        SetingActivity context = activity;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT",
                new StringBuilder("Hey check out my app at: https://play.google.com/store/apps/details?id=")
                        .append(context.getPackageName())
                        .toString());
        intent.setType("text/plain");
        try {
            // When no app can take the share, ActivityNotFoundException is caught and only logged,
            // so the click has no visible effect.
            context.startActivity(Intent.createChooser(intent, "Share with"));
        } catch (ActivityNotFoundException e2) {
            e2.printStackTrace();
        }
    }
}
