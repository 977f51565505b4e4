// Stand-in for Google Mobile Ads (play-services-ads, not served): the SDK entry point. Nothing to
// initialise; every ad request of this stand-in ends in "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static void initialize(Context context) {
    }

    /** Posts "no fill" to the listener of a request: later, on the main thread, as the SDK does. */
    public static void failLoad(final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError("No fill."));
                }
            }
        });
    }
}
