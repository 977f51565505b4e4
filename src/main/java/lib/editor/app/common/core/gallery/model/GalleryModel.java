/*
 * Builds the folder list once in the constructor, then keeps the screen's picked uris, compares
 * their count with the host's maxSelect and tells the host to refresh when one is removed.
 * mediaType 1 means images; any other value means video, both for the MediaStore query and for the
 * permissions asked. The host activity doubles as the GalleryView.
 */
package lib.editor.app.common.core.gallery.model;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prirara.video.editor.effect.gallery.view.MCGalleryActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lib.editor.app.common.core.gallery.ui.GalleryView;

/**
 * Folders and picked uris of the gallery screen. The folders are read once from MediaStore: "all"
 * first, then every directory holding media of the screen's type, newest first. Without the
 * storage permission it asks for it (request code 10) and lists "all" only.
 */
public class GalleryModel {
    public MCGalleryActivity host;
    public GalleryView view;
    public final int mediaType;
    public final List<Uri> selectedUris = new ArrayList<>();
    public final List<String> folders = new ArrayList<>();

    public GalleryModel(MCGalleryActivity host, int mediaType) {
        this.host = host;
        this.view = host;
        this.mediaType = mediaType;
        folders.add("all");
        // Before Android 13 one storage permission covers both media types; from 13 on the
        // permission follows mediaType.
        String permission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_EXTERNAL_STORAGE
                : mediaType == 1 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_MEDIA_VIDEO;
        if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(host, new String[]{permission}, 10);
            // Returning here leaves folders holding only "all"; this object never scans again
            // after the permission is granted.
            return;
        }
        Uri uri = mediaType == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Set<String> dirs = new LinkedHashSet<>();
        // Rows come newest first and the LinkedHashSet keeps first-insertion order, so each
        // directory appears once, placed by its newest file; the cursor is closed by
        // try-with-resources.
        try (Cursor cursor = host.getContentResolver().query(uri, new String[]{"_data"}, null, null, "date_added DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // A path with no slash or only a leading one yields no directory: for "/a.jpg"
                // lastIndexOf is 0, so the row is skipped.
                if (path != null && path.lastIndexOf('/') > 0) {
                    dirs.add(path.substring(0, path.lastIndexOf('/')));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        folders.addAll(dirs);
    }

    public int selectedCount() {
        return selectedUris.size();
    }

    public boolean isFull() {
        // With maxSelect 3, three picked uris make this true.
        return selectedCount() >= host.maxSelect;
    }

    public boolean isLimitReached() {
        return isFull();
    }

    public void removeAt(int position) {
        selectedUris.remove(position);
        host.selectedAdapter.notifyDataSetChanged();
        host.refreshGallery();
        // The next button is hidden once the last pick is removed; nothing in this class shows it
        // again.
        if (selectedUris.isEmpty()) {
            host.nextButton.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the camera permission first (request code 0 for photos, 1 for videos); the screen
     * launches the camera when it is granted.
     */
    public void startCamera() {
        if (ContextCompat.checkSelfPermission(host, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(host, new String[]{Manifest.permission.CAMERA}, mediaType == 1 ? 0 : 1);
        } else if (mediaType == 1) {
            host.launchCamera();
        } else {
            host.launchVideoCapture();
        }
    }

    public void onPause() {
    }
}
