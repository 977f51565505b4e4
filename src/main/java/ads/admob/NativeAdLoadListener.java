/*
 * Handles ad events for a single native ad requested by NativeAdManager.preloadSingleAd. On a
 * click, it tracks the event, marks the holder unloaded, empties the container that holds the ad
 * view, sets the controller's showing live data and calls the holder's click listener. On a failed
 * load, it destroys any ad the holder holds, clears its flags and tracks the error.
 */
package ads.admob;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdController;
import ads.CounterUtil;

public class NativeAdLoadListener extends AdListener {

    public final NativeAdHolder nativeAd;
    public final NativeAdManager manager;
    // 构造方法
    public NativeAdLoadListener(NativeAdManager manager, NativeAdHolder ah) {
        this.manager = manager;
        nativeAd = ah;
    }

    // 实现监听器接口对应需要复写的方法
    @Override
    public void onAdClicked() {
        // The manager's placement is read at click time, so the event carries whatever placement
        // is current then.
        CounterUtil.track("Admob_Native_view", manager.placement + "_onAdClicked");
        // Marking the holder unloaded keeps a clicked ad from being counted as ready.
        nativeAd.setLoaded(false);
        // 点击后需要，移除父容器
        FrameLayout oldParent = nativeAd.adView;
        if (oldParent != null) {
            ViewParent ap = oldParent.getParent();
            if (ap != null) {
                ((ViewGroup) ap).removeAllViews();
            }
        }

        AdController.getInstance().isShowingLiveData.setValue(true);
        if (nativeAd.clickListener != null) {
            nativeAd.clickListener.onAdClicked();
        }

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        if (nativeAd.nativeAd != null) {
            nativeAd.nativeAd.destroy();
        }
        // setLoaded(false) clears loading too, so a new request for this slot is not blocked.
        nativeAd.setLoaded(false);
        nativeAd.nativeAd = null;
        // The tracked event includes the ad unit id and the SDK's error message.
        CounterUtil.track("Admob_Native_view", manager.placement + "_onAdFailedToLoad:   " + nativeAd.adUnitId + "------" + adError.getMessage());
    }

    @Override
    public void onAdLoaded() {
    }

}
