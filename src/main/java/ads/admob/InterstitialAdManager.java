/*
 * Loads interstitials from a primary unit and from a list of slot holders, and shows one behind a
 * brief loading dialog. preloadAds requests primaryAd through InterstitialLoadCallback and starts
 * loadAdAt at slot 0, which walks adSlots until one loads; that slot becomes preloadedAd.
 * showInterstitial throttles calls, shows the dialog and posts showLoadedAd on delayHandler.
 * showLoadedAd dismisses the dialog and shows preloadedAd, or else primaryAd. The caller must set
 * context, primaryAd and adSlots before loading.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.prirara.video.editor.effect.libads.R;

import ads.CounterUtil;
import ads.LoadingDialog;

import analytics.AdAnalytics;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class InterstitialAdManager {

    public static InterstitialAdManager instance;
    public String adUnitId;
    public List<String> adUnitIds;
    public InterstitialAdHolder primaryAd;
    public Context context;
    public List<InterstitialAdHolder> adSlots;
    public InterstitialAdHolder preloadedAd;
    /**
     * Seconds a slot may stay silent before loadAdAt moves to the next one.
     */
    public int timeoutSec = 30;
    public boolean timedOut;
    /**
     * Holds only the latest step's timeout; callbacks cancel whatever is stored here when they
     * fire.
     */
    public Runnable timeoutRunnable;
    public Handler mainHandler;

    public InterstitialAdManager() {
        timedOut = false;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Minimum gap between shows. lastShownTime starts at 0, so the first call always passes this
     * check.
     */
    public int minShowIntervalMs = 3000;
    public long lastShownTime = 0;

    /**
     * showInterstitial overwrites this with 100 on every call before it is used.
     */
    public long closeDelayMs = 1500;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void preloadAds() {
        if (!AdConfig.isSwitchOn("inter_as")) {
            return;
        }
        // The primary unit loads only when its id is longer than five characters and it is neither
        // loading nor loaded.
        if (primaryAd != null
                && primaryAd.adUnitId != null
                && primaryAd.adUnitId.length() > 5
        ) {
            if (primaryAd != null
                    && !primaryAd.loading
                    && !primaryAd.loaded
            ) {
                primaryAd.loaded = false;
                primaryAd.loading = true;
                primaryAd.interstitialAd = null;
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, primaryAd.adUnitId, adRequest, new InterstitialLoadCallback(this));
            }
        }

        if (adSlots != null && adSlots.size() > 0) {
            loadAdAt(0);
        }
    }

    /**
     * Runs after closeDelayMs. Errors while dismissing the dialog are printed and ignored. When
     * neither holder is ready, listener.onAdClosed is called directly so the caller's flow still
     * continues.
     */
    public void showLoadedAd(final LoadingDialog dialog, final AdListener listener, Activity activity) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            InterstitialAdHolder targetAd;

            if (preloadedAd != null && preloadedAd.loaded && preloadedAd.interstitialAd != null) {
                targetAd = preloadedAd;

            } else if (primaryAd != null && primaryAd.loaded && primaryAd.interstitialAd != null) {
                targetAd = primaryAd;

            } else {
                targetAd = null;

            }

            if (targetAd != null && targetAd.loaded && targetAd.interstitialAd != null) {
                InterstitialAd ad = targetAd.interstitialAd;
                // The ad is kept in a local, so it is still shown even though the holder is then
                // given null.
                targetAd.setInterstitialAd(null);

                InterstitialAdManager aam = this;
                ad.setFullScreenContentCallback(new FullScreenListenerAdapter(aam, listener));

                ad.show(activity);

            } else {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        } catch (Exception ex) {

        }
    }


    public void loadAdAt(final int index) {
        if (adSlots == null) {
            return;
        }

        if (index >= adSlots.size()) {
            return;
        }
        // Starting a walk clears all pending delayHandler callbacks, which include a delayed
        // showLoadedAd posted by showInterstitial.
        if (index == 0) {
            delayHandler.removeCallbacksAndMessages(null);
        }

        final InterstitialAdHolder slot = adSlots.get(index);
        // A slot already loading is left alone, and the walk stops there. A ready slot becomes
        // preloadedAd without a new request.
        if (slot.loading) {
            return;
        }
        if (slot.loaded
                && slot.interstitialAd != null
        ) {
            preloadedAd = slot;
            return;
        }
        slot.loaded = false;
        slot.loading = true;
        slot.interstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this.context, slot.adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                slot.setInterstitialAd(interstitial);
                // Only a timeout still pending is cancelled. After a timeout, the next slot is
                // already loading, and this slot still becomes preloadedAd.
                preloadedAd = adSlots.get(index);
                if (!timedOut) {
                    mainHandler.removeCallbacks(timeoutRunnable);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                slot.setInterstitialAd(null);
                if (!timedOut) {
                    mainHandler.removeCallbacks(timeoutRunnable);
                    loadAdAt(index + 1);
                }
            }
        });
        // Example with two slots: slot 0 stays silent for 30 s, so timedOut is set and slot 1 is
        // requested. Slot 1's own loadAdAt call then resets timedOut to false.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                timedOut = true;
                loadAdAt(index + 1);
            }
        };
        timedOut = false;
        mainHandler.postDelayed(timeoutRunnable, this.timeoutSec * 1000L);
    }

    /**
     * Returns false when called within minShowIntervalMs of the last show, for example 2,000 ms
     * after it with the 3,000 ms default. It also returns false when no ad is ready, in which case
     * loading is restarted. On true, lastShownTime is stamped when the dialog opens, before the ad
     * is shown.
     */
    public boolean showInterstitial(final Activity activity, final AdListener listener, final String location) {
        closeDelayMs = 100;
        if (minShowIntervalMs == 0) {
            minShowIntervalMs = 100;
        }

        long currentTime = new Date().getTime();
        if (currentTime - lastShownTime < minShowIntervalMs) {
            CounterUtil.track("Admob_Native", "show_Interval");
            return false;
        }
        if (preloadedAd != null && preloadedAd.loaded && preloadedAd.interstitialAd != null) {
        } else if (primaryAd != null && primaryAd.loaded && primaryAd.interstitialAd != null) {
        } else {
            preloadAds();
            HashMap<String, String> events = new HashMap<String, String>();
            events.put("intadshowloc", location + "_noad");
            AdAnalytics.logEvent("intadshowloc", events);
            return false;
        }


        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        final LoadingDialog loadingDialog = new LoadingDialog(activity, R.style.cn_hs_RdInfqtlXydqj);
        TextView loadingTextView = dialogView.findViewById(R.id.tipTextView);
        loadingTextView.setText("Loading AD...");
        loadingDialog.setContentView(dialogView);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        lastShownTime = currentTime;
        delayHandler.postDelayed(() -> {
            showLoadedAd(loadingDialog, listener, activity);
        }, closeDelayMs);
        HashMap<String, String> events = new HashMap<String, String>();
        events.put("intadshowloc", location + "_showad");
        AdAnalytics.logEvent("intadshowloc", events);
        return true;
    }

    /**
     * Created when the instance is built, so it posts to the Looper of the thread that first calls
     * getInstance.
     */
    public Handler delayHandler = new Handler();

}
