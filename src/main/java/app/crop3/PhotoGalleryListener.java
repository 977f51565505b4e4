/*
 * Wraps a PictureMultiCuttingActivity as the adapter's a listener, so that
 * GalleryItemClickListener can cast to it and reach the activity's state.
 */
package app.crop3;

import com.yalantis.ucrop.PictureMultiCuttingActivity;
import com.yalantis.ucrop.PicturePhotoGalleryAdapter;

public class PhotoGalleryListener implements PicturePhotoGalleryAdapter.a {
    public final PictureMultiCuttingActivity activity;

    public PhotoGalleryListener(PictureMultiCuttingActivity activity) {
        this.activity = activity;
    }
}
