package ads.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AdAnalytics;

import java.util.HashMap;

/**
 * Reports the app open ad's full-screen events and reloads it once dismissed.
 */
public class AppOpenContentCallback extends FullScreenContentCallback {

    public final AppOpenAdManager manager;

    public AppOpenContentCallback(AppOpenAdManager appOpenAdManager) {
        super();
        this.manager = appOpenAdManager;
    }

    /**
     * Called when fullscreen content is dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "dismiss");
        AdAnalytics.logEvent("app_open_ad", params);

        // Set the reference to null so isAdAvailable() returns false.
        manager.appOpenAd = null;
        // isShowing is static, so this clears the flag for every manager.
        AppOpenAdManager.isShowing = false;
        // appOpenAd must be nulled before this call, or isAdAvailable would make loadAd return
        // without loading.
        manager.loadAd();
    }

    /**
     * Called when fullscreen content failed to show.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show leaves appOpenAd and isShowing unchanged, so the same ad remains
        // available.
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "show_failed");
        AdAnalytics.logEvent("app_open_ad", params);
    }

    /**
     * Called when fullscreen content is shown.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "show_success");
        AdAnalytics.logEvent("app_open_ad", params);

        AppOpenAdManager.isShowing = true;
    }
}
