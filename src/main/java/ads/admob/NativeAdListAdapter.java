/*
 * Supplies native ad views for list rows through AdViewPool, keeping one NativeAdHolder per
 * position in items and one inflated view per holder in itemViews. While the pool is active, the
 * first getAdView call for an idle holder starts an asynchronous load and returns null.
 * onNativeAdLoaded then stores the ad and tells itemChangedCallback which position changed. A
 * later getAdView call for that row inflates a TemplateView with a mask overlay and caches it. A
 * click or a failed load clears the holder, so the next active getAdView call for that row starts
 * a new load.
 */
package ads.admob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.prirara.video.editor.effect.libads.NativeMaskView;
import com.prirara.video.editor.effect.libads.R;
import com.prirara.video.editor.effect.libads.admob.TemplateView;

import ads.AdViewPool;

import java.util.Date;

public class NativeAdListAdapter extends AdViewPool<NativeAdHolder> {

    /**
     * Built once and reused for every row's load request.
     */
    public AdRequest adRequest;

    public NativeAdListAdapter(Context context) {
        super(context);
        adRequest = new AdRequest.Builder().build();
    }

    @Override
    public View getAdView(final int position) {
        // A row without a holder gets one stored under its position, so later calls for that row
        // share the same load state.
        NativeAdHolder h = items.get(position);
        if (h == null) {
            h = new NativeAdHolder(null, null);
            items.append(position, h);
        }
        final NativeAdHolder target = h;
        View adView;
        // Loads only when the pool is active and this row's holder is neither loading nor loaded.
        // setLoading(true) blocks repeat requests while rebinding.
        if (active && !target.isLoading() && !target.isLoaded()) {
            target.setLoading(true);
            AdLoader.Builder builder = new AdLoader.Builder(this.context.getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
            // The position is captured so the loaded callback can report which row changed.
            builder.forNativeAd(nativeAd -> {
                onNativeAdLoaded(target, position, nativeAd);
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
            AdLoader adLoader = builder.withNativeAdOptions(adOptions)
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            // 点击广告后，移除loaded
                            target.setLoaded(false);
                            // 点击后需要，移除父容器
                            View oldParent = itemViews.put(target, null);
                            // put returned the cached view while replacing it with null, so the
                            // next getAdView inflates a new view. Emptying the old view's parent
                            // takes the clicked ad out of the list.
                            if (oldParent != null) {
                                ViewParent ap = oldParent.getParent();
                                if (ap != null) {
                                    ((ViewGroup) ap).removeAllViews();
                                }
                            }
                            // The clicked ad is destroyed and dropped, so this row needs a new
                            // load before it shows again.
                            if (target.nativeAd != null) {
                                target.nativeAd.destroy();
                                target.nativeAd = null;
                            }
                            if (itemChangedCallback != null && (AdViewPool.PoolCallback) itemChangedCallback == null) {
                                throw null;
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            // A failed load destroys any ad the holder still has; setLoaded(false)
                            // also clears loading, so a later getAdView retries.
                            if (target.nativeAd != null) {
                                target.nativeAd.destroy();
                            }
                            target.setLoaded(false);
                            target.nativeAd = null;
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    }).build();
            adLoader.loadAd(adRequest);
            // Nothing is shown for now; the ad reaches the row only after onNativeAdLoaded
            // notifies the callback and the row asks again.
            return null;
        }
        // A loaded holder reuses its cached view. A holder that is still loading, or unloaded
        // while the pool is inactive, yields null.
        if (target.isLoaded()) {
            View v = itemViews.get(target);
            if (v == null) {
                // Inflate the list ad layout
                TemplateView adView2 = (TemplateView) LayoutInflater.from(this.context).inflate(R.layout.admob_list_native_ad_view, null, false);
                v = adView2;
                adView2.setNativeAd(target.nativeAd);
                // The mask is laid over the template at full width and height.
                NativeMaskView maskView = new NativeMaskView(this.context);
                adView2.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Caching the view means the template is inflated once per loaded ad, not on every
                // bind.
                itemViews.put(target, adView2);
            }
            adView = v;
        } else {
            adView = null;
        }
        return adView;
    }

    /**
     * The loaded position is passed on to itemChangedCallback so that row can be requested again.
     */
    public void onNativeAdLoaded(NativeAdHolder ah, int position, NativeAd nativeAd) {
        // Destroys any ad the holder already held before replacing it, so only the newest ad stays
        // referenced.
        if (ah.nativeAd != null) {
            ah.nativeAd.destroy();
        }
        ah.nativeAd = nativeAd;
        // setLoaded(true) also clears loading, which lets the next getAdView take the inflate
        // branch.
        ah.setLoaded(true);
        long time = new Date().getTime();
        if (itemChangedCallback != null) {
            itemChangedCallback.onItemChanged(position);
        }
    }

}
