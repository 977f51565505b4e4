/*
 * Runs once per process and writes into static fields and singletons that other classes read
 * later, so the order of steps matters. AdController receives the application before the ad
 * managers copy it as their context. Each manager's id list is set before preloadAds,
 * loadSingleBanner and loadBannerList run. Interstitial slots are rebuilt only when the id list
 * changes. The legacy sticker-folder removal runs on its own thread and stores a preference flag
 * when it finishes, so later starts skip it.
 */
package com.video.editor.magic.camera.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.google.android.gms.ads.MobileAds;
import com.prirara.video.editor.effect.libads.BaseAdActivity;
import com.video.editor.magic.appbase.MCBaseApplication;

import ads.AdController;
import ads.AdUnitIds;
import ads.AppForegroundTracker;
import ads.admob.AppOpenAdManager;
import ads.admob.BannerAdManager;
import ads.admob.InterstitialAdHolder;
import ads.admob.InterstitialAdManager;

import app.cutout.effect.CutoutEffectManager;
import app.sticker.download.StickerFiles;
import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;

import app.image.loader.util.DensityUtils;

import font.FontInfo;
import font.manager.FontManager;

import lib.app.AppContextHolder;
import lib.storage.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.nordavia.instatextview.textview.DMInstaTextView;
import org.nordavia.instatextview.textview.DMInstaTextView3;

/**
 * Process-wide setup: ad managers, memory flags, the cutout base directory, text fonts, storage
 * paths, a one-off sticker folder removal, and foreground tracking.
 */
public class MCApplication extends MCBaseApplication {

    /**
     * True when ActivityManager reports a memory class (MB) of 32 or less.
     */
    public static boolean lowMemory;
    /**
     * True when the memory class is 64 or more; a class of 48 leaves both flags false.
     */
    public static boolean highMemory;
    /**
     * Set in onCreate and null before that runs.
     */
    public static Context appContext;

    /**
     * Queues the runnable on the main-thread Handler held by AsyncExecutors, so it runs on a later
     * turn even when called from the UI thread.
     */
    public static void postRunnable(Runnable runnable) {
        AsyncExecutors.MainThreadHandlerHolder.getInstance().handler.post(runnable);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AdController adController = AdController.getInstance();
        adController.application = this;
        MobileAds.initialize(this);
        adController.appOpenAdManager = new AppOpenAdManager(this, "YOUR_APP_OPEN_AD_UNIT_ID");

        // interstitial ad units
        ArrayList<String> interstitialIds = new ArrayList<>(Arrays.asList(AdUnitIds.adUnitIdsA));
        InterstitialAdManager.getInstance().context = adController.application;
        InterstitialAdManager interstitialManager = InterstitialAdManager.getInstance();
        List<String> currentIds = interstitialManager.adUnitIds;
        // List.equals compares by content, so an unchanged id list keeps the existing holders.
        // Otherwise the slot list is cleared or created, then refilled with one holder per id in
        // array order.
        if (currentIds == null || !currentIds.equals(interstitialIds)) {
            interstitialManager.adUnitIds = interstitialIds;
            List<InterstitialAdHolder> holders = interstitialManager.adSlots;
            if (holders == null) {
                interstitialManager.adSlots = new ArrayList<>();
            } else {
                holders.clear();
            }
            for (String id : interstitialIds) {
                interstitialManager.adSlots.add(new InterstitialAdHolder(id));
            }
        }
        InterstitialAdManager fallbackManager = InterstitialAdManager.getInstance();
        String fallbackId;
        // The primary holder is recreated when it is missing or when the stored id differs from
        // the fixed one below.
        if (fallbackManager.primaryAd == null || (fallbackId = fallbackManager.adUnitId) == null
                || !fallbackId.equals("YOUR_INTERSTITIAL_AD_UNIT_ID")) {
            fallbackManager.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
            fallbackManager.primaryAd = new InterstitialAdHolder("YOUR_INTERSTITIAL_AD_UNIT_ID");
        }
        // Preloading starts only after both the slot list and the primary holder are in place.
        InterstitialAdManager.getInstance().preloadAds();

        adController.initAds(true);

        // banner ad units
        ArrayList<String> bannerIds = new ArrayList<>(Arrays.asList(AdUnitIds.adUnitIdsB));
        BannerAdManager.getInstance().context = adController.application;
        BannerAdManager bannerManager = BannerAdManager.getInstance();
        // An empty id array leaves whatever list the banner manager already had.
        if (bannerIds.size() >= 1) {
            bannerManager.adUnitIds = bannerIds;
        }
        BannerAdManager bannerIdManager = BannerAdManager.getInstance();
        String bannerId = bannerIdManager.adUnitId;
        if (bannerId == null || !bannerId.equals("YOUR_BANNER_AD_UNIT_ID")) {
            bannerIdManager.adUnitId = "YOUR_BANNER_AD_UNIT_ID";
        }
        BannerAdManager bannerLoader = BannerAdManager.getInstance();
        bannerLoader.loadSingleBanner();
        bannerLoader.loadBannerList();

        appContext = getApplicationContext();
        // Set before any activity opens; MCHomeActivity builds its cut-effect paths from this base
        // directory.
        CutoutEffectManager.baseDir = CutoutEffectManager.getExternalDir(this);

        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        lowMemory = (am.getMemoryClass() <= 32) ? true : false;
        if (am.getMemoryClass() > 32) {
            am.getMemoryClass();
        }
        // Example: a memory class of 32 gives lowMemory true and highMemory false; 256 gives false
        // and true.
        highMemory = (am.getMemoryClass() < 64) ? false : true;

        {
            LinkedList<Typeface> tfList = new LinkedList<Typeface>();
            FontManager tfManager = new FontManager(
                    getApplicationContext());
            int tfcount = tfManager.getCount();
            // getTypeface is called twice per font. A font whose typeface is null or whose lookup
            // throws is left out, so list positions need not match FontManager indexes.
            for (int i = 0; i < tfcount; i++) {
                try {
                    FontInfo tfInfo = tfManager.getFontInfo(i);
                    if (tfInfo.getTypeface(getApplicationContext()) != null) {
                        tfList.add(tfInfo.getTypeface(getApplicationContext()));
                    }
                } catch (Throwable e) {
                    // fonts that fail to load are skipped
                }
            }
            // Both text view classes receive the same list instance.
            DMInstaTextView.setTfList(tfList);
            DMInstaTextView3.setTfList(tfList);
        }

        {
            AppContextHolder.INSTANCE.application = this;

            StoragePaths.filesDir = getFilesDir().getAbsolutePath();

            // Points StickerFiles at the store subclass that forwards download progress to its
            // lock-ad view.
            StickerFiles.clazz = CSStickerOnlineStoreAcitvity.class;
        }

        // one-time removal of the old sticker folder
        {
            try {
                // A null preference means the removal has not run yet. Once the thread finishes it
                // stores "removed", so later launches skip it. If the process dies before that
                // write, the removal runs again on the next launch.
                String check = DensityUtils.getPreference(getApplicationContext(), "stickerbar_clean", "clear_All_StickerFile");
                if (check == null) {

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Context context = getApplicationContext();

                            // When external storage is not mounted nothing is deleted, yet the
                            // flag is still written, so the removal is not tried again.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                                String packName = context.getApplicationContext().getPackageName();
                                String path = context.getExternalFilesDir(null).getPath() + "/" + packName + ".sticker";
                                if (path != null) {
                                    try {
                                        // Removes the folder and its contents, then calls
                                        // File.delete on the same path. Any exception is only
                                        // printed and the flag is still written.
                                        FileUtils.delete(path);

                                        File file = new File(path);
                                        file.delete();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            DensityUtils.setPreference(getApplicationContext(), "stickerbar_clean", "clear_All_StickerFile", "removed");
                        }
                    }).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        {
            // instance is static, so the tracker is created and registered for lifecycle callbacks
            // only once per process.
            if (AppForegroundTracker.instance == null) {

                AppForegroundTracker.instance = new AppForegroundTracker();
                registerActivityLifecycleCallbacks(AppForegroundTracker.instance);

            }

            if (AppForegroundTracker.instance == null) {
                if (AppForegroundTracker.instance == null) {

                    AppForegroundTracker.instance = new AppForegroundTracker();
                    registerActivityLifecycleCallbacks(AppForegroundTracker.instance);

                }
            }

            // Each return to the foreground raises BaseAdActivity.adReturnFlag; going to the
            // background changes nothing here.
            AppForegroundTracker.instance.listeners.add(new AppForegroundTracker.ForegroundListener() {
                @Override
                public void onForeground(Activity current) {
                    BaseAdActivity.adReturnFlag = true;
                }

                @Override
                public void onBackground() {
                }
            });

        }
    }


}
