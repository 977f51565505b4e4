/*
 * Builds an ACTION_SENDTO intent with a bare mailto: uri so only e-mail apps match, sets the
 * subject to the app name followed by the package name in brackets, and starts it through a
 * chooser.
 */
package lib.editor.app.main.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.ui.SetingActivity;

/**
 * Contact row of the settings: opens a new e-mail about the app (the user fills in the address).
 */
public class ContactClickListener implements View.OnClickListener {
    private final SetingActivity activity;

    public ContactClickListener(SetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " (" + activity.getPackageName() + ")");
        // If no activity can take the chooser, ActivityNotFoundException is caught and printed,
        // and the click does nothing visible.
        try {
            activity.startActivity(Intent.createChooser(intent, "Contact us"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
