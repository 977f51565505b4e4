/*
 * Receives AdMob events for the single banner started by loadSingleBanner and writes the outcome
 * back to its BannerAdManager. A load publishes the holder as loadedBanner; a failure or a click
 * drops the view.
 */
package ads.admob;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ads.CounterUtil;

import java.util.Date;

public class BannerListener extends AdListener {
    public final BannerAdManager owner;
    public final BannerAdHolder holder;
    public final AdView adView;

    public BannerListener(BannerAdManager owner, BannerAdHolder holder, AdView adView) {
        this.owner = owner;
        this.holder = holder;
        this.adView = adView;
    }

    /**
     * A failure does not retry or touch owner.loadedBanner, so loadSingleBanner can try again
     * because that field stays null.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        if (this.holder.adView != null) {
            this.holder.adView.destroy();
        }

        this.holder.setLoaded(false);
        this.holder.adView = null;
        CounterUtil.track("Admob_banner_view", this.owner.adLocation + "_onAdFailedToLoad:   " + this.holder.adUnitId + "------" + adError.getMessage());
    }

    @Override
    public void onAdLoaded() {
        // Skips a repeat load event for the view already attached. An older view is detached and
        // destroyed before the new one takes its place.
        if (this.holder.adView == this.adView) {
            return;
        }

        if (this.holder.adView != null) {
            if (this.holder.adView.getParent() != null) {
                ((ViewGroup)this.holder.adView.getParent()).removeAllViews();
            }

            this.holder.adView.destroy();
        }

        this.holder.adView = this.adView;
        this.holder.setLoaded(true);
        Date now = new Date();
        long current = now.getTime();
        this.owner.loadedBanner = this.holder;
        this.owner.loadedLiveData.setValue(true);


        CounterUtil.track("Admob_banner_view", this.owner.adLocation + "_Loaded");
    }

    /**
     * owner.loadedBanner is not cleared here, so loadSingleBanner keeps returning early until
     * showBanner's preload branch resets it.
     */
    @Override
    public void onAdOpened() {
        CounterUtil.track("Admob_banner_view", this.owner.adLocation + "_onAdClicked");
        this.holder.setLoaded(false);
        if (this.holder.adView != null) {
            if (this.holder.adView.getParent() != null) {
                ((ViewGroup)this.holder.adView.getParent()).removeAllViews();
            }

            this.holder.adView.destroy();
        }

        this.owner.clickedLiveData.setValue(true);
        if (this.holder.clickListener != null) {
            this.holder.clickListener.onAdClicked();
        }

    }
}
