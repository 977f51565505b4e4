// Stand-in for Google Mobile Ads (play-services-ads, not served): the SDK entry point. Nothing to
// initialise; every ad request of this stand-in ends in "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static void initialize(Context context) {
    }

    /** Delivers a request's result the way the SDK does: later, on the main thread. */
    static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }

    /** Posts "no fill" to the listener of a request. */
    public static void failLoad(final AdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(noFill());
                }
            }
        });
    }
}
