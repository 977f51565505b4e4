/*
 * Base activity that adds ads to finishing and resuming. finish() shows an interstitial when a
 * subclass names a back placement and the remote switch is on. It tries the AdMob manager first,
 * then the AppLovin MAX one, and closes only when the ad's close callback runs closeActivity; if
 * no ad is shown or anything throws, it finishes at once. onStart turns the shared adReturnFlag
 * into this instance's needsAdRefresh, and onResume uses that to try an app-open ad. All three
 * placement getters return empty text by default, so a subclass that overrides none of them gets
 * no ads.
 */
package com.prirara.video.editor.effect.libads;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdListener;

import ads.AdController;
import ads.admob.AdConfig;
import app.ads.interstitial.InterstitialAdManager;

public class BaseAdActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every subclass instance; onStart copies it into needsAdRefresh
     * and clears it, and onActivityResult also clears it.
     */
    public static boolean adReturnFlag = false;
    public boolean needsAdRefresh;

    /**
     * onResume only checks that this is non-empty; the text itself is not passed to showAppOpenAd.
     */
    public String getResumePlacement(){
        return "";
    }

    /**
     * The screen's ad placement name; empty by default.
     */
    public String getScreenPlacement(){
        return "";
    }

    /**
     * Subclasses return the placement that finish() uses; empty text means finishing without an
     * ad.
     */
    public String getBackPlacement(){
        return "";
    }

    /**
     * Goes straight to super.finish() and bypasses the ad logic, so using it as the ad-closed
     * callback cannot start another ad.
     */
    @CallSuper
    public void closeActivity() {
        super.finish();
    }

    @CallSuper
    @Override
    public void finish() {
        try {
            String placement = getBackPlacement();
            if (!TextUtils.isEmpty(placement)) {
                if (AdConfig.isSwitchOn("back_main_int_as")) {
                    // A false result sends control to the MAX fallback below; a true one keeps the
                    // activity open until onAdClosed runs closeActivity.
                    boolean result = ads.admob.InterstitialAdManager.getInstance().showInterstitial(this,new AdListener(){
                        @Override
                        public void onAdClosed() {
                            closeActivity();
                        }
                    },placement);
                    if(!result){
                        // Fall back to the AppLovin interstitial
                        if (InterstitialAdManager.instance == null) {
                            InterstitialAdManager.instance = new InterstitialAdManager();
                        }
                        InterstitialAdManager maxManager = InterstitialAdManager.instance;
                        InterstitialAdManager.AdClosedListener listener = this::closeActivity;
                        MaxInterstitialAd interstitialAd = maxManager.interstitialAd;
                        if (interstitialAd != null && interstitialAd.isReady()) {
                            // A close listener left from an earlier show is run and cleared before
                            // this one replaces it, so that earlier callback still fires.
                            InterstitialAdManager.AdClosedListener previous = maxManager.closeListener;
                            if (previous != null) {
                                previous.onAdClosed();
                                maxManager.closeListener = null;
                            }
                            maxManager.closeListener = listener;
                            maxManager.interstitialAd.showAd();
                            // Setting result to true keeps this method from finishing, leaving the
                            // close to maxManager.closeListener.
                            result = true;
                        } else {
                            result = false;
                        }
                    }
                    if(!result){
                        super.finish();
                    }
                } else {
                    super.finish();
                }
            } else {
                super.finish();
            }
        } catch (Exception e) {
            super.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from a started activity clears the shared flag, so the next onStart does not
        // schedule an app-open ad.
        adReturnFlag = false;
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
        }catch (Exception e){

        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        }catch (Exception e){

        }
        if (needsAdRefresh) {
            // The flag is cleared before the placement is checked, so the ad is tried at most once
            // per return, even when the placement is empty or showAppOpenAd throws.
            needsAdRefresh = false;
            String placement = getResumePlacement();
            if (!TextUtils.isEmpty(placement)) {
                try{
                    AdController.getInstance().showAppOpenAd();
                }catch (Exception e){

                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The shared flag moves into this instance and is cleared, so only the first activity
        // started afterwards acts on it.
        if (adReturnFlag) {
            needsAdRefresh = true;
            adReturnFlag = false;
        }
        if (InterstitialAdManager.instance == null) {
            InterstitialAdManager.instance = new InterstitialAdManager();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
