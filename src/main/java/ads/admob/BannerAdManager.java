/*
 * Loads AdMob banners along two paths and places one into a container on request. loadSingleBanner
 * fetches an adaptive banner for adUnitId, and its BannerListener stores it in loadedBanner.
 * loadBannerList walks adUnitIds in order through loadBannerAt, moving on after a failure or
 * timeout; the first success becomes listBanner. showBanner prefers loadedBanner, then listBanner,
 * and refills the path it used. The loaded, failed and timedOut flags and the timeouts on handler
 * are shared by every step of the list path.
 */
package ads.admob;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ads.CounterUtil;

import analytics.AdAnalytics;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BannerAdManager {
    public static BannerAdManager instance;

    public Context context;
    public String adUnitId = "";
    public List<String> adUnitIds;
    /**
     * Handler() binds to the creating thread's Looper, so getInstance must first run on a Looper
     * thread, normally the main one, which the LiveData setValue calls also require.
     */
    public Handler handler = new Handler();
    public boolean loaded;
    public boolean failed;
    public boolean timedOut;
    public Runnable timeoutRunnable;
    public MutableLiveData<Boolean> loadedLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> clickedLiveData = new MutableLiveData<>();
    public BannerAdHolder loadedBanner;
    public BannerAdHolder listBanner;
    public String adLocation = "ad_all";
    /**
     * Seconds each list step may stay silent before the next id is tried.
     */
    public int timeoutSec = 30;


    public BannerAdManager() {
        handler = new Handler();
        clickedLiveData.setValue(false);
    }

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }

        return instance;
    }

    /**
     * Each step re-rolls banner_as, so a partial percentage can stop the walk midway. A ready list
     * banner (loaded) blocks new walks until showBanner or a click clears it.
     */
    public void loadBannerAt(final int index) {
        if (!AdConfig.isSwitchOn("banner_as")) {
            return;
        }
        if (loaded) {
            return;
        }

        loaded = false;
        failed = false;
        timedOut = false;
        if (adUnitIds == null) {
            return;
        }

        if (index >= adUnitIds.size()) {
            return;
        }
        // A new walk clears every pending callback on handler, dropping timeouts left from an
        // earlier walk.
        if (index == 0) handler.removeCallbacksAndMessages(null);

        final String loc = "adlist_" + index;
        // This per-step flag is shared by the step's listener and its timeout, so a late failure
        // does not start a second chain after the timeout has already moved on.
        final boolean[] stepTimedOut = {false};

        String adid = adUnitIds.get(index);
        final BannerAdHolder bh = new BannerAdHolder(adid, null);
        AdView adView = new AdView(context);

        bh.setLoading(true);
        adView.setAdUnitId(bh.adUnitId);
        adView.setAdSize(AdSize.BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Skips a repeat load event for the view the holder already holds.
                if (bh.adView == adView) {
                    return;
                }
                if (bh.adView != null) {
                    if (bh.adView.getParent() != null) {
                        ((ViewGroup) bh.adView.getParent()).removeAllViews();
                    }

                    bh.adView.destroy();
                }
                loaded = true;
                bh.adView = adView;
                bh.setLoaded(true);

                Date now = new Date();
                long current = now.getTime();
                // A step that already timed out can still arrive here. It then becomes listBanner,
                // and clearing handler also removes the later step's pending timeout.
                listBanner = bh;
                loadedLiveData.setValue(true);
                handler.removeCallbacksAndMessages(null);
                CounterUtil.track("Admob_banner_view", loc + "_Loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                if (bh.adView != null) {
                    if (bh.adView.getParent() != null) {
                        ((ViewGroup) bh.adView.getParent()).removeAllViews();
                    }

                    bh.adView.destroy();
                }
                bh.setLoaded(false);
                bh.adView = null;
                // Only a step still within its time advances the walk; after a timeout, the next
                // id is already loading.
                if (!stepTimedOut[0]) {
                    handler.removeCallbacksAndMessages(null);
                    loaded = false;
                    failed = true;
                    loadBannerAt(index + 1);
                }
                CounterUtil.track("Admob_banner_view", loc + "_onAdFailedToLoad:   " + bh.adUnitId + "------" + adError.getMessage());
            }

            @Override
            public void onAdOpened() {
                // A click uses up the banner: loaded is cleared so a later loadBannerList can
                // start a fresh walk, and the view is destroyed.
                loaded = false;
                bh.setLoaded(false);
                if (bh.adView != null) {
                    if (bh.adView.getParent() != null) {
                        ((ViewGroup) bh.adView.getParent()).removeAllViews();
                    }

                    bh.adView.destroy();
                }
                CounterUtil.track("Admob_banner_view", loc + "_onAdClicked");
                clickedLiveData.setValue(true);
                if (bh.clickListener != null) {
                    bh.clickListener.onAdClicked();
                }
            }
        });
        adView.loadAd(adRequest);

        // Example with three ids: id 0 stays silent for 30 s, so this moves to id 1. Id 1 fails,
        // and its listener moves to id 2. Id 2 loads and becomes listBanner.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (loaded || failed) {
                    return;
                }
                loaded = false;

                timedOut = true;
                stepTimedOut[0] = true;
                loadBannerAt(index + 1);
            }
        };
        handler.postDelayed(timeoutRunnable, this.timeoutSec * 1000);
    }

    public final void loadSingleBanner() {
        if (!AdConfig.isSwitchOn("banner_as")) {
            return;
        }
        if (loadedBanner != null) {
            return;
        }
        // A length of five or less, including the empty default, means no usable id, so nothing
        // loads.
        if (adUnitId == null || adUnitId.length() <= 5) {
            return;
        }

        final BannerAdHolder bh = new BannerAdHolder(adUnitId, null);
        if (bh.equals(null)) {
            adLocation = "adList";
        }
        CounterUtil.track("Admob_banner_view", adLocation + ":   " + bh.adUnitId);

        new Date();
        if ((bh.loading)
                || bh.isLoaded()
        ) {
            return;
        }

        bh.setLoading(true);
        AdView adView = new AdView(this.context);

        bh.setLoading(true);
        adView.setAdUnitId(bh.adUnitId);

        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthPixels));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new BannerListener(this, bh, adView));
        adView.loadAd(adRequest);

    }

    public final void loadBannerList() {
        if (!AdConfig.isSwitchOn("banner_as")) {
            return;
        }

        if (adUnitIds != null && adUnitIds.size() > 0) {
            loadBannerAt(0);
        }
    }

    /**
     * Returns true only when a ready banner was moved into adBanner. Removing all views from the
     * old parent detaches the banner but also removes any siblings there.
     */
    public boolean showBanner(ViewGroup adBanner, String loc, boolean preload) {
        CounterUtil.track("Admob_banner_view", "show");
        if (loadedBanner != null && loadedBanner.adView != null && loadedBanner.isLoaded()) {
            HashMap<String, String> events = new HashMap<String, String>();
            events.put("adshowloc", loc + "_adall");
            AdAnalytics.logEvent("adshowloc", events);
            View adView = loadedBanner.adView;
            ViewParent vp = adView.getParent();
            if (vp != null) {
                ((ViewGroup) vp).removeAllViews();
            }
            adBanner.removeAllViews();
            adBanner.addView(adView);
            // Uses up the single banner and starts loading its replacement at once.
            loadedBanner.setLoaded(false);
            loadedBanner = null;
            loadSingleBanner();
            CounterUtil.track("Admob_banner_view", "show all");

            return true;
        } else if (listBanner != null && listBanner.adView != null && listBanner.isLoaded()) {
            View adView = listBanner.adView;
            ViewParent vp = adView.getParent();
            if (vp != null) {
                ((ViewGroup) vp).removeAllViews();
            }
            adBanner.removeAllViews();
            adBanner.addView(adView);
            HashMap<String, String> events = new HashMap<String, String>();
            events.put("adshowloc", loc + "_adlist");
            AdAnalytics.logEvent("adshowloc", events);
            CounterUtil.track("Admob_banner_view", "show list");

            // Clearing loaded lets loadBannerList begin a new walk from index 0.
            loaded = false;
            listBanner.setLoaded(false);
            listBanner = null;

            loadBannerList();

            return true;
        } else {
            // With preload, both paths are reset and restarted, so new requests begin even if
            // earlier ones are still pending.
            if (preload) {

                loaded = false;
                loadedBanner = null;
                listBanner = null;
                loadSingleBanner();
                loadBannerList();
            }

            HashMap<String, String> events = new HashMap<String, String>();
            events.put("adshowloc", loc + "_noad");
            AdAnalytics.logEvent("adshowloc", events);

            return false;
        }
    }
}
