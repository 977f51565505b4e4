/*
 * Holds the ad unit id, view, click listener and load flags for one banner slot. Each setter
 * clears the other flag, so after a setter call loaded and loading are never both true.
 */
package ads.admob;

import com.google.android.gms.ads.AdView;

public class BannerAdHolder {

    public boolean loaded = false;
    public boolean loading = false;
    public String adUnitId;
    public AdView adView;
    public BannerAdClickListener clickListener;

    public BannerAdHolder(String adUnitId, AdView adView) {
        this.adUnitId = adUnitId;
        this.adView = null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Recording a result, either way, ends loading.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        this.loading = false;
    }

    /**
     * Starting a load discards any earlier loaded state.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        this.loaded = false;
    }

    public void setOnAdClickListener(BannerAdClickListener listener) {
        clickListener = listener;
    }

    /**
     * Listener for Ad click
     */
    public interface BannerAdClickListener {
        /**
         * Triggered when Ad is clicked
         */
        void onAdClicked();
    }
}
