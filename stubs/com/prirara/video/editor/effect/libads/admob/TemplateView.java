// Stand-in for Google's native-ad template view (outside code, not served): the frame a loaded
// native ad is shown in. The ads stand-in never fills, so it only holds the ad it is given.
package com.prirara.video.editor.effect.libads.admob;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
