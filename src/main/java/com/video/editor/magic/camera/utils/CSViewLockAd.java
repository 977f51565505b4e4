package com.video.editor.magic.camera.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.nordavia.lib.resource.DMWBRes;

import java.util.Timer;

import ads.admob.NativeAdManager;
import app.crop.AdRefreshTask;

/**
 * Lock popup of the sticker store: show(res) shows it over the store's container for a locked item
 * with the item's name, its download progress (setProgress) and a native ad slot. While it shows,
 * a one-second timer (AdRefreshTask) calls onTimerTick, which asks for the ad again until one is
 * shown. A tap on the popup closes it.
 */
public class CSViewLockAd {
    public final Activity activity;
    public final View container;
    public AdLockListener listener;
    public PopupWindow popupWindow;
    public Timer timer;
    public int tickCount;
    public TextView progressText;
    public FrameLayout adContainer;
    public boolean adShown;

    /**
     * Told about the lock popup's ad.
     */
    public interface AdLockListener {
    }

    public CSViewLockAd(Activity activity, View container) {
        this.activity = activity;
        this.container = container;
    }

    public void setOnLockAdNativeItemListener(AdLockListener listener) {
        this.listener = listener;
    }

    public void show(DMWBRes res) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(0xCC000000);
        TextView name = new TextView(activity);
        name.setTextColor(Color.WHITE);
        name.setText(res.getName());
        content.addView(name);
        progressText = new TextView(activity);
        progressText.setTextColor(Color.WHITE);
        content.addView(progressText);
        adContainer = new FrameLayout(activity);
        content.addView(adContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(() -> {
            if (timer != null) {
                timer.cancel();
            }
        });
        content.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        tickCount = 0;
        adShown = false;
        onTimerTick();
        timer = new Timer();
        timer.schedule(new AdRefreshTask(this), 1000, 1000);
    }

    public void setProgress(int progress) {
        if (progressText != null) {
            activity.runOnUiThread(() -> progressText.setText(progress + "%"));
        }
    }

    /** May run on the timer's thread; the ad is asked for on the main thread. */
    public void onTimerTick() {
        activity.runOnUiThread(() -> {
            if (!adShown && popupWindow != null && popupWindow.isShowing()) {
                adShown = NativeAdManager.getInstance().showAd(adContainer, "sticker_lock", false);
            }
        });
    }
}
