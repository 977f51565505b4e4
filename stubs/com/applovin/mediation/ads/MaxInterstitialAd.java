// Stand-in for AppLovin MAX (not served): an interstitial that never fills, so it is never ready.
package com.applovin.mediation.ads;

public class MaxInterstitialAd {
    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
