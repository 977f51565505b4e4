/*
 * Reacts to a tap on a gallery item of a PictureMultiCuttingActivity. It reaches the activity
 * through the adapter's d_4 listener and moves the activity's S and T to the tapped position,
 * unless the item is a video or is already at S.
 */
package app.crop3;

import android.view.View;

import com.yalantis.ucrop.PicturePhotoGalleryAdapter;

import app.image.util.ImageUtils;

public class GalleryItemClickListener implements View.OnClickListener {
    public final PicturePhotoGalleryAdapter adapter;
    public final PicturePhotoGalleryAdapter.ViewHolder holder;

    public GalleryItemClickListener(PicturePhotoGalleryAdapter picturePhotoGalleryAdapter, PicturePhotoGalleryAdapter.ViewHolder holder) {
        this.adapter = picturePhotoGalleryAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored.
        PicturePhotoGalleryAdapter.a listener = adapter.d_4;
        if (listener != null) {
            int position = holder.getAdapterPosition();
            // The listener must be a PhotoGalleryListener, or this cast throws a
            // ClassCastException.
            PhotoGalleryListener galleryListener = (PhotoGalleryListener) listener;
            String meme = galleryListener.activity.Q.get(position).k;
            if (!ImageUtils.isVideoMime(meme)) {
                // Tapping the item already at S does nothing, so q() and o() do not run again.
                if (galleryListener.activity.S != position) {
                    // q() runs while S still holds the old position; o() runs only after S and T
                    // both hold the new one, so this order must stay.
                    galleryListener.activity.q();
                    galleryListener.activity.S = position;
                    galleryListener.activity.T = position;
                    galleryListener.activity.o();
                }
            }
        }
    }
}
