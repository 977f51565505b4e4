/*
 * Keeps one app open ad loaded through the Google Mobile Ads SDK and tracks which activity is in
 * front. The constructor registers the manager for activity lifecycle callbacks. After that,
 * started and resumed activities are recorded in currentActivity, and the recorded one is cleared
 * when it is destroyed. loadAd sends a portrait app open request only when no fresh ad is held, no
 * request is in flight and the launch_as switch is on. The load callback stores the ad and its
 * load time, and isAdAvailable uses that time to expire ads after four hours.
 * AppOpenContentCallback uses the same fields: it nulls the ad on dismissal and calls loadAd
 * again.
 */
package ads.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import analytics.AdAnalytics;

import java.util.HashMap;

/**
 * Loads app open ads and tracks the current activity.
 */
public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until a load succeeds; AppOpenContentCallback sets it back to null after dismissal so
     * the next loadAd can fetch again.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final String adUnitId;
    public final Application application;
    /**
     * Wall-clock time of the last successful load in milliseconds. For example, an ad loaded at
     * time 0 is available until 14,399,999 ms later and expires at 14,400,000 (four hours).
     */
    public long loadedAtMillis = 0L;
    /**
     * Static, so every manager instance shares it; AppOpenContentCallback sets it true when the ad
     * shows and false when it is dismissed.
     */
    public static boolean isShowing = false;
    public static long lastShownMillis;
    /**
     * Last activity started or resumed; null before any activity starts and after that activity is
     * destroyed.
     */
    public Activity currentActivity;
    /**
     * True from the moment a request is sent until the callback reports success or failure, which
     * blocks duplicate requests.
     */
    public boolean loading;

    /**
     * Constructor.
     */
    public AppOpenAdManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        // Registration is what feeds currentActivity; without it the lifecycle overrides below
        // would never run.
        this.application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Load an ad.
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isAdAvailable()) {
            return;
        }
        if (loading) {
            return;
        }
        // When the launch_as switch is off, no request is made and no analytics event is logged.
        if (!AdConfig.isSwitchOn("launch_as")) {
            return;
        }

        // A new callback is built for each request, so loadCallback refers to the latest request.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            /*
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                loading = false;
                HashMap<String, String> params = new HashMap<>();
                params.put("action", "loaded");
                AdAnalytics.logEvent("app_open_ad", params);
                // The ad and its timestamp are set together so isAdAvailable sees a fresh ad at
                // once.
                appOpenAd = ad;
                loadedAtMillis = System.currentTimeMillis();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                HashMap<String, String> params = new HashMap<>();
                params.put("action", "load_failed");
                AdAnalytics.logEvent("app_open_ad", params);
                // Only the flag is cleared here, so a later loadAd call can retry.
                loading = false;
            }
        };
        // Set before the load call so that a second loadAd arriving before the callback returns
        // early.
        loading = true;
        AdRequest request = new AdRequest.Builder().build();
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "load");
        AdAnalytics.logEvent("app_open_ad", params);
        // The load is asynchronous; its result arrives only through loadCallback.
        AppOpenAd.load(application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // an ad loaded less than four hours ago
        return appOpenAd != null && System.currentTimeMillis() - loadedAtMillis < 14400000L;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the current activity clears the reference when it is destroyed.
        if (currentActivity == activity) {
            // Dropping the reference means code reading currentActivity does not get a destroyed
            // activity.
            currentActivity = null;
        }
    }

}
