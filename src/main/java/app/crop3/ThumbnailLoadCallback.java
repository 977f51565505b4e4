/*
 * Fills a gallery ViewHolder's image view once a thumbnail load finishes. On success it shows the
 * loaded bitmap, and on failure it shows a color resource instead, so the view never keeps a
 * failed load blank.
 */
package app.crop3;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.PicturePhotoGalleryAdapter;
import com.yalantis.ucrop.R;

import app.crop3.callback.ImageLoadCallback;
import app.crop3.model.ImageExifInfo;

public class ThumbnailLoadCallback implements ImageLoadCallback {
    public final PicturePhotoGalleryAdapter.ViewHolder holder;

    public ThumbnailLoadCallback(PicturePhotoGalleryAdapter picturePhotoGalleryAdapter, PicturePhotoGalleryAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(@NonNull Bitmap bitmap, @NonNull ImageExifInfo exifImageInfo, @NonNull String imageInputPath, @Nullable String imageOutputPath) {
        ImageView iv = holder.a;
        if (iv != null) {
            // The bitmap is set only when both the view and the bitmap are present; otherwise the
            // view keeps what it had.
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        ImageView iv = holder.a;
        if (iv != null) {
            // The failure's exception is not used; only the placeholder color is shown.
            iv.setImageResource(R.color.ucrop_color_ba3);
        }
    }
}
