/*
 * Stores the primary unit's load result on owner.primaryAd, or null on failure. The field is read
 * when the callback fires, so the result lands on whichever holder is there then. Slot loads use
 * loadAdAt's own callback instead.
 */
package ads.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager owner;

    public InterstitialLoadCallback(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        this.owner.primaryAd.setInterstitialAd(null);
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitial) {
        this.owner.primaryAd.setInterstitialAd(interstitial);
    }
}
