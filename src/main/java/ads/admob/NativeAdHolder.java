/*
 * Holds one native ad slot: its ad unit id, the loaded NativeAd, its TemplateView and click
 * listener, and the load flags that it reports through the CachedAd interface.
 */
package ads.admob;

import com.google.android.gms.ads.nativead.NativeAd;
import com.prirara.video.editor.effect.libads.admob.TemplateView;

import ads.CachedAd;

public class NativeAdHolder implements CachedAd {

    public boolean loaded = false;
    public boolean loading = false;
    public String adUnitId;
    public NativeAd nativeAd;
    public NativeAdClickListener clickListener;
    /**
     * Set by NativeAdManager.inflateAdView; click handlers use this view's parent to take the ad
     * off the screen.
     */
    public TemplateView adView;

    public NativeAdHolder(String adUnitId, NativeAd nativeAd) {
        this.adUnitId = adUnitId;
        this.nativeAd = null;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * Returns the same flag as isLoaded.
     */
    public boolean hasLoadedAd() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        this.loading = false;
    }

    /**
     * As with setLoaded, each setter clears the other flag, so after either setter call loaded and
     * loading are never both true.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        this.loaded = false;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    public void setOnAdClickListener(NativeAdClickListener listener) {
        clickListener = listener;
    }

    /**
     * Listener for Ad click
     */
    public interface NativeAdClickListener {
        /**
         * Triggered when Ad is clicked
         */
        void onAdClicked();
    }
}
