/*
 * Bitmap-load callback bound to one recycler view holder: the loaded bitmap is set straight onto
 * that holder's thumbnail image view.
 */
package app.square.callback;

import android.graphics.Bitmap;

import com.melralin.libsquare.adapter.MCSquareRecyclerViewAdapter;

import h.b.c.resource.BitmapCallback;

public class ImageLoadCallback implements BitmapCallback {
    public final MCSquareRecyclerViewAdapter.FilterViewHolder holder;

    public ImageLoadCallback(MCSquareRecyclerViewAdapter.FilterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        holder.thumbnail.setImageBitmap(bitmap);
    }
}
