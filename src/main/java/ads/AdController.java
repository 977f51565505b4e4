/*
 * Sets up app-level ads through a lazily created singleton that configures the shared
 * NativeAdManager from AdUnitIds and decides when the app-open ad held by appOpenAdManager is
 * shown. Callers set application and appOpenAdManager first. initAds passes application to
 * NativeAdManager, and showAppOpenAd does nothing while appOpenAdManager is null. The show path is
 * gated by remote switches and an interval read through AdConfig. It shares lastShownMillis and
 * isShowing with AppOpenAdManager.
 */
package ads;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;

import analytics.AdAnalytics;
import ads.admob.AppOpenAdManager;
import ads.admob.AppOpenContentCallback;
import ads.admob.AdConfig;
import ads.admob.NativeAdManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class AdController {
    public static volatile AdController instance;
    public MutableLiveData<Boolean> isLoadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowingLiveData = new MutableLiveData<>();
    public Application application;
    public AppOpenAdManager appOpenAdManager;

    /**
     * MutableLiveData.setValue must run on the main thread, so the first getInstance call has to
     * come from there.
     */
    public AdController() {
        // 初始化操作
        isShowingLiveData.setValue(false);

    }

    public static AdController getInstance() {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    instance = new AdController();
                }
            }
        }
        return instance;
    }

    /**
     * Copies adUnitIdsC so NativeAdManager gets its own modifiable list, and an empty array leaves
     * its existing list in place. The single-ad unit id is forced to the fixed value on every
     * call. With autoPreload, both the single and the list loads start at once.
     */
    public void initAds(boolean autoPreload) {
        ArrayList<String> unitIds = new ArrayList<>(Arrays.asList(AdUnitIds.adUnitIdsC));
        NativeAdManager.getInstance().context = application;
        if (unitIds.size() >= 1) {
            NativeAdManager.getInstance().adUnitIds = unitIds;
        }
        String currentId = NativeAdManager.getInstance().adUnitId;
        if (currentId == null || !currentId.equals("YOUR_AD_UNIT_ID_NATIVE")) {
            NativeAdManager.getInstance().adUnitId = "YOUR_AD_UNIT_ID_NATIVE";
        }
        if (autoPreload) {
            NativeAdManager.getInstance().preloadSingleAd();
            NativeAdManager.getInstance().preloadListAds();
        }
    }

    public void showAppOpenAd() {
        AppOpenAdManager manager = this.appOpenAdManager;
        if (manager != null) {
            long now = System.currentTimeMillis();
            // isSwitchOn rolls a fresh random number on each call, so a partial launch_as
            // percentage lets only some calls through.
            if (AdConfig.isSwitchOn("launch_as")) {
                long elapsed = now - AppOpenAdManager.lastShownMillis;
                JSONObject config = AdConfig.getAdConfig("adshow_js");
                String intervalText;
                int intervalSec;
                // A missing, empty or non-digit launch_interval_sec means no interval. Example:
                // with the last show 10,000 ms ago and "30", 10,000 < 30,000, so nothing happens.
                if (config != null && (intervalText = config.getString("launch_interval_sec")) != null
                        && intervalText.length() > 0 && intervalText.matches("^\\d+$")) {
                    intervalSec = Integer.parseInt(intervalText);
                } else {
                    intervalSec = 0;
                }
                if (elapsed >= intervalSec * 1000) {
                    HashMap<String, String> events = new HashMap<>();
                    events.put("action", "request_show");
                    AdAnalytics.logEvent("app_open_ad", events);
                    // lastShowTime is stamped before show, so the interval counts from this
                    // attempt. If no ad is showing and none is available, the cached ad is
                    // dropped, the flag is cleared and a new fetch starts.
                    if (!AppOpenAdManager.isShowing && manager.isAdAvailable()) {
                        AppOpenContentCallback callback = new AppOpenContentCallback(manager);
                        AppOpenAdManager.lastShownMillis = now;
                        manager.appOpenAd.setFullScreenContentCallback(callback);
                        manager.appOpenAd.show(manager.currentActivity);
                    } else if (!AppOpenAdManager.isShowing) {
                        manager.appOpenAd = null;
                        AppOpenAdManager.isShowing = false;
                        manager.loadAd();
                    }
                }
            }
        }
    }
}
