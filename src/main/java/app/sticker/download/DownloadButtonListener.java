/*
 * Forwards a tap on the download view's button to MCOnlineStoreActivity.onDownloadViewButtonClick
 * with the activity held by the view's item click listener, doing nothing while that listener is
 * null.
 */
package app.sticker.download;

import android.view.View;

import com.miribex.libuiinstalens.xlbsticker.onlinestore.MCOnlineStoreActivity;
import com.miribex.libuiinstalens.xlbsticker.onlinestore.MCOnlineStoreDownLoadView;

public class DownloadButtonListener implements View.OnClickListener {
    public final MCOnlineStoreDownLoadView view;

    public DownloadButtonListener(MCOnlineStoreDownLoadView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        MCOnlineStoreDownLoadView.DownLoadViewItemClickListener itemClickListener = view.itemClickListener;
        if (itemClickListener != null) {
            // The cast requires the view's listener to be a StoreItemClickListener.
            MCOnlineStoreActivity.onDownloadViewButtonClick(
                    ((MCOnlineStoreActivity.StoreItemClickListener) itemClickListener).activity);
        }
    }
}
