/*
 * Handles a tap on a store item: a material whose "1.data" content exists is reported to the
 * activity as selected, otherwise a download is started and the activity is told it began.
 */
package app.sticker.download;

import android.view.View;

import com.miribex.libuiinstalens.xlbsticker.onlinestore.MCOnlineStoreActivity;
import com.miribex.libuiinstalens.xlbsticker.onlinestore.MCOnlineStoreDownLoadView;

public class MaterialClickListener implements View.OnClickListener {

    public final MCOnlineStoreDownLoadView view;

    public MaterialClickListener(MCOnlineStoreDownLoadView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!this.view.material.isContentExist("1.data")) {
            if (this.view.itemClickListener != null) {
                // The view's enabled flag marks a running download; setting it before starting
                // means repeated taps only re-notify the activity, and it is cleared by
                // DownloadTask on success and by the observer on failure.
                if (!this.view.material.isContentExist("1.data") && !this.view.enabled) {
                    this.view.enabled = true;
                    DownloadObserverImpl observer = new DownloadObserverImpl(this.view);
                    this.view.material.downloadFileOnlineRes(this.view.context, observer);
                }
                ((MCOnlineStoreActivity.StoreItemClickListener) this.view.itemClickListener)
                        .activity.onMaterialDownloadStart(this.view.material.getName(), this.view.material);
            }
        } else {
            ((MCOnlineStoreActivity.StoreItemClickListener) this.view.itemClickListener)
                    .activity.onMaterialSelected(this.view.material.getName(), this.view.material);
        }
    }
}
