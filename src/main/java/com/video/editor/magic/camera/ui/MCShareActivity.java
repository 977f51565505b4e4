/*
 * Shows the share screen for a saved video or picture and sends it on to other apps. onCreate
 * reads the content Uri, the "is_pic" flag and "savePath" from the launching Intent, lays the
 * window out edge to edge under a transparent status bar, loads the preview with Glide and wires
 * every button. The isPicture flag picks the route for each share: videos go out as ACTION_SEND
 * intents, while pictures go through the DensityUtils share helpers. A native ad is placed in the
 * bottom container each time the ad controller's showing LiveData emits, and only while the
 * container is still empty.
 */
package com.video.editor.magic.camera.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.prirara.video.editor.effect.libads.BaseAdActivity;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.databinding.ActivityShareMcBinding;

import app.image.util.ImageUtils;
import ads.AdController;
import ads.admob.AdConfig;
import ads.admob.NativeAdManager;
import app.square.callbacks.ShareSettingObserver;
import app.dialog.ExitDialog;
import app.image.loader.util.DensityUtils;

import java.io.File;

public class MCShareActivity extends BaseAdActivity {

    /**
     * Content Uri from the Intent's data; it is the stream for video sends and the image handed to
     * the picture share helpers.
     */
    public Uri videoUri;
    public boolean isPicture;
    /**
     * File path from the "savePath" extra; shareToPackage only sends a video when this file exists
     * on disk.
     */
    public String savePath;
    public ActivityShareMcBinding binding;
    /**
     * Result of the last NativeAdManager.showAd call; when false, showNativeAd also watches the ad
     * loading LiveData.
     */
    public boolean nativeAdShown;

    /**
     * 查看视频
     */
    public void viewVideo(View view) {
        // For pictures a tap hides the preview and its zoom view and shows the mask view; a tap on
        // the mask runs showShareButtons, which undoes this.
        if (isPicture) {
            binding.touchEventMaskView.setVisibility(View.VISIBLE);
            binding.shareTopPreviewZoom.setVisibility(View.INVISIBLE);
            binding.shareTopPreview.setVisibility(View.INVISIBLE);
        } else {
            if (videoUri != null) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(videoUri, "video/*");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public void showShareButtons(View view) {
        binding.touchEventMaskView.setVisibility(View.GONE);
        binding.shareTopPreviewZoom.setVisibility(View.VISIBLE);
        binding.shareTopPreview.setVisibility(View.VISIBLE);
    }

    /**
     * Videos pass the savePath and installed-app checks in shareToPackage; pictures skip those
     * checks and send videoUri straight to the image helper.
     */
    public void shareToFacebook(View view ){
        if (! isPicture) {
            shareToPackage("com.facebook.katana");
        } else {
            DensityUtils.shareImage(this, "com.facebook.katana", "sharefb",  DensityUtils.getShareText(this), videoUri);
        }
    }

    public void shareToTwitter(View view ){
        if (! isPicture) {
            shareToPackage("com.twitter.android");
        } else {
            DensityUtils.shareImage(this, "com.twitter.android", "ShareTwitter",  DensityUtils.getShareText(this), videoUri);
        }
    }

    /**
     * 分享
     */
    public void shareGeneric(View view ){
        // No target package is set, so any app that accepts an ACTION_SEND of video/mp4 can take
        // it; savePath is not checked on this route.
        if (!isPicture) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, videoUri);
            intent.setType("video/mp4");
            intent.putExtra(Intent.EXTRA_TITLE, "sharevideo");
            intent.putExtra(Intent.EXTRA_TEXT, "Video Editor");
            startActivity(intent);
        } else {
            // A null package and empty text are passed for the picture route.
            DensityUtils.shareImage(this, null, "share", "", videoUri);
        }
    }

    public void showNativeAd(Boolean isShowing) {
        // A container that already has a child counts as shown, so repeated LiveData emissions do
        // not add a second ad view.
        if (! AdConfig.isSwitchOn("share_na_as") || binding.lyBottomadContainer.getChildCount() != 0) {
            return;
        }

        nativeAdShown = NativeAdManager.getInstance().showAd(binding.lyBottomadContainer, "share", true);
        if (!nativeAdShown) {
            AdController ac = AdController.getInstance();
            // The observer is bound to this activity's lifecycle, so it stops once the activity is
            // destroyed.
            ac.isLoadingLiveData.observe(this, new ShareSettingObserver(this));
        }
    }

    /**
     * An empty package name, a null savePath or a missing file all return silently with no
     * message; only an app that is not installed raises a toast.
     */
    public void shareToPackage(String packageName) {
        if (packageName.length() > 0) {
            if (savePath == null) {
                return;
            }

            File shareVideoFile = new File(savePath);
            if (!shareVideoFile.exists()) {
                return;
            }

            boolean installed = DensityUtils.isAppInstalled(this, packageName);
            if (installed) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, videoUri);
                    intent.setPackage(packageName);
                    intent.setType("video/mp4");
                    intent.putExtra(Intent.EXTRA_TITLE, "sharevideo");
                    intent.putExtra(Intent.EXTRA_TEXT, "Video Editor");
                    // Launched for a result under request code 10001; an ActivityNotFoundException
                    // is caught and only logged.
                    startActivityForResult(intent, 10001);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(this, getResources().getString(R.string.warning_no_installed), Toast.LENGTH_LONG).show();
            }

        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareMcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Scans the decor view's direct children and hides the one whose resource entry name is
        // "navigationBarBackground".
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        int count = decorView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = decorView.getChildAt(i);
            int id = child.getId();
            if (id != View.NO_ID) {
                String resourceEntryName = "";
                try {
                    // If the id has no resource entry the name stays empty, and that child is
                    // skipped.
                    resourceEntryName = Utils.getApp().getResources().getResourceEntryName(id);
                } catch (Exception e) {
                }
                if ("navigationBarBackground".equals(resourceEntryName)) {
                    child.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Adds the flags to the ones already set, so earlier system UI flags are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏虚拟按键(导航栏)
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        Window window = getWindow();
        // Dark status bar icons need API 23 or later, so older versions keep the default light
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView2 = window.getDecorView();
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        Window w = getWindow();
        // Translucent status must be cleared and system bar background drawing turned on, or the
        // transparent status bar colour set below has no effect.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flag = w.getDecorView().getSystemUiVisibility();
        flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        w.getDecorView().setSystemUiVisibility(flag);
        w.setStatusBarColor(0x00000000);


        Window window2 = getWindow();
        // 在根布局中增加tag（这里仅以content作为根布局为例），再次添加statusbar
        final ViewGroup rootView = (ViewGroup) window2.findViewById(Window.ID_ANDROID_CONTENT);
        // Looks for a status bar view tagged earlier so that running this again only reuses it and
        // never stacks a second view.
        View statusBar = rootView.findViewWithTag("TAG_STATUS_BAR");
        if (statusBar != null) {
            if (statusBar.getVisibility() == View.GONE) {
                statusBar.setVisibility(View.VISIBLE);
            }
            statusBar.setBackgroundColor(0x00000000);
        } else {
            Context context = window2.getContext();
            statusBar = new View(context);
            // A new spacer is as tall as the status bar, is transparent, and is appended at the
            // end of the content root.
            int statusBarHeight = ImageUtils.getStatusBarHeight();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            statusBar.setLayoutParams(lp);

            statusBar.setBackgroundColor(0x00000000);
            statusBar.setTag("TAG_STATUS_BAR");
            rootView.addView(statusBar);
        }

        // With no window background, only the layout's own background shows behind the content.
        getWindow().setBackgroundDrawable(null);

        videoUri = getIntent().getData();
        boolean isImage = getIntent().getBooleanExtra("is_pic", false);

        isPicture = isImage;
        savePath = getIntent().getStringExtra("savePath");

        // Both the data Uri and a non-empty savePath are needed; if either is missing a short
        // toast is shown and the activity finishes.
        if (videoUri == null || TextUtils.isEmpty(savePath)) {
            ToastUtils.showShort("data error");
            finish();
        }


        //toolbar设置topMargin
        View view = binding.topBar;
        view.setTag("TAG_OFFSET");
        // Tag key -123 records that the top margin was already pushed down, so the status bar
        // height is added only once.
        Object offsetTag = view.getTag(-123);
        if(offsetTag == null || !(Boolean)offsetTag){
            ViewGroup.LayoutParams vglp = view.getLayoutParams();
            if (vglp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams oglp = ((ViewGroup.MarginLayoutParams) vglp);
                // With a top margin of 0 and a status bar of 63 px, for example, the top bar's new
                // top margin is 63 px.
                oglp.setMargins(oglp.leftMargin, oglp.topMargin + ImageUtils.getStatusBarHeight(), oglp.rightMargin, oglp.bottomMargin);
            } else if (vglp instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams oglp = ((ConstraintLayout.LayoutParams) vglp);
                oglp.topMargin += ImageUtils.getStatusBarHeight();

            }
            view.setTag(-123,true);
        }

        ExitDialog pageHelper = new ExitDialog(false, false);

        // The dialog helper is built with both flags false and decides for itself whether to show.
        pageHelper.showIfNeeded(this);

        Glide.with(this).load(videoUri).into(binding.shareTopPreview);
        if (isPicture) {
            // Pictures are also drawn into the outer preview view, which the mask state of
            // viewVideo leaves visible.
            Glide.with(this).load(videoUri).into(binding.shareTopPreviewOut);
        }


        binding.shareTopPreview.setOnClickListener(this::viewVideo);
        binding.touchEventMaskView.setOnClickListener(this::showShareButtons);

        binding.shareFacebook.setOnClickListener(this::shareToFacebook);
        binding.shareInstagram.setOnClickListener(view1 -> {
            if (!isPicture) {
                shareToPackage("com.instagram.android");
            } else {
                // Pictures bypass shareToPackage and use the helper's Instagram route with a false
                // flag.
                DensityUtils.shareImageToInstagram(this, videoUri, false);
            }
        });
        binding.shareTwitter.setOnClickListener(this::shareToTwitter);
        binding.shareMore.setOnClickListener(this::shareGeneric);
        binding.shareBack.setOnClickListener(view1 -> finish());
        binding.shareHome.setOnClickListener(view1 -> {
            Intent intent =new Intent(this, MCHomeActivity.class);
            // CLEAR_TOP brings back an existing home activity and drops every screen above it in
            // the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
        });


        AdController.getInstance().initAds(false);
        // Each emission of the showing LiveData calls showNativeAd with the emitted value.
        AdController.getInstance().isShowingLiveData.observe(this, this::showNativeAd);
    }
}
