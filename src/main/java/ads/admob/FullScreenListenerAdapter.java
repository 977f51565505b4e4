/*
 * Forwards full-screen content events from the SDK to an AdListener. Dismissal and failure to show
 * are both reported as onAdClosed, so the listener runs the same closing path either way.
 */
package ads.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenListenerAdapter extends FullScreenContentCallback {

    public final AdListener adListener;

    public FullScreenListenerAdapter(InterstitialAdManager interstitialAdManager, AdListener listener) {
        // The listener may be null; each callback checks it before calling.
        adListener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Called when fullscreen content failed to show.
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
