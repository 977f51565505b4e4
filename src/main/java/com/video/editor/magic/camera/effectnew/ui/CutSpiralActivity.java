/*
 * Runs a screen that cuts the subject out of a picture with a mask and places it into a chosen
 * effect, then saves the result as an image or a video. The source bitmap and its mask arrive from
 * ManualAdjustMaskActivity's static fields in onCreate, or they are loaded from the intent URI in
 * loadImageAsync. The mask then comes from a cached file, from an automatic segmentation result
 * delivered to onCutPasteResult, or from the manual adjust screen read back in onActivityResult.
 * applyCurrentEffect builds or reuses a CutPasteView for selectedRes, and saveResult asks that
 * view for its output. The isBusy and isSaving flags block overlapping actions, and bitmaps are
 * recycled wherever a field is replaced.
 */
package com.video.editor.magic.camera.effectnew.ui;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.prirara.video.editor.effect.gallery.view.MCGalleryActivity;
import com.prirara.video.editor.effect.libads.BaseAdActivity;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.resmanager.EffectManager;
import com.video.editor.magic.camera.effectnew.resmanager.EffectOnlineRes;
import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;
import com.video.editor.magic.camera.effectnew.view.BackForeWithFilterView;
import com.video.editor.magic.camera.effectnew.view.BaseCutView;
import com.video.editor.magic.camera.effectnew.view.PasteView;
import com.video.editor.magic.camera.effectnew.view.StuffBodyView;
import com.video.editor.magic.camera.effectnew.view.VideoEfView;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpCutoutPicRect;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashContainerView;
import com.video.editor.magic.camera.pic.bestcutout.utils.BpTouchGoneImageView;
import com.video.editor.magic.camera.ui.MCApplication;
import com.video.editor.magic.camera.weights.VideoSaveProgressView;

import app.image.util.ImageUtils;
import app.cutout.ui.AutoCutoutRunnable;
import app.cutout.ui.ContainerResizeListener;
import app.cutout.ui.CustomBackgroundCallback;
import app.cutout.ui.EffectItemClickListener;
import app.cutout.ui.EffectLayoutManager;
import app.cutout.ui.EffectScrollListener;
import app.cutout.ui.ErrorCancelledRunnable;
import app.cutout.ui.ErrorRunnable;
import app.cutout.ui.ErrorWithoutTaskRunnable;
import app.cutout.ui.ExitDialog;
import app.cutout.ui.ExitDialogListener;
import app.cutout.ui.LocalBackgroundCallback;
import app.cutout.ui.PreviewAlphaListener;
import app.cutout.ui.PreviewAnimatorListener;
import app.cutout.ui.ResultCancelledRunnable;
import app.cutout.ui.ResultEmptyRunnable;
import app.cutout.ui.ResultSuccessRunnable;
import app.cutout.ui.ResultWithoutTaskRunnable;
import app.cutout.ui.SplashControlListener;
import app.cutout.ui.TopBarLayoutManager;
import app.cutout.ui.WorkHandler;
import app.cutout.view.CutPasteView;
import app.cutout.view.ImageCutPasteView;
import app.cutout.view.VideoCutPasteView;
import app.cutout.image.BitmapProcessor;
import app.common.task.BackgroundTaskRunner;
import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;
import h.b.c.resource.BitmapCallback;
import app.image.loader.util.DensityUtils;
import h.b.c.appname.AppNameResolver;
import cutout.core.history.PathHistory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.nordavia.lib.bitmap.output.save.DMSaveDIR;
import org.nordavia.lib.view.image.DMIgnoreRecycleImageView;

public class CutSpiralActivity extends BaseAdActivity {

    /**
     * Set to true in onCreate. When it is true, addViewForItem asks getAdjustedMask for a mask and
     * reloads the image if none comes back.
     */
    public static boolean autoProcessEnabled;
    /**
     * Static, so it outlives this instance and is visible to other instances. A new mask always
     * recycles the previous one unless they are the same object, and onDestroy of the newest
     * instance recycles whatever is left.
     */
    public static Bitmap sharedMaskBitmap;
    /**
     * Cleared by ManualAdjustMaskActivity on every entry.
     */
    public static boolean maskAdjusted;
    /**
     * Assigned to the newest instance in onCreate. onDestroy recycles sharedMaskBitmap only when
     * this field still points at the instance being destroyed, so an older instance that is torn
     * down later leaves the newer one's mask alone.
     */
    private static CutSpiralActivity sMaskOwner;

    /**
     * Intent data string, read only when no source bitmap was handed over. It is parsed into
     * mFileUri, which later keys the cached mask file.
     */
    public String dataString;
    public CutPasteView cutPasteView;
    public EffectGalleryTopAdapter topAdapter;
    public ViewGroup ly_spiral_conter;
    public JSONObject mConfig;
    public EffectRes transparentRes;
    public ImageView poster_none;
    public ImageView poster_bg;
    public BpSplashContainerView mColorSplashView;
    public View layout_maskView;
    public TextView output_dst_loading;
    public ImageView iv_gifloading;
    public View load_p;
    public ImageView load_p_hint_img;
    public View bottomLayout;
    public ImageView result_image;
    public ImageView big_src_image;
    public DMIgnoreRecycleImageView srcImgView;
    public Bitmap previewBitmap;
    public DMIgnoreRecycleImageView resultImgView;
    public View outputImgViewContainer;
    public DMIgnoreRecycleImageView bgImgView;
    public LinearLayout bp_ContView;
    public RecyclerView effectRecyclerView;
    public ImageView ivbp_source_view;
    public CardView viewContainer;
    public ImageView mMaskImageViews;
    public FrameLayout bottomBar;
    public int textLoadSize;
    public Bitmap bgBitmap;
    /**
     * URI of the picture to load. loadImageAsync and getAdjustedMask both dereference its path, so
     * they need it to be set.
     */
    public Uri mFileUri;
    public Bitmap cacheResultBmp;
    public ConstraintLayout layout_container;
    public Bitmap dstBitmap;
    public BpCutoutPicRect cutoutRect;
    public EffectRecyclerAdapter effectAdapter;
    /**
     * Segmentation task that is running, if any. Both result callbacks read its cancelled flag,
     * then cancel it and set it to null before doing anything else, so a late second callback
     * finds no task.
     */
    public BackgroundTaskRunner ComtrerTast;
    public BpTouchGoneImageView gesture_view;
    public Handler mWorkHandler;
    public HandlerThread handlerThread;
    /**
     * Effect that applyCurrentEffect renders. It is set through setSelectedRes, or directly from
     * the SelName extra in onCreate.
     */
    public EffectRes selectedRes;
    /**
     * Online resource whose download was last started. While it is non-null, onDownloadMessage
     * ignores messages about any other resource.
     */
    public EffectRes downloadingRes;
    /**
     * Passed to setEffect together with the bitmaps. It is reset to null whenever a new source and
     * mask come back from the manual adjust screen.
     */
    public Rect drawRect = null;
    /**
     * Guards openManual, saveResult and setSelectedRes against re-entry. Several paths clear it
     * only after an 800 ms delay, so rapid taps during a screen transition are ignored.
     */
    public boolean isBusy = false;
    public final Handler mHandler = new Handler();
    public int mItemIndex = 0;
    public int mGroupIndex = 0;
    /**
     * maxWidth and maxHeight bound the preview container. onCreate replaces these 1080 defaults
     * with values derived from the screen.
     */
    public int maxWidth = 1080;
    public int maxHeight = 1080;
    /**
     * Container size captured just before an animated resize, so the resize listener can move from
     * the old size to viewWidth and viewHeight.
     */
    public int prewViewWidth = 1080;
    public int prewViewHeight = 1080;
    public int viewWidth = 1080;
    public int viewHeight = 1080;
    public int photoHeight = 1440;
    public Bitmap mBitmap = null;
    public boolean hasMask = false;
    public Bitmap cacheBmp = null;
    /**
     * Height given to the splash editor view for both its layout and setSourceImage.
     */
    public int mPhoHeight = 1680;
    public boolean isAdjustAgain = false;
    public boolean isSkipAdjust = false;
    /**
     * True between the start of saveResult and the moment the save path clears it. The Back key is
     * ignored while it is set.
     */
    public boolean isSaving = false;
    /**
     * Horizontal offset of the effect list, in pixels, that the top-bar click handler assumes.
     * scrollToSelected sets it to 100 dp times mItemIndex.
     */
    public int translate_long = 0;
    /**
     * Divisor used by loadImageAsync to trim the loaded picture so that each side is a multiple of
     * this value.
     */
    public int moveX = 3;

    /**
     * Static bridge to setSelectedRes, which ignores a non-null choice while isBusy is set.
     */
    public static void selectEffect(CutSpiralActivity activity, EffectRes res) {
        activity.setSelectedRes(res);
    }

    // copy user picture to the local tmp
    public static void saveSourceToTmp(CutSpiralActivity activity) {
        Bitmap bitmap = activity.mBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                String outputPath = ImageUtils.getTmpDirPath() + "/src_tmp";
                FileOutputStream out = new FileOutputStream(outputPath);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
            }
        }
    }

    public static void onErrorReset(CutSpiralActivity activity) {
        activity.resetOnError();
    }

    /**
     * Returns the value it was given so callers can use it inline.
     */
    public static boolean setBusy(CutSpiralActivity activity, boolean busy) {
        activity.isBusy = busy;
        return busy;
    }

    public static void hideMaskView(CutSpiralActivity activity) {
        View view = activity.layout_maskView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /*****************************************************
     * CutPaste Callback Actions
     *****************************************************/
    public void onCutPasteResult(SegmentationMask mask) {
        // A mask is kept only if it has at least one pixel with visible alpha after scaling.
        // Otherwise the previous sharedMaskBitmap stays, and the empty-result runnable is posted.
        // Any throwable, including a null mBitmap during scaling, ends in resetOnError.
        try {
            // A result with no task recorded is reported through ResultWithoutTaskRunnable and
            // nothing else is touched.
            if (ComtrerTast == null) {
                runOnUiThread(new ResultWithoutTaskRunnable(this));
                return;
            }
            boolean cancelled = ComtrerTast.cancelled;
            Bitmap maskForApply = null;
            if (cancelled) {
                ComtrerTast = null;
                runOnUiThread(new ResultCancelledRunnable(this));
                return;
            }
            // The task is cancelled and cleared before the mask is decoded, so onCutPasteError
            // cannot also act on this same run.
            BackgroundTaskRunner.cancel(ComtrerTast);
            ComtrerTast = null;
            try {
                ImageUtils.logEvent(this, "recognize_thing", "recognize_thing", "recognize_suc");
            } catch (Exception e) {
            }
            // The mask holds one float per pixel. The pixel count is width times height of the
            // mask, not of the source, so the pixels are scaled afterwards.
            int[] bufferPixels = bufferToPixels(mask.getBuffer(), mask.getWidth() * mask.getHeight());
            // Collects the distinct colours. Exactly one distinct value equal to Color.TRANSPARENT
            // means the mask is blank, and the user is sent to the manual editor.
            HashSet<Integer> checkBlanks = new HashSet<>();
            for (int pixel : bufferPixels) {
                checkBlanks.add(pixel);
            }
            if (checkBlanks.size() == 1 && checkBlanks.iterator().next() == Color.TRANSPARENT) {
                Toast.makeText(this, "Unexpected type, please try to click manually", Toast.LENGTH_SHORT).show();
                runOnUiThread(this::resetOnError);
                return;
            }
            // Stretches the mask to the source's width and height without rotation, because
            // blendWithMask and the effect views draw the mask at the origin over the source.
            Bitmap scaledBuffer = ImageUtils.scaleAndRotate(
                    Bitmap.createBitmap(bufferPixels, mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888),
                    mBitmap.getWidth(),
                    mBitmap.getHeight(),
                    false,
                    0);
            if (scaledBuffer != null && !scaledBuffer.isRecycled()) {
                // Before a kept mask is stored, the previous shared mask is recycled. A mask
                // without visible pixels is recycled at once instead.
                boolean keepMask = hasVisiblePixels(scaledBuffer);
                if (keepMask) {
                    if (sharedMaskBitmap != null && !sharedMaskBitmap.isRecycled()) {
                        sharedMaskBitmap.recycle();
                        sharedMaskBitmap = null;
                    }
                    sharedMaskBitmap = scaledBuffer;
                    hasMask = true;
                    maskForApply = scaledBuffer;
                } else if (!scaledBuffer.isRecycled()) {
                    scaledBuffer.recycle();
                } else {
                    maskForApply = scaledBuffer;
                }
                // Releases the scaled mask whenever it did not become the mask that is applied, so
                // a rejected mask never leaks.
                if (!scaledBuffer.isRecycled() && scaledBuffer != maskForApply) {
                    scaledBuffer.recycle();
                }
                if (keepMask) {
                    runOnUiThread(new ResultSuccessRunnable(this));
                    return;
                }
            }
            runOnUiThread(new ResultEmptyRunnable(this));
        } catch (Throwable e) {
            resetOnError();
        }
    }

    /**
     * Mirrors onCutPasteResult. A cancelled task only clears the field. A live task is cancelled,
     * the error message is logged as an event when it is non-empty, and cacheBmp is released
     * unless it is the source itself.
     */
    public void onCutPasteError(Exception e) {
        BackgroundTaskRunner task = ComtrerTast;
        if (task != null) {
            if (task.cancelled) {
                ComtrerTast = null;
                runOnUiThread(new ErrorCancelledRunnable(this));
                return;
            }
            BackgroundTaskRunner.cancel(task);
            ComtrerTast = null;

            if (e != null) {
                String errorMessage = e.getMessage();
                if (!TextUtils.isEmpty(errorMessage)) {
                    ImageUtils.logEvent(this, "cutpaste_error", "cutpaste_error", errorMessage);
                }
            }

            Log.e("hhh", "response failer");

            if (cacheBmp != null && !cacheBmp.isRecycled() && cacheBmp != mBitmap) {
                cacheBmp.recycle();
            }
            cacheBmp = null;
            runOnUiThread(new ErrorRunnable(this));
            return;
        }
        runOnUiThread(new ErrorWithoutTaskRunnable(this));
    }

    /**
     * Receives progress from cutPasteView.requestResult. For video it moves the progress bar and,
     * on success, opens the share screen with the view's saved video path. For an image it saves
     * the rendered bitmap, recycling it after the save, or saves the untouched source without
     * recycling it when rendering failed.
     */
    public void onSaveProgress(Bitmap srcBitmap, boolean isSuccess, boolean isVideo, Bitmap bitmap, int progress) {
        Log.d("savetest", "videosave listener:progress " + progress);
        if (isVideo) {
            ((VideoSaveProgressView) findViewById(R.id.progress_bar_1)).setCurrent(progress);
            ((TextView) findViewById(R.id.save_progree)).setText(progress + "%");
            if (isSuccess) {
                findViewById(R.id.save_progressBar).setVisibility(View.GONE);
                isBusy = false;
                isSaving = false;
                if (!isFinishing()) {
                    Intent intent = new Intent(CutSpiralActivity.this, EffectShareActivity.class);
                    intent.putExtra("uri_video", cutPasteView.getVideoSavePath());
                    intent.putExtra("isFromEffect", true);
                    startActivity(intent);
                    // isBusy was cleared just above. The delayed clear only repeats it after the
                    // share screen has started.
                    mHandler.postDelayed(() -> isBusy = false, 800);
                }
            }
            return;
        }
        findViewById(R.id.save_progressBar).setVisibility(View.GONE);
        if (isSuccess) {
            saveBitmapToGallery(bitmap, true);
        } else {
            saveBitmapToGallery(srcBitmap, false);
        }
        isSaving = false;
    }

    // each float of the mask buffer becomes the alpha of a magenta pixel
    @ColorInt
    public final int[] bufferToPixels(ByteBuffer buffer, int size) {
        @ColorInt final int[] pixels = new int[size];
        for (int i = 0; i < size; i++) {
            float rate = buffer.getFloat();
            pixels[i] = Color.argb((int) (rate * 255), 255, 0, 255);
        }
        return pixels;
    }

    /**
     * Opens ManualAdjustMaskActivity with the current source and mask. It first sizes the
     * container to the source's aspect ratio, then drops the derived result and background
     * bitmaps. It does nothing while isBusy is set.
     */
    public void openManual() {
        if (isBusy) {
            return;
        }
        isBusy = true;
        if (mBitmap != null && !mBitmap.isRecycled()) {
            // The height is bounded by the screen height minus 145 dp. Example: 2340 px high minus
            // 435 px gives 1905. With maxWidth 1060 and a 1000x2000 source the scaled height would
            // be 2120, which is too tall, so the width becomes 1000*1905/2000 = 952 and the
            // container is 952x1905.
            int fitHeight = getResources().getDisplayMetrics().heightPixels - DensityUtils.dpToPx(this, 145.0F);
            int width = mBitmap.getWidth();
            int height = mBitmap.getHeight();
            int fitWidth = maxWidth;
            int scaledHeight = fitWidth * height / width;
            if (scaledHeight > fitHeight) {
                fitWidth = width * fitHeight / height;
            } else {
                fitHeight = scaledHeight;
            }
            viewWidth = fitWidth;
            viewHeight = fitHeight;
            viewContainer.getLayoutParams().width = viewWidth;
            viewContainer.getLayoutParams().height = viewHeight;
            viewContainer.requestLayout();
        } else {
            updateContainerSize(viewWidth, viewHeight, false);
        }
        // If the source was recycled or never loaded, it is restored from the PNG that
        // saveSourceToTmp wrote.
        if (mBitmap == null || mBitmap.isRecycled()) {
            mBitmap = readSourceFromTmp();
        }
        if (mBitmap != null && !mBitmap.isRecycled()) {
            srcImgView.setImageBitmap(mBitmap);
            srcImgView.setVisibility(View.VISIBLE);
        } else {
            srcImgView.setImageBitmap(null);
        }
        resultImgView.setImageBitmap(null);
        resultImgView.setVisibility(View.INVISIBLE);
        // The derived bitmaps are recycled only when they are not the source object itself,
        // because the source is still handed to the next screen.
        if (dstBitmap != null && !dstBitmap.isRecycled() && dstBitmap != mBitmap) {
            dstBitmap.recycle();
        }
        dstBitmap = null;
        bgImgView.setImageBitmap(null);
        bgImgView.setVisibility(View.INVISIBLE);
        if (bgBitmap != null && !bgBitmap.isRecycled() && bgBitmap != mBitmap) {
            bgBitmap.recycle();
        }
        bgBitmap = null;
        // The bitmaps travel through static fields rather than the intent. The branch for request
        // 292 with result 293 in onActivityResult reads them back and sets them to null.
        ManualAdjustMaskActivity.sSourceBitmap = mBitmap;
        ManualAdjustMaskActivity.sMaskBitmap = sharedMaskBitmap;
        Intent intent = new Intent(this, ManualAdjustMaskActivity.class);
        intent.putExtra("From", "fromCutEffect");
        startActivityForResult(intent, 292);
        // isBusy is released after 800 ms whatever the adjust screen does, so the button works
        // again if the user comes back.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBusy = false;
            }
        }, 800);
    }

    /**
     * Shows selectedRes over the cut-out source. It needs a selected resource plus a live source
     * and a live mask, and otherwise returns silently. An online resource that is not downloaded
     * starts a download and stops here, and onDownloadMessage selects it again when the download
     * finishes.
     */
    public void applyCurrentEffect() {
        if (selectedRes == null || mBitmap == null || mBitmap.isRecycled()
                || sharedMaskBitmap == null || sharedMaskBitmap.isRecycled()) {
            return;
        }

        if (selectedRes instanceof EffectOnlineRes) {
            EffectOnlineRes onlineRes = (EffectOnlineRes) selectedRes;
            if (onlineRes.isDownloaded() == false) {
                downloadingRes = onlineRes;
                onlineRes.downloadRes(CutSpiralActivity.this, 1);

                findViewById(R.id.download_progressBar).setVisibility(View.VISIBLE);

                ((VideoSaveProgressView) findViewById(R.id.progress_bar_dl)).setCurrent(0);
                ((TextView) findViewById(R.id.down_progree)).setText("0%");
                return;
            }
            EffectManager.getInstance().onResClick((EffectOnlineRes) selectedRes);
        }

        viewContainer.setVisibility(View.GONE);
        bottomBar.setVisibility(View.VISIBLE);

        findViewById(R.id.cutBtn).setVisibility(View.VISIBLE);
        findViewById(R.id.top_ok_container).setVisibility(View.VISIBLE);

        // The existing view is reused only when it renders the same resource type. Video views are
        // always rebuilt.
        boolean sameView = false;
        if (cutPasteView != null) {
            EffectRes evRes = cutPasteView.getRes();
            if (evRes != null) {
                sameView = evRes.getType().equals(selectedRes.getType());

                if (evRes.getType().equals(EffectRes.Type.Video)) {
                    sameView = false;
                }
            }
        }

        // avoid switching to the effect that is already shown
        boolean hasEfRes = false;
        // The name and group name, joined, identify the effect. If the view already shows this
        // one, the method returns before setEffect, so repeated calls such as the one in onResume
        // do nothing.
        String selectName = selectedRes.getName() + selectedRes.getGroupname();
        if (cutPasteView != null) {
            EffectRes curRes = cutPasteView.getRes();
            if (curRes != null) {
                hasEfRes = (curRes.getName() + curRes.getGroupname()).equals(selectName);
            }
        }

        if (hasEfRes) {
            return;
        }

        if (cutPasteView == null || !sameView) {
            if (cutPasteView != null) {
                cutPasteView.onDestroy();
            }
            // The container is square. Its side is the screen height minus 182 dp, capped at the
            // screen width. Example: 2340 minus 546 gives 1794, which is capped to a width of
            // 1080.
            int size = getResources().getDisplayMetrics().heightPixels - DensityUtils.dpToPx(this, 182.0F);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            if (size > screenWidth) {
                size = screenWidth;
            }
            updateContainerSize(size, size, true);

            if (selectedRes.getType().equals(EffectRes.Type.None)) {
                cutPasteView = new BaseCutView(CutSpiralActivity.this, size, size);
            } else if (selectedRes.getType().equals(EffectRes.Type.Video)) {
                cutPasteView = new VideoEfView(CutSpiralActivity.this, size, size);
            } else {
                EffectRes res = selectedRes;
                String effectPath = res.getResPath(this);

                String configPath = effectPath + "/config.json";
                File configFile = new File(configPath);

                // Resources other than assets must have a config.json on disk. A custom background
                // has none, so it starts a crop of its URI, and CustomBackgroundCallback carries
                // on from there. Any other type without a config is ignored.
                if (EffectRes.Type.ImgAssets != res.getType() && !configFile.exists()) {
                    if (EffectRes.Type.custom == res.getType()) {
                        try {
                            int loadSize = computeLoadSize();
                            ImageUtils.startCropTask(this, selectedRes.getBgUri(), loadSize,
                                    new CustomBackgroundCallback(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                try {
                    // Asset resources read the config from the APK assets and all others from the
                    // file system. The config is joined line by line without newlines before it is
                    // parsed as JSON.
                    InputStreamReader isr = new InputStreamReader(EffectRes.Type.ImgAssets == res.getType()
                            ? getAssets().open(configPath) : new FileInputStream(configFile));
                    BufferedReader br = new BufferedReader(isr);

                    StringBuilder builder = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        builder.append(line);
                    }
                    br.close();
                    isr.close();

                    mConfig = new JSONObject(builder.toString());

                    // Asset paths get the android_asset URL prefix so that the created view can
                    // load files from the same place.
                    String assetpath = EffectRes.Type.ImgAssets == res.getType()
                            ? "file:///android_asset/" + effectPath : effectPath;

                    if (mConfig != null) {
                        try {
                            addViewForItem(mConfig.getString("type"), assetpath, mConfig.getString("view"),
                                    mConfig.getInt("width"), mConfig.getInt("height"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // addViewForItem has already built, configured and added the view, so setEffect
                // below is skipped on this path.
                return;
            }

            // Only BaseCutView and VideoEfView reach this point. They are added centred at the
            // square size, and the plain source view is hidden behind them.
            ly_spiral_conter.removeAllViews();
            ly_spiral_conter.addView(
                    (View) cutPasteView,
                    new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

            srcImgView.setVisibility(View.INVISIBLE);
        }

        cutPasteView.setEffect(
                selectedRes,
                mBitmap,
                sharedMaskBitmap,
                drawRect);
    }

    /*
     * save the final results
     */
    public void saveResult() {
        if (selectedRes == null) {
            return;
        }
        if (isBusy) {
            return;
        }
        if (mBitmap == null || mBitmap.isRecycled()) {
            return;
        }
        if (cutPasteView == null || isSaving) {
            return;
        }
        isBusy = true;
        isSaving = true;
        final Bitmap srcBitmap = mBitmap;

        if (selectedRes != null) {
            // A video-capable view renders asynchronously through onSaveProgress. Only a resource
            // of type Video shows the progress overlay and pauses playback first.
            if (cutPasteView instanceof VideoCutPasteView) {
                ((VideoSaveProgressView) findViewById(R.id.progress_bar_1)).setCurrent(0);
                ((TextView) findViewById(R.id.save_progree)).setText("0%");

                if (selectedRes.getType().equals(EffectRes.Type.Video)) {
                    findViewById(R.id.save_progressBar).setVisibility(View.VISIBLE);
                    cutPasteView.onPause();
                }
                cutPasteView.requestResult((isSuccess, isVideo, bitmap, progress) ->
                        onSaveProgress(srcBitmap, isSuccess, isVideo, bitmap, progress));
            } else if (cutPasteView instanceof ImageCutPasteView) {
                Bitmap newSrcBitmap = null;
                try {
                    if (sharedMaskBitmap != null && !sharedMaskBitmap.isRecycled()) {
                        // The output width comes from mConfig. If mConfig is null or has no width,
                        // the exception is caught, newSrcBitmap stays null, and
                        // saveBitmapToGallery just clears isBusy.
                        Bitmap resultBitmap = cutPasteView.createResultBitmap(mConfig.getInt("width"));
                        if (resultBitmap != sharedMaskBitmap && resultBitmap != null && !resultBitmap.isRecycled()) {
                            newSrcBitmap = resultBitmap;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The rendered bitmap is passed with the delete flag, so SaveCallback recycles it
                // once the file is written.
                saveBitmapToGallery(newSrcBitmap, true);
                isSaving = false;
            }
        } else {
            saveBitmapToGallery(srcBitmap, false);
            isSaving = false;
        }
    }

    /**
     * A null resource always clears the selection, even while busy. A non-null one is ignored
     * while busy, and otherwise it is stored and rendered at once.
     */
    public final void setSelectedRes(EffectRes res) {
        if (res == null) {
            selectedRes = null;
            return;
        }
        if (isBusy) {
            return;
        }

        selectedRes = res;
        applyCurrentEffect();
    }

    /**
     * Writes the bitmap as PNG into a folder picked by dirType and opens the share screen through
     * SaveCallback. A null or recycled bitmap saves nothing but still clears isBusy, which is how
     * failed renders release the screen.
     */
    public final void saveBitmapToGallery(Bitmap bitmap, boolean mIsDelete) {
        if (bitmap == null || bitmap.isRecycled()) {
            isBusy = false;
            return;
        }

        findViewById(R.id.save_img_progressBar).setVisibility(View.VISIBLE);

        Context context = MCApplication.appContext;
        // dirType is fixed here, so of the branches below only the Pictures-plus-app-name folder
        // is ever used.
        DMSaveDIR dirType = DMSaveDIR.PICTURESAPPDIR;

        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        SaveCallback callback = new SaveCallback(mIsDelete, bitmap);

        if (context == null) {
            callback.onFailed(new Exception("context is null"));
            return;
        }
        String rootFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/camera";

        if (dirType == DMSaveDIR.PICTURES) {
            rootFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        }

        if (dirType == DMSaveDIR.SDROOT) {
            rootFilePath = Environment.getExternalStorageDirectory().getPath();
        }

        if (dirType == DMSaveDIR.APPDIR) {
            String appName = AppNameResolver.getAppName(context.getPackageName());
            rootFilePath = Environment.getExternalStorageDirectory().getPath() + "/" + appName;
        }

        if (dirType == DMSaveDIR.PICTURESAPPDIR) {
            String appName = AppNameResolver.getAppName(context.getPackageName());
            rootFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + appName;
        }

        File rootFile = new File(rootFilePath);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        String appName = AppNameResolver.getAppName(context.getPackageName());

        Calendar mCal = Calendar.getInstance();
        mCal.setTimeInMillis(System.currentTimeMillis());

        int mYear = mCal.get(Calendar.YEAR);
        int mMonth = mCal.get(Calendar.MONTH) + 1;
        int mDay = mCal.get(Calendar.DAY_OF_MONTH);
        int mHour = mCal.get(Calendar.HOUR_OF_DAY);
        int mMinute = mCal.get(Calendar.MINUTE);
        int mSecond = mCal.get(Calendar.SECOND);
        int mMilSec = mCal.get(Calendar.MILLISECOND);
        // The file name joins the date and time fields as plain integers with no padding or
        // separators, after the app name and an underscore.
        String imgNameTimeFlag = Integer.toString(mYear) + Integer.toString(mMonth)
                + Integer.toString(mDay) + Integer.toString(mHour)
                + Integer.toString(mMinute) + Integer.toString(mSecond)
                + Integer.toString(mMilSec);

        String fileSuffix;
        if (format != null) {
            switch (format) {
                case PNG:
                    fileSuffix = ".png";
                    break;
                case WEBP:
                    fileSuffix = ".webp";
                    break;
                default:
                    fileSuffix = ".jpg";
                    break;
            }
        } else {
            fileSuffix = ".jpg";
        }

        String imgName = appName + "_" + (imgNameTimeFlag + fileSuffix);

        ImageUtils.saveBitmapToPath(context, bitmap, rootFilePath, imgName, format, callback);
    }

    /**
     * Fits the container to a width:height ratio. It starts at maxWidth and, when the matching
     * height exceeds maxHeight, scales both sides down to that height. Example: a square with
     * maxWidth 1060 and maxHeight 1600 stays 1060x1060.
     */
    public final void updateContainerSize(int width, int height, boolean animate) {
        int fitWidth = maxWidth;
        int fitHeight = fitWidth * height / width;
        if (fitHeight > maxHeight) {
            fitWidth = width * maxHeight / height;
            fitHeight = maxHeight;
        }
        viewWidth = fitWidth;
        viewHeight = fitHeight;
        // The animated resize records the current layout size as its start point.
        // ContainerResizeListener then interpolates over 0 to 100 during 300 ms toward viewWidth
        // and viewHeight.
        if (animate) {
            FrameLayout container = viewContainer;
            if (container != null) {
                prewViewWidth = container.getLayoutParams().width;
                prewViewHeight = viewContainer.getLayoutParams().height;
            }
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 100.0F);
            animator.setDuration(300);
            animator.addUpdateListener(new ContainerResizeListener(this));
            animator.start();
        } else {
            viewContainer.getLayoutParams().width = viewWidth;
            viewContainer.getLayoutParams().height = viewHeight;
            viewContainer.requestLayout();
        }
    }

    /**
     * The alpha runs from 0 to 1 over 900 ms and repeats four times in reverse, so it plays five
     * passes, about 4.5 s, and ends at 1.
     */
    public final void startPreviewAnimation() {
        result_image.setVisibility(View.VISIBLE);
        result_image.setAlpha(0.0F);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(900);
        animator.setRepeatCount(4);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        applyCurrentEffect();
        animator.addUpdateListener(new PreviewAlphaListener(this));
        animator.addListener(new PreviewAnimatorListener(this));
        animator.start();
    }

    /**
     * Blends the source with the shared mask for preview. If either bitmap is missing the preview
     * container is hidden and no animation starts.
     */
    public final void updateBlendedPreview() {
        Bitmap bitmap = blendWithMask(mBitmap, sharedMaskBitmap);
        previewBitmap = bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            result_image.setImageBitmap(previewBitmap);
            outputImgViewContainer.setVisibility(View.VISIBLE);
            startPreviewAnimation();
        } else {
            previewBitmap = null;
            result_image.setImageBitmap(null);
            outputImgViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public String getResumePlacement() {
        // Returns the class name relative to the package, used by both placement getters of the ad
        // base class.
        return this.getLocalClassName();
    }

    @Override
    public String getBackPlacement() {
        return this.getLocalClassName();
    }

    /**
     * Builds the final mask from the splash editor. With no previous mask and nothing drawn, it
     * calls resetOnError and returns null. History and the source URI are stored before
     * isShowingResult, and the new mask is persisted under mFileUri's path, so mFileUri must be set.
     * When there is no editor view, the current shared mask is returned unchanged.
     */
    public final Bitmap getAdjustedMask() {
        if (isAdjustAgain) {
            ImageUtils.logEvent(this, "Adjust", "Adjust", "again_adjust_next");
        } else {
            ImageUtils.logEvent(this, "Adjust", "Adjust", "normal_next");
        }
        BpSplashContainerView view = mColorSplashView;
        if (view != null) {
            // With no earlier mask and no path drawn in the editor, there is nothing to build.
            if (!hasMask && !view.hasActivePath()) {
                resetOnError();
                return null;
            }
            mColorSplashView.saveHistory();
            PathHistory.getInstance().imageUri = mFileUri;
            mColorSplashView.isShowingResult();
            // The old shared mask is recycled before the editor's result replaces it. If the
            // editor returns null, the shared mask stays null.
            if (sharedMaskBitmap != null && !sharedMaskBitmap.isRecycled()) {
                sharedMaskBitmap.recycle();
                sharedMaskBitmap = null;
            }
            Bitmap foreResultBitmap = mColorSplashView.getForeResultBitmap();
            sharedMaskBitmap = foreResultBitmap;
            if (foreResultBitmap != null && !foreResultBitmap.isRecycled()) {
                // The mask is persisted under the source URI's path. loadImageAsync looks it up by
                // the same key and reuses it the next time this picture opens.
                ImageUtils.cachedBitmap = sharedMaskBitmap;
                ImageUtils.storeMask(this);
                ImageUtils.storeMaskKey(mFileUri.getPath());
            }
        }
        return sharedMaskBitmap;
    }

    /**
     * True when findOpaqueBounds reports a box with positive width and height. A null or recycled
     * bitmap counts as empty.
     */
    public final boolean hasVisiblePixels(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            Rect bounds = ImageUtils.findOpaqueBounds(bitmap);
            if (bounds.right - bounds.left > 0 && bounds.bottom - bounds.top > 0) {
                return true;
            }
        }
        return false;
    }

    // draws the mask over the source as a translucent tint
    public final Bitmap blendWithMask(Bitmap bitmap, Bitmap mMaskBitmap) {
        if (bitmap == null || bitmap.isRecycled() || mMaskBitmap == null || mMaskBitmap.isRecycled()) {
            return null;
        }

        // The result uses ARGB_4444, which is the source's size at reduced colour depth. The mask
        // is drawn at the origin without scaling, so it must match the source size to line up.
        Bitmap mDestinationBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(mDestinationBitmap);

        Paint paint = new Paint();

        // Every output channel depends only on the mask's alpha. Red is 0.957A, green is 0, blue
        // is 0.69A and alpha is 0.5A. Example: a fully opaque mask pixel (A=255) draws about R
        // 244, B 176 at alpha 127, and an alpha of 0 leaves the source pixel unchanged.
        float[] valuesF = {
                0f, 0f, 0f, 0.957f, 0f,
                0f, 0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0.69f, 0f,
                0f, 0f, 0f, 0.5f, 0f,
        };

        ColorMatrix cm = new ColorMatrix(valuesF);

        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        paint.setAntiAlias(true);

        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(mMaskBitmap, 0, 0, paint);

        return mDestinationBitmap;
    }

    /**
     * Sends the user to manual adjustment after an automatic cut fails. openManual itself returns
     * early while isBusy is set.
     */
    public final void resetOnError() {
        Toast.makeText(this, "Unexpected type, please try to click manually", Toast.LENGTH_SHORT).show();

        layout_container.setVisibility(View.GONE);

        openManual();

        if (load_p != null) {
            load_p.setVisibility(View.GONE);
        }
        if (load_p_hint_img != null) {
            load_p_hint_img.setImageDrawable(null);
        }
    }

    /**
     * Picks the load size from the heap class in MB. At 48 or less it is 800. Otherwise it is the
     * square root of 5% of the heap as 4-byte pixels, capped at 1400. Examples: 64 MB gives
     * sqrt(800000), about 894. 256 MB gives about 1789, which is capped to 1400.
     */
    public int computeLoadSize() {
        int maxMemory = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();

        if (maxMemory <= 48) {
            return 800;
        }
        double maxSize = Math.sqrt(maxMemory * 0.05f / 4.0f * 1000000.0f);
        return (int) (maxSize > 1400.0 ? 1400.0 : maxSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 291 with result 4 brings back a local background path. It is opened after 50 ms.
        // With no path the overlay is hidden and isBusy is cleared.
        if (requestCode == 291 && resultCode == 4) {
            if (layout_maskView != null) {
                layout_maskView.setVisibility(View.VISIBLE);
            }
            if (data != null) {
                final String backGroudPath = data.getStringExtra("loca_bg_uri");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(backGroudPath)) {
                            openLocalBackground(backGroudPath);
                        } else {
                            isBusy = false;

                            if (null != layout_maskView) {
                                layout_maskView.setVisibility(View.GONE);
                            }
                        }
                    }
                }, 50);
            } else {
                isBusy = false;
                if (null != layout_maskView) {
                    layout_maskView.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 292 && resultCode == 293) {
            if (layout_maskView != null) {
                layout_maskView.setVisibility(View.VISIBLE);
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The old source is recycled only when the adjust screen returned a different
                    // object. Otherwise the bitmap now in use would be destroyed.
                    if (mBitmap != null && !mBitmap.isRecycled() && mBitmap != ManualAdjustMaskActivity.sSourceBitmap) {
                        srcImgView.setImageBitmap(null);
                        mBitmap.recycle();
                    }
                    mBitmap = ManualAdjustMaskActivity.sSourceBitmap;

                    if (mBitmap != null && !mBitmap.isRecycled()) {
                        srcImgView.setImageBitmap(mBitmap);
                    } else {
                        // If the adjust screen handed back no usable source, the tmp PNG copy is
                        // tried next.
                        mBitmap = readSourceFromTmp();
                        if (mBitmap != null && !mBitmap.isRecycled()) {
                            srcImgView.setImageBitmap(mBitmap);
                        } else {
                            mBitmap = null;
                            srcImgView.setImageBitmap(null);
                        }
                    }

                    // The same identity check applies to the mask, so the returned mask is never
                    // the one being recycled.
                    if (sharedMaskBitmap != null && !sharedMaskBitmap.isRecycled()
                            && sharedMaskBitmap != ManualAdjustMaskActivity.sMaskBitmap) {
                        sharedMaskBitmap.recycle();
                    }
                    drawRect = null;

                    sharedMaskBitmap = ManualAdjustMaskActivity.sMaskBitmap;
                    // A mask cut by hand counts as a mask, so choosing an effect cuts the picture
                    // out with it instead of sending the user back to the editor.
                    hasMask = hasVisiblePixels(sharedMaskBitmap);
                    ManualAdjustMaskActivity.sSourceBitmap = null;
                    ManualAdjustMaskActivity.sMaskBitmap = null;
                    if (mColorSplashView != null) {
                        mColorSplashView.setSourceImage(mBitmap, sharedMaskBitmap, mPhoHeight);
                    }
                    if (mBitmap != null && !mBitmap.isRecycled()
                            && sharedMaskBitmap != null && !sharedMaskBitmap.isRecycled()) {

                        dstBitmap = blendWithMask(mBitmap, sharedMaskBitmap);

                        if (dstBitmap != null && !dstBitmap.isRecycled()) {
                            resultImgView.setImageBitmap(dstBitmap);
                            resultImgView.setVisibility(View.VISIBLE);

                            // A video-capable view is destroyed and rebuilt through
                            // applyCurrentEffect. Other views are updated in place.
                            if (cutPasteView != null) {
                                if (cutPasteView instanceof VideoCutPasteView) {
                                    cutPasteView.onDestroy();
                                    cutPasteView = null;
                                    applyCurrentEffect();
                                } else {
                                    applyCurrentEffect();
                                }
                            }
                        } else {
                            dstBitmap = null;

                            resultImgView.setImageBitmap(null);
                            resultImgView.setVisibility(View.INVISIBLE);
                            // When no blended bitmap could be made, a VideoEfView is rebuilt and
                            // an image view just receives the mask.
                            if (cutPasteView != null) {
                                if (cutPasteView instanceof VideoEfView) {
                                    cutPasteView.onDestroy();
                                    cutPasteView = null;
                                    applyCurrentEffect();
                                } else if (cutPasteView instanceof ImageCutPasteView) {
                                    cutPasteView.setBitmap(sharedMaskBitmap);
                                }
                            }
                        }
                    }

                    hideMaskView(CutSpiralActivity.this);
                }
            }, 100);
        } else if (requestCode == 292 && resultCode == 294) {
            setResult(294);
            finish();
        } else if (requestCode == 5170 && resultCode == RESULT_OK) {
            Uri imageUri = null;
            try {
                imageUri = data.getData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (imageUri == null) {
                return;
            }

            EffectRes tmpRes = new EffectRes();
            tmpRes.setName("Bg");
            tmpRes.setBgUri(imageUri);
            tmpRes.setGroupname("Bg");
            tmpRes.setType(EffectRes.Type.custom);
            setSelectedRes(tmpRes);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cutspiral);

        autoProcessEnabled = true;

        ImageUtils.setStatusBarColor(this, Color.TRANSPARENT);

        ImageUtils.applyStatusBarOffset(findViewById(R.id.top_bar));

        ly_spiral_conter = (ViewGroup) findViewById(R.id.ly_spiral_container);
        big_src_image = (ImageView) findViewById(R.id.outputSrcImgView);

        // The Transparent entry is bound to the none poster and is also the fallback after a
        // download error.
        transparentRes = new EffectRes();
        transparentRes.setGroupname("None");
        transparentRes.setName("Transparent");
        transparentRes.setDisIconPath("effect_de/default_bg.png");
        transparentRes.setIconPath("effect_de/default_bg.png");

        cutoutRect = new BpCutoutPicRect();

        srcImgView = (DMIgnoreRecycleImageView) findViewById(R.id.srcImgView);

        poster_none = (ImageView) findViewById(R.id.poster_none);
        poster_bg = (ImageView) findViewById(R.id.poster_bg);
        resultImgView = (DMIgnoreRecycleImageView) findViewById(R.id.outputImgView);
        bgImgView = (DMIgnoreRecycleImageView) findViewById(R.id.bgImgView);
        effectRecyclerView = (RecyclerView) findViewById(R.id.effectRecyclerView);
        viewContainer = (CardView) findViewById(R.id.viewContainer);
        bottomBar = (FrameLayout) findViewById(R.id.bottomBar);
        layout_container = (ConstraintLayout) findViewById(R.id.layout_container);

        findViewById(R.id.cutBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openManual();
            }
        });

        findViewById(R.id.top_back_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog(v);
            }
        });
        findViewById(R.id.top_ok_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveResult();
            }
        });

        poster_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedRes(transparentRes);
            }
        });

        poster_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CutSpiralActivity.this, MCGalleryActivity.class);
                intent.putExtra("max_select_pic_number_key", 1);
                intent.putExtra("show_people_tip_key", false);
                startActivityForResult(intent, 5170);
            }
        });

        EventBus.getDefault().register(this);

        layout_maskView = findViewById(R.id.maksView);
        ImageView gifView = (ImageView) findViewById(R.id.gifView);

        Glide.with(this).load(R.drawable.gif_loading).into(gifView);

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveResult();
            }
        });

        // Taking over the hand-off bitmaps and clearing the static fields makes this instance
        // their only holder.
        sMaskOwner = this;
        mBitmap = ManualAdjustMaskActivity.sSourceBitmap;
        sharedMaskBitmap = ManualAdjustMaskActivity.sMaskBitmap;
        ManualAdjustMaskActivity.sSourceBitmap = null;
        ManualAdjustMaskActivity.sMaskBitmap = null;

        // work thread
        handlerThread = new HandlerThread("handlerThread");
        handlerThread.start();
        this.mWorkHandler = new WorkHandler(this, handlerThread.getLooper());

        // A handed-over source is shown at once and copied to tmp 100 ms later. Without one, the
        // picture URI is taken from the intent data.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            srcImgView.setImageBitmap(mBitmap);
            mWorkHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveSourceToTmp(CutSpiralActivity.this);
                }
            }, 100);
        } else {
            srcImgView.setImageBitmap(null);
            dataString = getIntent().getDataString();
        }

        if (dataString != null) {
            mFileUri = Uri.parse(dataString);
        }

        // The preview bounds are the screen width minus 20 dp, and the screen height minus 210 dp
        // and another 20 dp.
        maxWidth = getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(this, 20.0F);
        maxHeight = getResources().getDisplayMetrics().heightPixels - DensityUtils.dpToPx(this, 210.0F)
                - DensityUtils.dpToPx(this, 20.0F);
        viewWidth = maxWidth;
        viewHeight = maxHeight;

        resultImgView.setVisibility(View.INVISIBLE);

        ManualAdjustMaskActivity.sGuideEnabled = true;
        ManualAdjustMaskActivity.sShowGuide = false;

        // The SelName extra preselects the effect's group, its item position and the resource
        // itself.
        String selection = getIntent().getStringExtra("SelName");
        if (selection != null && selection.length() > 0) {
            EffectManager effectManager = EffectManager.getInstance();
            mGroupIndex = effectManager.getGroupIndexByName(selection);
            mItemIndex = effectManager.getSimpleItemIndexByName(selection);
            selectedRes = effectManager.getGroupItemByName(selection);
        }

        RecyclerView topRecyclerView = (RecyclerView) findViewById(R.id.effectTopbarRecyclerView);
        topAdapter = new EffectGalleryTopAdapter(this, false);
        topRecyclerView.setAdapter(topAdapter);
        topRecyclerView.setLayoutManager(new TopBarLayoutManager(this, this, RecyclerView.HORIZONTAL, false));

        // A top-bar tap finds the first effect in the flat list that belongs to the tapped group
        // and scrolls there, taking each item as 100 dp wide. Example: group start index 5 at 300
        // px per item gives 1500, and with translate_long at 600 the list scrolls by 900 px.
        topAdapter.listener = (name, pos) -> {
            try {
                List<EffectRes> groupData = EffectManager.getInstance().getEffectGroupResForSimple();
                String groupname = (String) EffectManager.getInstance().getEffectGroupNameForSimple().get(pos);
                int groupPos = 0;
                for (int i = 0; i < groupData.size(); i++) {
                    if (groupData.get(i).groupname.equals(groupname)) {
                        groupPos = i;
                        break;
                    }
                }

                int dist = DensityUtils.dpToPx(this, 100.0F) * groupPos;

                effectRecyclerView.scrollBy(dist - translate_long, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

        topAdapter.selectedPosition = mGroupIndex;
        topAdapter.notifyDataSetChanged();
        topRecyclerView.scrollToPosition(mGroupIndex);

        LinearLayoutManager itemLayoutManager = new EffectLayoutManager(this, this);
        itemLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        effectRecyclerView.setLayoutManager(itemLayoutManager);
        effectAdapter = new EffectRecyclerAdapter(this);
        effectAdapter.listener = new EffectItemClickListener(this);

        effectRecyclerView.setAdapter(effectAdapter);

        effectRecyclerView.addOnScrollListener(new EffectScrollListener(this, itemLayoutManager, topRecyclerView));

        // Posted so that the scroll runs after the list has been laid out.
        effectRecyclerView.post(this::scrollToSelected);

        // Without a handed-over source the picture must be loaded from mFileUri, and without a URI
        // the screen closes. Loading starts before the splash view fields are bound, and its
        // callback checks mColorSplashView for null.
        if (mBitmap == null || mBitmap.isRecycled()) {
            if (mFileUri != null) {

                loadImageAsync();

                bp_ContView = (LinearLayout) findViewById(R.id.lookLayout);

                ivbp_source_view = (ImageView) findViewById(R.id.srcImage);
                mMaskImageViews = (ImageView) findViewById(R.id.maskImage);
                bottomLayout = findViewById(R.id.manual_p);
                mColorSplashView = (BpSplashContainerView) findViewById(R.id.color_splash_view);
                mColorSplashView.setMoveMode(false);

                mColorSplashView.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels;
                mColorSplashView.getLayoutParams().height = mPhoHeight;

                mColorSplashView.setPaintBrushStyle(4);

                mColorSplashView.setControlEnableListener(new SplashControlListener(this));

                bindViews();

                load_p = findViewById(R.id.load_p_hint);

                load_p_hint_img = (ImageView) findViewById(R.id.load_p_hint_image);

            } else {
                finish();
            }
        }

        // Checks the network once now and once more after 3.5 s. The toast appears only if the
        // second check also fails.
        if (!isNetworkAvailable(this)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isNetworkAvailable(CutSpiralActivity.this)) {
                        Toast toast = Toast.makeText(CutSpiralActivity.this, "Need access to the network toworkproperly!", Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            }, 3500);
        }

        gesture_view = (BpTouchGoneImageView) findViewById(R.id.gesture_hint);
    }

    /**
     * Releases every bitmap this instance owns. The shared mask is released only by its current
     * owner. It also detaches the top adapter from the effect manager, unregisters from EventBus
     * as a pair to onCreate, and stops the work thread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        srcImgView.setImageBitmap(null);
        resultImgView.setImageBitmap(null);
        bgImgView.setImageBitmap(null);

        if (cacheBmp != null && !cacheBmp.isRecycled()) {
            cacheBmp.recycle();
        }
        cacheBmp = null;

        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        mBitmap = null;

        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
        }
        bgBitmap = null;

        if (cacheResultBmp != null && !cacheResultBmp.isRecycled()) {
            cacheResultBmp.recycle();
        }
        cacheResultBmp = null;

        if (sMaskOwner == this) {
            if (sharedMaskBitmap != null && !sharedMaskBitmap.isRecycled()) {
                sharedMaskBitmap.recycle();
            }
            sharedMaskBitmap = null;
            sMaskOwner = null;
        }

        if (dstBitmap != null && !dstBitmap.isRecycled()) {
            dstBitmap.recycle();
        }
        dstBitmap = null;

        if (cutPasteView != null) {
            cutPasteView.onDestroy();
        }
        cutPasteView = null;

        if (topAdapter != null) {
            Observable videoObv = topAdapter.effectManager;
            if (videoObv != null) {
                videoObv.deleteObserver(topAdapter);
            }
            topAdapter = null;
        }

        EventBus.getDefault().unregister(this);
        handlerThread.quitSafely();
    }

    /**
     * Handles only messages whose arg2 is 1, the value applyCurrentEffect passes to downloadRes,
     * and whose payload is an online resource.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadMessage(Message msg) {
        if (msg.arg2 != 1) {
            return;
        }
        Object obj = msg.obj;
        if (obj instanceof EffectOnlineRes == false) {
            return;
        }
        EffectOnlineRes res = (EffectOnlineRes) obj;

        if (downloadingRes != null && downloadingRes.equals(res) == false) {
            return;
        }
        switch (res.getDownloadMessage()) {
            // The finished resource is selected only while the progress bar is still visible.
            // After the user dismisses the bar with Back, the download completes without being
            // applied.
            case "DownloadFinish": {
                View progressBar_dl = findViewById(R.id.download_progressBar);
                if (progressBar_dl.getVisibility() == View.VISIBLE) {
                    progressBar_dl.setVisibility(View.GONE);
                    setSelectedRes((EffectRes) msg.obj);
                }
                break;
            }
            case "DownloadProgress": {
                ((VideoSaveProgressView) findViewById(R.id.progress_bar_dl)).setCurrent(msg.arg1);
                ((TextView) findViewById(R.id.down_progree)).setText(msg.arg1 + "%");
                break;
            }
            case "DownloadError": {
                findViewById(R.id.download_progressBar).setVisibility(View.GONE);
                Toast.makeText(this, "No network link", Toast.LENGTH_SHORT).show();
                // A failed download falls back to the Transparent effect through the same click
                // path the user would use.
                poster_none.performClick();
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. While saving or busy it does nothing. Otherwise it first
        // dismisses a visible download bar, and only a later press opens the exit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSaving == false && isBusy == false) {

                if (findViewById(R.id.download_progressBar).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.download_progressBar).setVisibility(View.GONE);
                    return true;
                }

                ExitDialog dlg = new ExitDialog(this);
                dlg.listener = new ExitDialogListener(this);
                dlg.show();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent restarts the screen, so onCreate reads the new data and extras from a clean
        // instance.
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cutPasteView != null) {
            cutPasteView.onPause();
        }
    }

    @Override
    public void onResume() {
        // Re-applies the selection before resuming the view. In the usual case the effect is
        // already shown, and the name check makes this a no-op.
        applyCurrentEffect();
        super.onResume();
        if (cutPasteView != null) {
            cutPasteView.onResume();
        }
    }

    public void openLocalBackground(String tmpUri) {
        // Loads the chosen background at photoHeight, 1440 by default, and hands it to
        // LocalBackgroundCallback.
        BitmapProcessor.loadAsync(this, Uri.parse(tmpUri), this.photoHeight, new LocalBackgroundCallback(this));
    }

    /**
     * Decodes the PNG written by saveSourceToTmp at its stored size, because inScaled is false. A
     * missing file or a decode failure yields null.
     */
    public final Bitmap readSourceFromTmp() {
        String cacheFilePath = ImageUtils.getTmpDirPath() + "/src_tmp";
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inScaled = false;
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(cacheFilePath, options1);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * When path history exists, the splash view reloads it 200 ms later so that brush strokes
     * drawn earlier appear over the newly set image.
     */
    public final void scheduleSplashRefresh() {
        if (PathHistory.getInstance().paths != null || PathHistory.getInstance().undonePaths != null
                || PathHistory.getInstance().recentPaths != null) {
            PathHistory.getInstance().undonePaths.size();
            PathHistory.getInstance().paths.size();

            if (mColorSplashView != null) {
                mColorSplashView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 100);

                mColorSplashView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mColorSplashView.loadHistory();
                    }
                }, 200);
            }
        }
    }

    /**
     * Loads mFileUri at computeLoadSize behind the mask overlay. It trims the picture, restores
     * any cached mask for this URI, and saves a tmp copy. It then chooses among the adjust-again
     * editor, a preview of the existing mask, or a new automatic cut.
     */
    public void loadImageAsync() {

        bindViews();
        layout_maskView.setVisibility(View.VISIBLE);
        output_dst_loading.setText("Load image...");
        textLoadSize = computeLoadSize();
        ImageUtils.startCropTask(
                this,
                mFileUri,
                textLoadSize,
                new BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap result) {

                        if (result == null || result.isRecycled()) {
                            return;
                        }
                        int width = result.getWidth();
                        int height = result.getHeight();

                        // trim the picture so both sides are multiples of moveX
                        int resetPaddingWidth = width % moveX;
                        int resetPaddingHeight = height % moveX;

                        int newWidth = width - resetPaddingWidth;
                        int newHeight = height - resetPaddingHeight;

                        if (resetPaddingWidth > 0 || resetPaddingHeight > 0) {
                            if (newWidth <= 0) {
                                newWidth = 1;
                            }
                            if (newHeight <= 0) {
                                newHeight = 1;
                            }

                            Bitmap newBmp = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

                            Canvas cans = new Canvas(newBmp);

                            Rect mSrcRect = new Rect(resetPaddingWidth / 2, resetPaddingHeight / 2,
                                    resetPaddingWidth / 2 + newWidth, resetPaddingHeight / 2 + newHeight);
                            Rect mDstRect = new Rect(0, 0, newWidth, newHeight);

                            cans.drawBitmap(result, mSrcRect, mDstRect, null);

                            result.recycle();

                            result = newBmp;
                        }

                        mBitmap = result;

                        // Uses the same key that getAdjustedMask stores masks under, the URI's
                        // path, so a mask drawn earlier for this picture is reused.
                        String filePath = ImageUtils.getCachePathForKey(CutSpiralActivity.this, mFileUri.getPath());

                        Log.e("Tag", filePath);
                        File mCasheFile = new File(filePath);
                        if (mCasheFile.exists()) {
                            try {
                                Bitmap cachedMask = BitmapFactory.decodeFile(filePath);
                                if (hasVisiblePixels(cachedMask)) {
                                    if (sharedMaskBitmap != null && !sharedMaskBitmap.isRecycled()) {
                                        sharedMaskBitmap.recycle();
                                    }
                                    sharedMaskBitmap = cachedMask;
                                    // The cached mask is stretched to the trimmed source size so
                                    // that it lines up in blendWithMask.
                                    sharedMaskBitmap = ImageUtils.scaleAndRotate(cachedMask, mBitmap.getWidth(), mBitmap.getHeight(), false, 0);
                                    hasMask = true;
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        mWorkHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                saveSourceToTmp(CutSpiralActivity.this);
                            }
                        });

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                output_dst_loading.setText("Auto process ...");

                                if (mColorSplashView != null) {
                                    mColorSplashView.setSourceImage(mBitmap, sharedMaskBitmap, mPhoHeight);
                                    mColorSplashView.invalidate();
                                }
                                big_src_image.setImageBitmap(mBitmap);

                                // Because of operator precedence this is either a live mask while
                                // isSkipAdjust is off, or isAdjustAgain alone. Adjust-again
                                // creates a blank mask when there is none and shows the editor's
                                // OK button.
                                if (sharedMaskBitmap != null && !sharedMaskBitmap.isRecycled() && !isSkipAdjust || isAdjustAgain) {
                                    if (isAdjustAgain) {
                                        layout_maskView.setVisibility(View.GONE);

                                        if (sharedMaskBitmap == null || sharedMaskBitmap.isRecycled()) {
                                            sharedMaskBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                            hasMask = false;
                                        }

                                        findViewById(R.id.color_splash_ok).setVisibility(View.VISIBLE);

                                        if (mColorSplashView != null) {
                                            mColorSplashView.setSourceImage(mBitmap, sharedMaskBitmap, mPhoHeight);
                                        }

                                        scheduleSplashRefresh();
                                    } else {
                                        layout_maskView.setVisibility(View.GONE);

                                        if (mColorSplashView != null) {
                                            mColorSplashView.setSourceImage(mBitmap, sharedMaskBitmap, mPhoHeight);
                                        }

                                        scheduleSplashRefresh();

                                        updateBlendedPreview();
                                    }
                                } else {
                                    layout_maskView.setVisibility(View.VISIBLE);

                                    // Without a usable mask, the overlay stays up and the
                                    // automatic cutout runs on the shared executor. Its outcome
                                    // comes back through onCutPasteResult or onCutPasteError.
                                    AsyncExecutors.getExecutor().execute(new AutoCutoutRunnable(CutSpiralActivity.this));
                                }
                            }
                        });

                        // An all-transparent mask makes blendWithMask return a plain copy of the
                        // source, which fills result_image until a real mask arrives.
                        Bitmap emptyMask = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);

                        dstBitmap = blendWithMask(mBitmap, emptyMask);

                        if (dstBitmap != null && !dstBitmap.isRecycled()) {
                            result_image.setImageBitmap(dstBitmap);
                            result_image.setVisibility(View.VISIBLE);
                        } else {
                            applyCurrentEffect();
                            dstBitmap = null;
                            result_image.setImageBitmap(null);
                            result_image.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Looks up the loading overlay and the output views again. It is called from both onCreate and
     * loadImageAsync, so the fields are valid whichever path runs first.
     */
    public final void bindViews() {
        layout_container = (ConstraintLayout) findViewById(R.id.layout_container);

        result_image = (ImageView) findViewById(R.id.outputImgView1);

        outputImgViewContainer = findViewById(R.id.outputImgViewContainer);

        big_src_image = (ImageView) findViewById(R.id.outputSrcImgView);

        layout_maskView = findViewById(R.id.maksView);
        layout_maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // swallow touches while the mask view is shown
        layout_maskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        output_dst_loading = (TextView) findViewById(R.id.maskTextView);
        iv_gifloading = (ImageView) findViewById(R.id.gifView);
    }

    /**
     * Creates the effect view named by the config type. An unknown type leaves the container empty
     * and cutPasteView null. The view gets the shared mask and the cutout rectangle, and it is
     * scaled to fit the config's aspect ratio on screen.
     */
    public void addViewForItem(String type, String pathName, String viewName, int configWidth, int configHeight) {
        if (ly_spiral_conter.getChildCount() > 0) {
            ly_spiral_conter.removeAllViews();
        }
        cutPasteView = null;
        if (TextUtils.equals(type, "paste")) {
            cutPasteView = new PasteView(this);
        } else if (TextUtils.equals(type, "fore_back_filter")) {
            cutPasteView = new BackForeWithFilterView(this);
        } else if (TextUtils.equals(type, "stuff_body")) {
            cutPasteView = new StuffBodyView(this);
        }
        if (cutPasteView == null) {
            return;
        }
        RectF cutoutBounds = null;
        if (cutoutRect != null) {
            cutoutBounds = new RectF(cutoutRect.getLeft(), cutoutRect.getTop(), cutoutRect.getRight(), cutoutRect.getBottom());
        }
        // When no mask can be built, the image is reloaded and the build is tried again. If that
        // also fails, the user is sent to manual adjustment after 600 ms.
        if (autoProcessEnabled && (sharedMaskBitmap = getAdjustedMask()) == null) {
            loadImageAsync();
            if ((sharedMaskBitmap = getAdjustedMask()) == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CutSpiralActivity.this, "Unexpected type, please try to click manually", Toast.LENGTH_SHORT).show();
                        openManual();
                    }
                }, 600);
            }
        }
        cutPasteView.setConfig(pathName, viewName);
        cutPasteView.setBitmapWithRect(sharedMaskBitmap, cutoutBounds);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int availableHeight = getResources().getDisplayMetrics().heightPixels - DensityUtils.dpToPx(this, 250.0F);
        float viewW = configWidth;
        float viewH = configHeight;
        // Example: a 720x1280 config on a 1080x2340 screen, with 250 dp equal to 750 px, gives a
        // scale of min(1.5, 1590/1280 ≈ 1.242) and a view of about 894x1590.
        float scale = Math.min(screenWidth / viewW, availableHeight / viewH);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (viewW * scale), (int) (viewH * scale));
        params.gravity = Gravity.CENTER;
        ly_spiral_conter.addView((View) cutPasteView, params);
    }

    /**
     * Reports true only when an active network exists and reports itself available. A null context
     * counts as offline.
     */
    public boolean isNetworkAvailable(Context context) {
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Selects mItemIndex in the effect list and records the offset that the top-bar handler
     * subtracts. Errors, such as a missing adapter, are only printed.
     */
    public void scrollToSelected() {
        try {
            effectRecyclerView.scrollToPosition(mItemIndex);
            effectAdapter.selectedPosition = mItemIndex;
            effectAdapter.notifyDataSetChanged();
            int width = DensityUtils.dpToPx(this, 100.0F);
            translate_long = width * mItemIndex;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the same exit dialog that the Back key shows.
     */
    public void showExitDialog(View view) {
        ExitDialog dlg = new ExitDialog(this);
        dlg.listener = new ExitDialogListener(this);
        dlg.show();
    }

    /**
     * Completes saveBitmapToGallery. On success it opens the share screen with the file path and
     * recycles the saved bitmap when it was marked for deletion. It releases isBusy 800 ms later,
     * or at once on failure.
     */
    public class SaveCallback implements app.image.loader.common.save.SaveCallback {

        public final boolean mIsDelete;
        public final Bitmap mSrc;

        public SaveCallback(boolean isDelete, Bitmap src) {
            this.mIsDelete = isDelete;
            this.mSrc = src;
        }

        @Override
        public void onSaved(String path, Uri uri) {
            findViewById(R.id.save_img_progressBar).setVisibility(View.GONE);

            Intent intent = new Intent(CutSpiralActivity.this, EffectShareActivity.class);
            intent.putExtra("uri", path);
            intent.putExtra("isFromEffect", true);
            startActivity(intent);

            if (mIsDelete) {
                mSrc.recycle();
            }

            mHandler.postDelayed(() -> setBusy(CutSpiralActivity.this, false), 800);
        }

        @Override
        public void onFailed(Exception e) {
            isBusy = false;
            findViewById(R.id.save_img_progressBar).setVisibility(View.GONE);
        }
    }
}
