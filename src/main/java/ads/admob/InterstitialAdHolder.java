/*
 * Holds one interstitial ad together with its ad unit id and load flags.
 */
package ads.admob;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdHolder {


    public boolean loaded = false;
    public boolean loading = false;
    public String adUnitId;
    public InterstitialAd interstitialAd;

    public InterstitialAdHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Storing a result ends loading, and loaded follows whether the ad is non-null, so passing
     * null records a failed or cleared load.
     */
    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        this.loading = false;
        if (interstitialAd != null) {
            this.loaded = true;
        } else {
            this.loaded = false;
        }
    }
}
