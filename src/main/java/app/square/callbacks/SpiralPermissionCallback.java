/*
 * Permission callback for the Spiral entry. When permission is granted, it opens the gallery for a
 * single picture with the people tip hidden. An intent for MCFxSquareMainActivity is attached as
 * the next screen to open. A denial does nothing.
 */
package app.square.callbacks;

import android.content.Intent;

import com.blankj.utilcode.util.PermissionUtils;
import com.prirara.video.editor.effect.gallery.view.MCGalleryActivity;
import com.video.editor.magic.camera.ui.HomeFragment;
import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

public class SpiralPermissionCallback implements PermissionUtils.SimpleCallback {
    private final HomeFragment fragment;

    public SpiralPermissionCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        // If the fragment has lost its context, nothing is launched and the style name stays as it
        // was.
        if (this.fragment.getContext() != null) {
            Intent intent = new Intent(this.fragment.getContext(), MCFxSquareMainActivity.class);
            Intent intent2 = new Intent(this.fragment.getContext(), MCGalleryActivity.class);
            intent2.putExtra("max_select_pic_number_key", 1);
            intent2.putExtra("show_people_tip_key", false);
            intent2.putExtra("next_activity_intent", intent);
            // Recorded in the shared home data before the gallery starts, so "Spiral" is already
            // set by then.
            this.fragment.homeData.styleName = "Spiral";
            this.fragment.startActivity(intent2);
        }
    }

    @Override
    public void onDenied() {
    }
}
