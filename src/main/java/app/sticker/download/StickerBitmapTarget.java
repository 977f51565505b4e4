package app.sticker.download;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miribex.libuiinstalens.xlbsticker.onlinestore.MCOnlineStoreListAdapter;
import com.miribex.libuiinstalens.xlbsticker.onlinestore.resource.MCMaterialRes;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image target for one store row. It shows the loaded icon and saves it under the
 * material's icon file name.
 */
public class StickerBitmapTarget extends CustomTarget<Bitmap> {
    public final MCOnlineStoreListAdapter.ItemViewHolder adapterHolder;
    public final MCMaterialRes res;

    public StickerBitmapTarget(MCOnlineStoreListAdapter.ItemViewHolder adapterholderTag,
                               MCMaterialRes material) {
        adapterHolder = adapterholderTag;
        res = material;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource,
                  @Nullable Transition<? super Bitmap> transition) {
        final Bitmap _icon = resource;
        // Locks on the row's ImageView, so setting and saving the bitmap do not interleave
        // with other code that locks the same view.
        synchronized (adapterHolder.image) {
            adapterHolder.image.setImageBitmap(_icon);
            com.blankj.utilcode.util.ImageUtils.save(_icon, res.getIconFileName(), Bitmap.CompressFormat.PNG);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
