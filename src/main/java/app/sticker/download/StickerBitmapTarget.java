package app.sticker.download;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.adview.h_2;
import com.miribex.libuiinstalens.xlbsticker.onlinestore.MCOnlineStoreListAdapter;
import com.miribex.libuiinstalens.xlbsticker.onlinestore.resource.MCMaterialRes;

import d.e.a.o.i.g_2;

/**
 * Image target for one store row. It shows the loaded icon and passes it to h_2.a.X with the
 * material's icon file name.
 */
public class StickerBitmapTarget extends g_2 {
    public final MCOnlineStoreListAdapter.ItemViewHolder adapterHolder;
    public final MCMaterialRes res;

    public StickerBitmapTarget(MCOnlineStoreListAdapter.ItemViewHolder adapterholderTag,
                               MCMaterialRes material) {
        adapterHolder = adapterholderTag;
        res = material;
    }

    @Override
    public void b(@NonNull Object resource,
                  @Nullable d.e.a.o.j.b transition) {
        final Bitmap _icon = (Bitmap) resource;
        // Locks on the row's ImageView, so setting the bitmap and the X call do not interleave
        // with other code that locks the same view.
        synchronized (adapterHolder.image) {
            adapterHolder.image.setImageBitmap(_icon);
            h_2.a.X(_icon, res.getIconFileName());
        }
    }
}
