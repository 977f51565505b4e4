/*
 * Share screen for a saved image or video. onCreate reads the path from the "uri" extra for an
 * image or the "uri_video" extra for a video, and closes if neither names an existing file. It
 * builds a shareable Uri, decodes a preview bitmap and connects the buttons: share to a chosen
 * app, open the system share sheet, go home or edit. For an image, tapping the preview shows a
 * touch mask; tapping the mask or pressing back hides it, with touchMaskShown tracking the state.
 * A native ad is placed in the bottom container each time the ad-showing LiveData emits, and the
 * preview bitmap is recycled in onDestroy.
 */
package com.video.editor.magic.camera.effectnew.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import ads.AdController;
import ads.admob.AdConfig;
import ads.admob.NativeAdManager;
import app.image.util.ImageUtils;
import app.video.editor.main.camera.effect.ui.ShareScanCompletedListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.prirara.video.editor.effect.libads.BaseAdActivity;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.ui.MCHomeActivity;

import app.dialog.ExitDialog;

import app.image.loader.util.DensityUtils;

import java.io.File;
import java.io.InputStream;

public class EffectShareActivity extends BaseAdActivity {
    public ImageView previewImageView;

    /**
     * The bitmap is decoded once in onCreate, shown in both preview views, and recycled in
     * onDestroy.
     */
    public Bitmap previewBitmap;
    /**
     * On Android N and later this is a FileProvider content Uri, on older versions a file Uri;
     * every share path sends it as EXTRA_STREAM.
     */
    public Uri shareUri;
    /**
     * It is true only when the path came from "uri_video", and it chooses the video or image
     * branch in each share listener and in onPreviewClick.
     */
    public boolean isVideo;
    public String filePath;
    public View touchMaskView;
    public ImageView previewOutView;

    /**
     * A video is handed to MediaScannerConnection, and ShareScanCompletedListener receives the
     * scan result. An image instead shows the touch mask and hides the preview and zoom icon.
     */
    public void onPreviewClick(View view) {
        if (isVideo) {
            File file = new File(filePath);
            if (file.exists()) {
                try {
                    // Any scan error is ignored, and the tap then does nothing.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{filePath}, null, new ShareScanCompletedListener(this));
                } catch (Exception e) {
                }
            }
        } else {
            touchMaskShown = true;
            touchMaskView.setVisibility(View.VISIBLE);
            findViewById(R.id.share_top_preview_zoom).setVisibility(View.INVISIBLE);
            previewImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This undoes the image branch of onPreviewClick; the mask's click listener and the back key
     * both call it.
     */
    public final void hideTouchMask() {
        touchMaskShown = false;
        touchMaskView.setVisibility(View.GONE);
        previewImageView.setVisibility(View.VISIBLE);
        findViewById(R.id.share_top_preview_zoom).setVisibility(View.VISIBLE);
    }

    /**
     * An empty package name, a missing path or a missing file return silently, and an app that is
     * not installed gets a toast. The intent is locked to that package with type video/mp4, so
     * only the video branches call this.
     */
    public void shareToPackage(String str) {
        if (str.length() <= 0) {
            return;
        }
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (!DensityUtils.isAppInstalled(this, str)) {
            Toast.makeText(this, getResources().getString(R.string.warning_no_installed), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            intent.setPackage(str);
            intent.setType("video/mp4");
            intent.putExtra(Intent.EXTRA_TITLE, "sharevideo");
            intent.putExtra(Intent.EXTRA_TEXT, "Video Editor");
            this.startActivityForResult(intent, 10001);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * loadShareAd fills this container only while it has no children, so at most one ad is added.
     */
    public ViewGroup adContainer;

    public class ShareHomeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(EffectShareActivity.this, MCHomeActivity.class);
            // CLEAR_TOP removes any activities that sit above an existing home activity in the
            // task instead of stacking a new one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("backhome", true);
            startActivity(intent);
        }
    }

    public class ShareInstagramClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (isVideo) {
                shareToPackage("com.instagram.android");
            } else {
                // Images do not use shareToPackage; a DensityUtils helper shares them instead.
                DensityUtils.shareImageToInstagram(EffectShareActivity.this, shareUri, true);
            }

        }
    }

    public class ShareFacebookClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (isVideo) {
                shareToPackage("com.facebook.katana");
            } else {
                DensityUtils.shareImage(EffectShareActivity.this, "com.facebook.katana", "sharefb", DensityUtils.getShareText(EffectShareActivity.this), shareUri);
            }
        }
    }

    public class ShareTwitterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (isVideo) {
                shareToPackage("com.twitter.android");
            } else {
                DensityUtils.shareImage(EffectShareActivity.this, "com.twitter.android", "shareTwitter", "#InstaBox", shareUri);
            }

        }
    }

    public class ShareMoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (isVideo) {
                if (filePath == null) return;
                File file = new File(filePath);
                if (!file.exists()) {
                    return;
                }
                // No package is set here, so the system lets the user pick the app that receives
                // the video.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                intent.setType("video/mp4");
                intent.putExtra(Intent.EXTRA_TITLE, "sharevideo");
                intent.putExtra(Intent.EXTRA_TEXT, "Video Editor");
                startActivity(intent);
            } else {
                DensityUtils.shareImage(EffectShareActivity.this, null, "share", "", shareUri);
            }
        }
    }

    /**
     * Nothing happens if the "share_na_as" switch is off or the container already holds a view.
     * The first showAd call passes true and the retries pass false.
     */
    public final void loadShareAd() {
        if (!AdConfig.isSwitchOn("share_na_as")) {
            return;
        }

        if (adContainer.getChildCount() != 0) {
            return;
        }

        adLoaded = NativeAdManager.getInstance().showAd(adContainer, "share", true);
        if (!adLoaded) {
            // Retry showing the ad whenever the loading state changes, until it succeeds.
            AdController.getInstance().isLoadingLiveData.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean loading) {
                    adLoaded = NativeAdManager.getInstance().showAd(adContainer, "share", false);
                    if (adLoaded) {
                        // Removing the observer stops further attempts once an ad is shown.
                        // Otherwise the LiveData lifecycle removes the observer when the activity
                        // is destroyed.
                        AdController.getInstance().isLoadingLiveData.removeObserver(this);
                    }
                }
            });
        }

    }

    /**
     * onKeyDown reads this flag to decide whether back closes the mask or the screen.
     */
    public boolean touchMaskShown;
    public boolean adLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_collage_activity_share);
        ImageUtils.applyStatusBarOffset(findViewById(R.id.top_bar));

        adContainer = findViewById(R.id.ly_bottomad_container);
        AdController.getInstance().initAds(false);

        // The emitted value is ignored; each emission just retries loadShareAd, whose own checks
        // stop a duplicate ad.
        AdController.getInstance().isShowingLiveData.observe(this, isShow -> {
            loadShareAd();
        });

        Intent intent = getIntent();
        filePath = intent.getStringExtra("uri");
        intent.getBooleanExtra("isFromEffect", false);

        // "uri" takes priority. For example, uri = "" with uri_video = "/a.mp4" gives filePath
        // "/a.mp4" and isVideo true.
        if (filePath == null || filePath.equals("")) {
            filePath = intent.getStringExtra("uri_video");
            if (filePath != null && !filePath.equals("")) {
                isVideo = true;
            }
        }
        if (filePath == null || filePath.equals("")) {
            // The return is needed because finish() does not stop the rest of onCreate from
            // running.
            finish();
            return;
        }

        File file = new File(filePath);
        if (!FileUtils.isFileExists(file)) {
            shareUri = null;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String packgeName = Utils.getApp().getPackageName();
                // getUriForFile throws IllegalArgumentException if no provider with this authority
                // covers the file's directory.
                shareUri = FileProvider.getUriForFile(Utils.getApp(), packgeName + ".utilcode.fileprovider", file);
            } else {
                shareUri = Uri.fromFile(file);
            }
        }
        if (shareUri == null) {
            finish();
            return;
        }

        TextView textSavePath = findViewById(R.id.save_path);
        // A path p is shown as "-Save To: p -".
        textSavePath.setText(String.format("-Save To: %s -", filePath));
        textSavePath.setFocusable(true);
        textSavePath.setFocusableInTouchMode(true);
        textSavePath.requestFocus();

        if (!isVideo) {
            // Try-with-resources closes the stream. If decoding fails, previewBitmap stays null
            // and the previews are left empty.
            try (InputStream inputStream = getContentResolver().openInputStream(shareUri)) {
                previewBitmap = BitmapFactory.decodeStream
                        (inputStream, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Bitmap bitmap = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath);
                // With no time argument, getFrameAtTime returns a representative frame of the
                // video, which becomes the preview.
                bitmap = retriever.getFrameAtTime();
                retriever.extractMetadata
                        (MediaMetadataRetriever.METADATA_KEY_DURATION);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Releasing in finally frees the retriever even after a failure, and an error from
                // release itself is only printed.
                try {
                    retriever.release();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            previewBitmap = bitmap;
        }

        ExitDialog helper = new ExitDialog(false, false);
        helper.showIfNeeded(this);

        findViewById(R.id.share_back).setOnClickListener(view -> finish());
        findViewById(R.id.share_home).setOnClickListener(new ShareHomeClickListener());
        findViewById(R.id.share_instagram).setOnClickListener(new ShareInstagramClickListener());
        findViewById(R.id.share_facebook).setOnClickListener(new ShareFacebookClickListener());
        findViewById(R.id.share_twitter).setOnClickListener(new ShareTwitterClickListener());
        findViewById(R.id.share_more).setOnClickListener(new ShareMoreClickListener());

        View editBtn = findViewById(R.id.btn_edit);
        if (editBtn != null) {
            editBtn.setOnClickListener(v -> {
                Intent intent1 = new Intent(EffectShareActivity.this, MCHomeActivity.class);
                intent1.putExtra("video_data", filePath);
                // The editor gets type 0 for a video and 1 for an image, and this screen closes
                // after starting it.
                intent1.putExtra("video_type", isVideo ? 0 : 1);
                intent1.putExtra("action", "video_edit");
                startActivity(intent1);
                finish();
            });
        }

        if (this.isVideo) {
            ImageView previewZoom = findViewById(R.id.share_top_preview_zoom);
            if (previewZoom != null) {
                // For a video the zoom icon becomes a play icon, which matches onPreviewClick
                // opening the video rather than the mask.
                previewZoom.setImageResource(R.drawable.icon_btn_play);
            }
        }

        touchMaskView = findViewById(R.id.touch_event_mask_view);
        if (touchMaskView != null) {
            touchMaskView.setOnClickListener(view -> hideTouchMask());
        }

        previewImageView = findViewById(R.id.share_top_preview);
        previewImageView.setImageBitmap(previewBitmap);
        if (previewImageView != null) {
            previewImageView.setOnClickListener(this::onPreviewClick);
        }

        previewOutView = findViewById(R.id.share_top_preview_out);
        previewOutView.setImageBitmap(previewBitmap);
        // The outer preview takes the bitmap's aspect ratio as a "width:height" string, so
        // 1080×1920 becomes "1080:1920". If the view's params are not ConstraintLayout params, new
        // ones with 0×0 size (match constraints) replace them.
        if (previewOutView != null && previewBitmap != null) {
            ViewGroup.LayoutParams params = previewOutView.getLayoutParams();
            if (params instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) params).dimensionRatio = previewBitmap.getWidth() + ":" + previewBitmap.getHeight();
            } else {
                ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(0, 0);
                constraintLayoutParams.dimensionRatio = previewBitmap.getWidth() + ":" + previewBitmap.getHeight();
                previewOutView.setLayoutParams(constraintLayoutParams);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (previewImageView != null) {
            previewImageView.setImageBitmap(null);
        }
        // The bitmap is detached from the main preview before it is recycled.
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
        previewBitmap = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the mask is showing, back only hides it and the event is consumed, so the screen
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && touchMaskShown) {
            hideTouchMask();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getResumePlacement() {
        return "effect_share";
    }

    @Override
    public String getBackPlacement() {
        return "effect_share";
    }
}
