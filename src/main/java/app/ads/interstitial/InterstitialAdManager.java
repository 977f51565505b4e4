/*
 * Holds a static instance slot, a MaxInterstitialAd and an AdClosedListener callback, with no
 * logic of its own.
 */
package app.ads.interstitial;

import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public MaxInterstitialAd interstitialAd;
    public AdClosedListener closeListener;

    public interface AdClosedListener {
        void onAdClosed();
    }
}
