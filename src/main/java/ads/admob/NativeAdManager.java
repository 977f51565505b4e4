/*
 * Loads native ads from two sources and shows them in a caller's container. One is a single ad
 * from adUnitId, kept in loadedAd. The other is a fallback chain over adUnitIds, kept in
 * loadedListAd. getInstance returns one lazily created shared manager; context, adUnitId and
 * adUnitIds are read by the loaders and need to be set before preloading. showAd uses the single
 * ad first, then the list ad, inflates it into the target and starts loading a replacement.
 * loadAdAt tries the ids one at a time, moving on after a failure or after timeoutSeconds without
 * a result; its load callbacks and the timeout runnable on handler share the flags loaded,
 * loadFailed and timedOut.
 */
package ads.admob;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.prirara.video.editor.effect.libads.NativeMaskView;
import com.prirara.video.editor.effect.libads.R;
import com.prirara.video.editor.effect.libads.admob.TemplateView;

import ads.AdController;
import ads.CounterUtil;
import analytics.AdAnalytics;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NativeAdManager {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static NativeAdManager instance;

    /**
     * The ready single-unit ad, or null when none is loaded or it has just been shown; while it is
     * non-null, preloadSingleAd returns early.
     */
    public NativeAdHolder loadedAd;
    public NativeAdHolder loadedListAd;
    /**
     * True while a list ad is loaded. loadAdAt returns early while it is set; a click, showAd and
     * forceLoad clear it.
     */
    public boolean loaded;
    /**
     * loadFailed marks that a list index reported failure, which the timeout task checks. timedOut
     * marks that a timeout has already advanced the chain.
     */
    public boolean loadFailed, timedOut;
    public String adUnitId = "";
    /**
     * The wait for each list index before the next id is tried; 30 becomes a delay of 30,000 ms.
     */
    public int timeoutSeconds = 30;
    public String placement = "ad_all";
    /**
     * Ordered fallback ids; index 0 is tried first.
     */
    public List<String> adUnitIds;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the manager.
     */
    public Handler handler = new Handler();
    public Runnable timeoutTask;
    public Context context;
    /**
     * The ad most recently inflated by showAd, kept so that the next show into the same container
     * can destroy it.
     */
    private NativeAdHolder shownAd;

    private void destroyShownAd(ViewGroup target) {
        NativeAdHolder old = shownAd;
        // Destroys the previous ad only if its view is still a child of this target, so showing in
        // a different container leaves the earlier ad alive.
        if (old != null && old.nativeAd != null && old.adView != null && old.adView.getParent() == target) {
            old.nativeAd.destroy();
            old.nativeAd = null;
        }
    }

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public final void inflateAdView(NativeAdHolder adHolder, ViewGroup target) {
        // A null holder adds nothing to the target.
        if (adHolder == null) {
            return;
        }
        //得到要填充的View，这里就是之前自定义的那个用来填充广告View
        TemplateView adView = (TemplateView) LayoutInflater.from(context).inflate(R.layout.admob_native_ad_view, null, false);
        //绑定NativeAd给Ad View
        adView.setNativeAd(adHolder.nativeAd);
        // 遮罩
        NativeMaskView maskView = new NativeMaskView(context);
        // The mask covers the whole template.
        adView.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Stored on the holder so the click handlers can later find and empty its parent.
        adHolder.adView = adView;
        target.addView(adView);
    }

    /**
     * Replaces and destroys any older ad on the holder, then publishes the holder as loadedAd and
     * sets the controller's loading live data.
     */
    public void onSingleAdLoaded(NativeAdHolder ah, NativeAd nativeAd) {
        if (ah.nativeAd != null) {
            ah.nativeAd.destroy();
        }
        ah.nativeAd = nativeAd;
        ah.setLoaded(true);
        long time = new Date().getTime();
        loadedAd = ah;
        AdController.getInstance().isLoadingLiveData.setValue(true);

        CounterUtil.track("Admob_Native_view", placement + "_Loaded");
    }

    public void onListAdLoaded(NativeAdHolder ah, String tag, NativeAd nativeAd) {
        if (ah.nativeAd != null) {
            ah.nativeAd.destroy();
        }
        // Setting loaded ends the chain: the pending timeout task then does nothing, and loadAdAt
        // returns early until the flag is cleared.
        loaded = true;
        ah.nativeAd = nativeAd;
        ah.setLoaded(true);
        long time = new Date().getTime();
        loadedListAd = ah;

        AdController.getInstance().isLoadingLiveData.setValue(true);
        CounterUtil.track("Admob_Native_view", tag + "_Loaded");
    }

    /**
     * 加载第index位广告
     *
     * @param index position in adUnitIds
     */
    public void loadAdAt(int index) {
        // Nothing is requested while the native_as switch is off.
        if (!AdConfig.isSwitchOn("native_as")) {
            return;
        }
        // A list ad that is already waiting stops the chain here.
        if (loaded) {
            return;
        }
        loaded = false;
        loadFailed = false;
        if (adUnitIds == null) {
            return;
        }
        if (index >= adUnitIds.size()) {
            return;
        }
        // Index 0 starts a new chain, so it cancels every pending timeout and clears timedOut.
        // Higher indexes are reached only from the failure path or the timeout path.
        if (index == 0) {
            handler.removeCallbacksAndMessages(null);
            timedOut = false;
        }
        // Names the index in tracking events; for example, index 2 gives adlist_2.
        String tag = "adlist_" + index;
        String adUnitId = adUnitIds.get(index);
        NativeAdHolder ah = new NativeAdHolder(adUnitId, null);
        ah.setLoading(true);
        AdLoader.Builder builder = new AdLoader.Builder(context, ah.adUnitId);
        //设置一个监听，当Ad加载完成时会回调给监听者,该监听会返回一个加载好了的NativeAd
        builder.forNativeAd(nativeAd -> {
            onListAdLoaded(ah, tag, nativeAd);
        });
        //VideoOptions告诉AdMob的SDK需要怎样返回（带视频）广告。
        //我们指示AdMob SDK返回被静音的广告。
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        //AdLoader构造应用于Ad的对象
        AdLoader adLoader = builder.withNativeAdOptions(adOptions).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // 点击广告后，移除loaded
                loaded = false;
                // Clears both the manager flag and the holder, so the next preloadListAds call can
                // start a new chain.
                ah.setLoaded(false);
                // 点击后需要，移除父容器
                FrameLayout oldParent = ah.adView;
                // Emptying the ad view's parent takes the clicked ad off the screen.
                if (oldParent != null) {
                    ViewParent ap = oldParent.getParent();
                    if (ap != null) {
                        ((ViewGroup) ap).removeAllViews();
                    }
                }

                CounterUtil.track("Admob_Native_view", tag + "_onAdClicked");
                AdController.getInstance().isShowingLiveData.setValue(true);
                if (ah.clickListener != null) {
                    ah.clickListener.onAdClicked();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                if (ah.nativeAd != null) {
                    ah.nativeAd.destroy();
                }
                ah.setLoaded(false);
                ah.nativeAd = null;
                // Once a timeout fires, timedOut stays true until loadAdAt(0) runs again. From
                // then on, failures are only tracked and only timeouts move to the next index. For
                // example, if index 0 times out and index 1 then fails, index 2 is tried only
                // after index 1's own timeout.
                if (!timedOut) {
                    // Cancels this index's pending timeout before moving on, so that the failure
                    // alone advances the chain.
                    handler.removeCallbacksAndMessages(null);
                    loaded = false;
                    loadFailed = true;
                    // Past the last id, loadAdAt returns without loading, which ends the chain.
                    loadAdAt(index + 1);
                }
                CounterUtil.track("Admob_Native_view", tag + "_onAdFailedToLoad:   " + ah.adUnitId + "------" + adError.getMessage());
            }

            @Override
            public void onAdLoaded() {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // Runs only if no list ad has loaded and the failure flag is clear. It then sets
                // timedOut and tries the next id while the current request may still finish.
                if (!loaded && !loadFailed) {
                    loaded = false;
                    timedOut = true;
                    loadAdAt(index + 1);
                }
            }
        };
        // Posted after the request is sent; timeoutSeconds * 1000 is the delay in milliseconds.
        handler.postDelayed(timeoutTask, timeoutSeconds * 1000);
    }

    public final void preloadSingleAd() {
        if (!AdConfig.isSwitchOn("native_as")) {
            return;
        }
        String tag = placement;
        // A loaded single ad that has not been shown blocks a second request.
        if (loadedAd != null) {
            return;
        }
        // A null id, or one of five characters or fewer, skips loading.
        if (adUnitId == null || adUnitId.length() <= 5) {
            return;
        }
        NativeAdHolder ah = new NativeAdHolder(adUnitId, null);
        CounterUtil.track("Admob_Native_view", tag + ":   " + ah.adUnitId);
        if (ah.isLoading() || ah.hasLoadedAd()) {
            return;
        }
        // Unlike the list chain, this request has no timeout; it waits only on the SDK callbacks.
        ah.setLoading(true);
        AdLoader.Builder builder = new AdLoader.Builder(context, ah.adUnitId);
        //设置一个监听，当Ad加载完成时会回调给监听者,该监听会返回一个加载好了的NativeAd
        builder.forNativeAd(nativeAd -> {
            onSingleAdLoaded(ah, nativeAd);
        });
        //VideoOptions告诉AdMob的SDK需要怎样返回（带视频）广告。
        //我们指示AdMob SDK返回被静音的广告。
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        //AdLoader构造应用于Ad的对象
        AdLoader adLoader = builder.withNativeAdOptions(adOptions).withAdListener(new NativeAdLoadListener(this, ah)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public final void preloadListAds() {
        if (!AdConfig.isSwitchOn("native_as")) {
            return;
        }
        // An unset or empty id list skips the chain.
        if (adUnitIds == null || adUnitIds.size() <= 0) {
            return;
        }
        loadAdAt(0);
    }

    public boolean showAd(ViewGroup target, String params, boolean forceLoad) {
        CounterUtil.track("Admob_Native_view", "show");
        NativeAdHolder showAd = null;
        NativeAdHolder _all = loadedAd;
        NativeAdHolder _list = loadedListAd;
        // Returns true when an ad was placed in target and false when none was ready. The
        // single-unit ad is used first, and only if it still holds its NativeAd and is marked
        // loaded.
        if (_all != null && _all.nativeAd != null && _all.hasLoadedAd()) {
            HashMap<String, String> adshowloc = new HashMap<>();
            adshowloc.put("adshowloc", params + "_adall");
            AdAnalytics.logEvent("adshowloc", adshowloc);
            // Runs before removeAllViews, because once the container is emptied the old view has
            // no parent and destroyShownAd could no longer match it to this target.
            destroyShownAd(target);
            target.removeAllViews();
            inflateAdView(loadedAd, target);
            showAd = loadedAd;
            shownAd = showAd;
            // Marking the shown holder unloaded and clearing loadedAd lets preloadSingleAd, which
            // returns early while loadedAd is set, fetch a replacement.
            showAd.setLoaded(false);
            CounterUtil.track("Admob_Native_view", "show all");
            loadedAd = null;
            preloadSingleAd();
            return true;
        }
        if (_list != null && _list.nativeAd != null && _list.hasLoadedAd()) {
            destroyShownAd(target);
            target.removeAllViews();
            inflateAdView(loadedListAd, target);
            showAd = loadedListAd;
            shownAd = showAd;
            HashMap<String, String> adshowloc = new HashMap<>();
            adshowloc.put("adshowloc", params + "_adlist");
            AdAnalytics.logEvent("adshowloc", adshowloc);
            CounterUtil.track("Admob_Native_view", "show list");
            // Clearing loaded and loadedListAd lets preloadListAds restart the chain at index 0.
            loaded = false;
            showAd.setLoaded(false);
            loadedListAd = null;
            preloadListAds();
            return true;
        }
        if (forceLoad) {
            // Clears both cached ads and the loaded flag so that both loads start over.
            loaded = false;
            loadedAd = null;
            loadedListAd = null;
            preloadSingleAd();
            preloadListAds();
        }
        // The _noad event is logged whether or not forceLoad started new loads.
        HashMap<String, String> adshowloc = new HashMap<>();
        adshowloc.put("adshowloc", params + "_noad");
        AdAnalytics.logEvent("adshowloc", adshowloc);
        return false;
    }
}
