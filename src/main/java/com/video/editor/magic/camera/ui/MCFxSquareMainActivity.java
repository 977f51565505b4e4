/*
 * Runs the square photo editor screen. The working picture lives in the square view's
 * glitch-filter slot: tools read a snapshot from it and the mirror, crop, cutout and returning
 * screens write results back into it. Most tool buttons toggle a panel, using a panel field as the
 * open flag, and hideSubTools nulls every one of those fields before a new panel is built. The
 * cutout path creates a segmenter and a brush splash view and starts a crop task;
 * onCutoutRecognized or onCutoutFailed then post runnables back to the UI thread. Other screens
 * pass bitmaps through the PreviewState singleton, which onResume reads, and owned bitmaps are
 * recycled in onDestroy and finish according to keepBitmaps and cachedResult.
 */
package com.video.editor.magic.camera.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flurry.sdk.gh;
import com.prirara.video.editor.effect.gallery.view.MCGalleryActivity;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.Home_Recycle.Adaper;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashContainerView;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashView;
import com.video.editor.magic.camera.pic.bestcutout.utils.BpTouchGoneImageView;
import com.video.editor.magic.camera.view.cropview.MCCropView;
import com.video.editor.magic.camera.view.filterbar.MCExpandableFilterView;
import com.video.editor.magic.camera.view.glitch.GlitchPanelView;
import com.video.editor.magic.camera.view.view.BackgroundPanelView;
import com.video.editor.magic.camera.view.view.MC_Background;
import com.video.editor.magic.camera.view.view.BottomPanelView;
import com.video.editor.magic.camera.view.view.RatioPanelView;
import com.video.editor.magic.camera.view.view.BackgroundItemsPanelView;
import com.video.editor.magic.camera.view.view.MC_BAckground_Item;
import com.melralin.libsquare.uiview.MCSquareUiMainToolBarView;
import com.melralin.libsquare.view.CSSquareUiBlurAdjustView;

import analytics.AdAnalytics;
import lib.analytics.agent.AnalyticsAgent;
import app.crop.BitmapLoadTask;
import app.crop.CropResultForwarder;
import app.crop.CropTask;
import app.ui.dialog.ConfirmDialog;
import app.cutout.effect.CutoutEffectManager;
import app.cutout.effect.model.GroupCache;
import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors.MainThreadHandlerHolder;
import app.common.task.BackgroundTaskRunner;
import cutout.core.history.PathHistory;
import app.background.BackgroundRepository;
import app.square.callbacks.AlphaUpdateListener;
import app.square.callbacks.BackgroundSubscriber;
import app.square.callbacks.BlurBitmapCallback;
import app.square.callbacks.ConsumeTouchListener;
import app.square.callbacks.EmptyCallback;
import app.square.callbacks.EnableButtonRunnable;
import app.square.callbacks.FadeOutEndListener;
import app.square.callbacks.FxNoopClickListener;
import app.square.callbacks.FxPlaceholderClickListener;
import app.square.callbacks.ImageFilterTask;
import app.square.callbacks.MainDismissRunnable;
import app.square.callbacks.MainRefreshRunnable;
import app.square.callbacks.MainReloadRunnable;
import app.square.callbacks.MainResetRunnable;
import app.square.callbacks.MainRestoreRunnable;
import app.square.callbacks.MainSyncRunnable;
import app.square.callbacks.PreviewState;
import app.square.callbacks.ResetSplashRunnable;
import app.square.callbacks.SaveBitmapTask;
import app.square.callbacks.SplashProcessingCallback;
import app.square.callbacks.SplashStateAdapter;
import app.square.callbacks.TabPageChangeListener;
import app.square.callbacks.TabPagerAdapter;
import app.image.util.ImageUtils;
import app.resource.SquareImageRes;
import lib.vision.segment.model.result.SegmentResult;
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import app.image.loader.util.DensityUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

public class MCFxSquareMainActivity extends MCSquareMainActivity implements Observer, EmptyCallback {
    /**
     * Created in onCreate; setLoadingVisible reuses this one dialog for every show and dismiss, so
     * it must exist before any loading call.
     */
    public Dialog loadingDialog;
    public ImageView outputImageView;
    public ImageView outputSourceImageView;
    public ImageView maskImageView;
    public View outputContainer;
    /**
     * The latest bitmap from onResultBitmap; the previous one is recycled when a new one arrives.
     */
    public Bitmap previewBitmap;
    /**
     * The source with the tinted cutout mask drawn over it, rebuilt by updateBlendPreview; null
     * when either input is missing or recycled.
     */
    public Bitmap blendedBitmap;
    /**
     * One-shot gate: onResultBitmap saves only the first bitmap after each onResume, and onResume
     * sets the gate back to true.
     */
    public boolean awaitingResult = true;
    public TextView maskTextView;
    public View maskView;
    public BpSplashContainerView splashView;
    public MCCropView cropView;
    /**
     * Brush hardness passed to the splash view; onCutoutClick sets it to 4 and then to 0, and the
     * hardness slider overwrites it when released.
     */
    public int paintStyle = 0;

    public ViewGroup subToolbar;
    /**
     * PreviewState singleton; onResume takes the preview and result bitmaps that other screens
     * leave in it.
     */
    public PreviewState appState;
    public MCExpandableFilterView filterView;
    public ImageView gifView;
    public BackgroundPanelView filterPanel;
    public RatioPanelView ratioPanelA;
    /**
     * Milliseconds for the slide-in of tool panels.
     */
    public int animDuration = 300;
    public View loadHintView;
    public ImageView loadHintImage;

    public MC_BAckground_Item backgroundItem;
    public RatioPanelView ratioPanelB;
    public RecyclerView recyclerView;
    public Adaper adapter;
    public GlitchPanelView glitchView;
    public GPUImageFilter gpuFilter;
    /**
     * Mutable copy taken when the mirror tool opens; close puts it back into the square view while
     * glitchChanged is set.
     */
    public Bitmap originalGlitch;

    /**
     * The ratio last applied from a ratio panel, used to start new ratio panels; selectedRatio
     * holds what applyRatio last received and is applied again after a crop.
     */
    public String currentRatio = "1:1";
    public String selectedRatio = "1:1";
    /**
     * Static, so it outlives instances, and onCreate clears it; while true, apply accepts the
     * cutout even when no mask was recognized.
     */
    public static boolean cutoutDisabled = false;
    public Bitmap pendingBitmapSeed = null;

    /**
     * Set by onMirrorClick and cleared by close after it restores originalGlitch.
     */
    public boolean glitchChanged = false;

    /**
     * Position of currentRatio in the ratio list, kept in step with it.
     */
    public int ratioIndex = 1;

    public ImageView squareButton;

    public Uri imageUri;

    /**
     * The mirror result ImageFilterTask builds for ApplyFilterResultTask.
     */
    public Bitmap resultBitmap;

    /**
     * True from onCutoutClick until the sheet's apply or close; apply and close take the cutout
     * path only while it is set.
     */
    public boolean inCutoutMode = false;

    public String savePath;

    public View unusedView;
    public View unusedLayout;
    public View extraView;
    public View extraPanel;

    /**
     * The image that onCutoutRecognized scales the mask to; onDestroy recycles it only while
     * keepBitmaps is true.
     */
    public Bitmap canvasBitmap = null;

    /**
     * The current cutout mask or foreground bitmap; apply will not leave cutout mode while it is
     * null unless cutoutDisabled is set.
     */
    public Bitmap cutoutResult = null;

    public boolean moveModeFlag = false;

    /**
     * onCutoutClick replaces this with the display width and sizes the cutout and output views as
     * squares of that width.
     */
    public int screenWidth = 1680;

    public LinearLayout lookLayout;
    /**
     * Snapshot of the square view's current image, taken when most tools open; close restores a
     * copy of it.
     */
    public Bitmap sourceBitmap;
    /**
     * Recycled on a cutout failure unless it is the same object as sourceBitmap, and also in
     * onDestroy.
     */
    public Bitmap pendingResult = null;

    public static EmptyCallback sharedListener;
    public FrameLayout relativeImageLayout;
    public View manualPanel;
    /**
     * Picks the analytics label in applyCutout and decides, in resetCutoutView, whether saved
     * splash history is reloaded.
     */
    public boolean isAdjustAgain = false;
    /**
     * Set when a valid mask is recognized; this flag or an active splash path lets applyCutout
     * take the splash view's result.
     */
    public boolean hasCutoutResult = false;
    public BpTouchGoneImageView promptImageView;

    public BpTouchGoneImageView gestureHintView;
    public BackgroundRepository.BackgroundGroup colorGroup;
    public BackgroundRepository.BackgroundGroup gradientGroup;

    public Disposable disposable;
    public ImageView srcImageView;

    public boolean cancelFinish;

    public boolean gestureShown = false;
    /**
     * The bitmap getCutoutBitmap returns; apply and onResume also set it. finish recycles it
     * unless the square view still shows it.
     */
    public Bitmap cachedResult;

    /**
     * Decode side length for the cutout crop task, derived from the memory class in onCutoutClick.
     */
    public int targetSize;
    /**
     * While true the activity owns canvasBitmap and cutoutResult and recycles them in onDestroy;
     * applyCutout sets it to false once the result is published to ImageUtils.cachedBitmap.
     */
    public boolean keepBitmaps = true;
    public View selectedTool;
    /**
     * The running recognition task; the result handlers read its cancelled flag and then clear the
     * field, so a second result finds it null.
     */
    public BackgroundTaskRunner cutoutTask;

    /** The cutout canvas is trimmed to a multiple of blockSize; segmentation runs at 1/scaleFactor. */
    public int blockSize = 8;
    public int scaleFactor = 4;
    /**
     * Recreated on each onCutoutClick and closed through closeSegmenter, which onDestroy also
     * calls.
     */
    public SegmenterImpl segmenter;
    public boolean maskLoaded = false;
    public boolean autoDone = false;
    public boolean manualMode = false;
    public Bitmap originalBitmap;
    public String categoryTitle;
    /** The cutout sheet's paint, undo, erase and redo buttons, which the splash view's state drives. */
    public View addModeButton;
    public View undoButton;
    public View eraserButton;
    public View redoButton;
    public int retryCount = 3;

    public void setmListener(ActivityListener activityListener){

    }

    /**
     * Opens the gallery for a single picture with the people tip turned off; the pick comes back
     * to onActivityResult under pickImageRequestCode.
     */
    public static void openGallery(MCFxSquareMainActivity activity) {
        Intent galleryIntent = new Intent(activity, MCGalleryActivity.class);
        galleryIntent.putExtra("max_select_pic_number_key", 1);
        galleryIntent.putExtra("show_people_tip_key", false);
        activity.startActivityForResult(galleryIntent, activity.pickImageRequestCode);
    }

    /**
     * Commits the splash view's work: hides the compare button and logs which path led here. If a
     * mask was recognized or a path is being drawn, it saves the path history with the source URI
     * and replaces cutoutResult with the splash view's foreground bitmap. Past hiding the button,
     * nothing runs once the activity is finishing or destroyed.
     */
    public static void applyCutout(final MCFxSquareMainActivity activity) {
        activity.findViewById(R.id.btn_square).setVisibility(View.GONE);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (activity.isAdjustAgain) {
                ImageUtils.logEvent(activity, "Adjust", "Adjust", "again_adjust_next");
            } else {
                ImageUtils.logEvent(activity, "Adjust", "Adjust", "normal_next");
            }

            // Skipped when nothing was recognized or drawn, so cutoutResult keeps its old value.
            if (activity.splashView != null && (activity.hasCutoutResult || activity.splashView.hasActivePath())) {
                activity.splashView.saveHistory();
                PathHistory.getInstance().imageUri = activity.sourceUri;
                activity.splashView.isShowingResult();
                // The old result is recycled first because the splash view returns a new bitmap.
                if (activity.cutoutResult != null && !activity.cutoutResult.isRecycled()) {
                    activity.cutoutResult.recycle();
                    activity.cutoutResult = null;
                }

                activity.cutoutResult = activity.splashView.getForeResultBitmap();
                // Ownership moves out: onDestroy will no longer recycle cutoutResult, and the
                // splash view is released with false.
                activity.keepBitmaps = false;
                if (activity.cutoutResult != null && !activity.cutoutResult.isRecycled()) {
                    // A usable result is shared, not copied, through the static
                    // ImageUtils.cachedBitmap.
                    ImageUtils.cachedBitmap = activity.cutoutResult;
                    ImageUtils.getExternalCacheDir(activity);
                    ImageUtils.maskRectFileName(activity.sourceUri.getPath());
                }
            }
        }
    }

    /**
     * Shows or hides the manual brush panel. The 200 ms slide of 50 dp plus fade runs only when
     * the visibility actually changes; a call with the current state just sets the visibility
     * again.
     */
    public static void toggleNavigation(MCFxSquareMainActivity activity, boolean isShow) {
        if (activity.manualPanel != null) {

            int animateDistance = DensityUtils.dpToPx(activity, 50.0F);
            TranslateAnimation translateAnimation = null;
            AlphaAnimation alphaAnimation = null;
            AnimationSet animationSet = new AnimationSet(true);
            if (isShow && activity.manualPanel.getVisibility() != View.VISIBLE) {
                translateAnimation = new TranslateAnimation(0.0F, 0.0F, animateDistance, 0.0F);
                alphaAnimation = new AlphaAnimation(0, 1);
            } else if (!isShow && activity.manualPanel.getVisibility() == View.VISIBLE) {
                translateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, animateDistance);
                alphaAnimation = new AlphaAnimation(1, 0);
            }
            if (alphaAnimation != null) {
                animationSet.addAnimation(translateAnimation);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setDuration(200);
                activity.manualPanel.startAnimation(animationSet);
            }

            // Runs on every call, whether or not an animation started.
            activity.manualPanel.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public static void toggleLoading(MCFxSquareMainActivity activity, boolean visible) {
        activity.setLoadingVisible(visible);
    }

    public static void requestResetCutout(MCFxSquareMainActivity activity) {
        activity.resetCutoutView();
    }

    /**
     * Shows the gesture hint only while the stored SplashCfg flag is 0; the flag is committed as 1
     * before the hint appears, so later calls do nothing.
     */
    public static void showGestureHint(MCFxSquareMainActivity activity) {
        SharedPreferences config = activity.getSharedPreferences("SplashCfg", Context.MODE_PRIVATE);
        if (config.getInt("ShowPrompt_Gesture_1", 0) == 0) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("SplashCfg", Context.MODE_PRIVATE).edit();
            editor.putInt("ShowPrompt_Gesture_1", 1);
            editor.commit();
            if (activity.gestureHintView == null) {
                activity.gestureHintView = activity.findViewById(R.id.gesture_hint);
            }
            // The hint starts disabled, and EnableButtonRunnable is posted to the main handler one
            // second later.
            activity.gestureHintView.setEnabled(false);
            activity.gestureHintView.setImageResource(R.drawable.icon_gesture_hint);
            activity.gestureHintView.setVisibility(View.VISIBLE);
            MainThreadHandlerHolder.getInstance().handler.postDelayed(new EnableButtonRunnable(activity), 1000L);
        }

    }

    /**
     * After the base share step, logs the tool logs joined together, such as blurLog, which
     * BlurRatioCallback fills.
     */
    @Override
    public void onShareClick() {
        super.onShareClick();
        Log.d("xlb_share", this.blurLog + this.filterLog + this.ratioLog + this.backgroundLog + this.stickerLog
                + this.textLog + this.frameLog + this.glitchLog);
    }

    @Override
    public void onMirrorClick() {
        // Marks the image as changed so close can restore originalGlitch.
        glitchChanged = true;

        this.sourceBitmap = this.squareView.getGlitchFilter();
        // copy with mutable set gives an independent ARGB_8888 bitmap, so later edits to the
        // view's bitmap do not reach it.
        this.originalGlitch = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        View mirrorLayout = LayoutInflater.from(this).inflate(R.layout.view_layout_bit_m, null);
        RecyclerView mirrorList = mirrorLayout.findViewById(R.id.recyclerviewmy);
        this.subToolbar.setBackgroundResource(R.color.black);

        this.setupRecycler(mirrorList,"mirror");
        // The list was inflated inside mirrorLayout, and a view can have only one parent, so it is
        // detached before BottomTabView adds it to its pager.
        if (mirrorList.getParent() != null) {
            ((ViewGroup)mirrorList.getParent()).removeView(mirrorList);
        }

        // The list becomes the only page of a Mirror tab sheet in bottomContainer.
        this.bottomContainer.addView(new BottomTabView(this,mirrorList,"Mirror"), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setSubToolHeight(230);
    }

    @Override
    public void addUsedItem(String name) {
        this.usedItems.add(name);
    }

    @Override
    public void addSticker(String name) {
        super.addSticker(null);
    }

    @Override
    public void addUsedItems(Set<String> names) {
    }

    @Override
    public void onMoreToolClick() {
        super.onMoreToolClick();
    }

    /**
     * Toggles the blur panel: an open panel is closed; otherwise all panels are cleared and a new
     * one starts at blurRatio, or at 0.5 when blurRatio is 0.
     */
    @Override
    @SuppressLint({"LongLogTag"})
    public void onBlurClick() {
        if (this.blurAdjustView != null) {
            this.hideSubTools();
            this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Blur, false);
            this.setSubToolHeight(0);
        } else {
            this.hideSubTools();
            this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Blur, true);
            this.toolShowing = true;
            this.blurAdjustView = new CSSquareUiBlurAdjustView(this);
            // 0 means no blur has been set yet, so the slider starts in the middle.
            if (this.blurRatio == 0.0F) {
                this.blurAdjustView.setCurrentRatio(0.5F);
            } else {
                this.blurAdjustView.setCurrentRatio(this.blurRatio);
            }

            this.blurAdjustView.setCurrentBitmap(this.originBitmap);
            // Slider changes blur the background again through BlurRatioCallback.
            this.blurAdjustView.setOnSquareUiBlurAdjustViewListener(new BlurRatioCallback(this));

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.blurAdjustView.getLayoutParams();
            int i = DensityUtils.dpToPx(this, 150.0F);
            // The view's own params are 150 dp tall, but the tab wrapper that holds it is added at
            // 200 dp.
            params = params == null ? new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i) : params;
            this.blurAdjustView.setLayoutParams(params);
            // Slides up from 150 dp below over animDuration.
            TranslateAnimation slideIn = new TranslateAnimation(0.0F, 0.0F, i, 0.0F);
            slideIn.setDuration(this.animDuration);
            this.bottomContainer.addView(new BottomTabView(this,this.blurAdjustView,"Blur"), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 200.0F)));
            this.setSubToolHeight(200);
            this.blurAdjustView.startAnimation(slideIn);
        }
    }

    @Override
    public void hideSubTools() {
        super.hideSubTools();
        this.subToolbar.removeAllViews();
        if (filterView != null) {
            filterView = null;
        }

        if (glitchView != null) {
            glitchView = null;
        }

        if (this.cropView != null) {
            this.cropView = null;
        }

        if (this.ratioPanelA != null) {
            this.ratioPanelA = null;
        }

        if (this.ratioPanelB != null) {
            this.ratioPanelB = null;
        }

        if (this.filterPanel != null) {
            this.filterPanel = null;
        }

        if (backgroundItem != null) {
            backgroundItem = null;
        }

        if (this.blurAdjustView != null) {
            this.blurAdjustView = null;
        }

    }

    /**
     * Bottom sheet wrapper with title tabs, a pager that holds the tool content, and apply and
     * close icons; all their clicks go to onClick.
     */
    public class BottomTabView extends LinearLayout implements View.OnClickListener {

        public AutoHeightViewPager viewPager;
        public TextView titleTab0;
        public TextView titleTab1;
        public TextView titleTab2;

        public Button noneButton;
        public Button brushButton;
        public Button eraserButton;
        public Button previousButton;
        public Button nextButton;

        public ImageView applyView;
        public ImageView closeView;

        /**
         * Single-page form: the pager shows only content, and both title tabs get the same title.
         */
        public BottomTabView(Context context, final View content, String title) {
            super(context);
            addView(LayoutInflater.from(context).inflate(R.layout.view_bottom_tab_b, null),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewPager = findViewById(R.id.viewpager);
            titleTab0 = findViewById(R.id.tv_title_0);
            titleTab1 = findViewById(R.id.tv_title_1);
            titleTab0.setText(title);
            titleTab1.setText(title);
            applyView = findViewById(R.id.apply);
            closeView = findViewById(R.id.close);
            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @Override
                @NonNull
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // Only page 0 exists, matching getCount of 1.
                    if (position == 0) {
                        container.addView(content);
                        return content;
                    }
                    return null;
                }

                @Override
                public int getCount() {
                    return 1;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    BottomTabView.this.selectTwoTabs(position);
                    BottomTabView.this.viewPager.requestLayout();
                }

                @Override
                public void onPageScrollStateChanged(int state) {}

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            });
            selectTwoTabs(0);
            titleTab0.setOnClickListener(this);
            applyView.setOnClickListener(this);
            closeView.setOnClickListener(this);
        }

        /**
         * Three-tab form: withAd picks the layout. Without it, the brush, eraser, previous and
         * next buttons are wired and also stored in the activity's addModeButton, eraserButton,
         * undoButton and redoButton fields.
         */
        public BottomTabView(Context context, final View content, Boolean withAd, String title0, String title1, String title2) {
            super(context);
            if (withAd)
            {
                addView(LayoutInflater.from(context).inflate(R.layout.view_bottom_tab_ad, null),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            else
            {
                addView(LayoutInflater.from(context).inflate(R.layout.view_bottom_tab_ad_type, null),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // An exception during lookup is swallowed; fields looked up after the failing call
            // stay null.
            try{
                viewPager = findViewById(R.id.viewpager);
                // Keeps all three pages alive off screen.
                viewPager.setOffscreenPageLimit(3);
                titleTab0 = findViewById(R.id.tv_title_0);
                titleTab1 = findViewById(R.id.tv_title_1);
                titleTab2 = findViewById(R.id.tv_title_2);
                titleTab0.setText(title0);
                titleTab1.setText(title1);
                titleTab2.setText(title2);

                if (!withAd) {
                    // The none button's id comes from the androidx.browser R class.
                    noneButton = findViewById(androidx.browser.R.id.none);
                    brushButton = findViewById(R.id.brush);
                    brushButton.setBackgroundResource(R.drawable.xml_square_crop);
                    eraserButton = findViewById(R.id.eraser);
                    previousButton = findViewById(R.id.Previous);
                    nextButton = findViewById(R.id.Nextstep);
                    eraserButton.setBackgroundResource(R.drawable.xml_square_crop);
                    addModeButton = brushButton;
                    undoButton = previousButton;
                    MCFxSquareMainActivity.this.eraserButton = eraserButton;
                    redoButton = nextButton;
                    noneButton.setText(title0);
                    brushButton.setText(title1);
                    eraserButton.setText(title2);
                }

                applyView = findViewById(R.id.apply);
                closeView = findViewById(R.id.close);
            }
            catch (Exception e)
            {

            }

            viewPager.setAdapter(new TabPagerAdapter(this,MCFxSquareMainActivity.this,content));
            viewPager.addOnPageChangeListener(new TabPageChangeListener(this,MCFxSquareMainActivity.this));

            selectThreeTabs(0);
            titleTab0.setOnClickListener(this);
            titleTab1.setOnClickListener(this);
            titleTab2.setOnClickListener(this);
            applyView.setOnClickListener(this);
            closeView.setOnClickListener(this);

            if (!withAd) {

                noneButton.setOnClickListener(this);
                brushButton.setOnClickListener(this);
                eraserButton.setOnClickListener(this);
                previousButton.setOnClickListener(this);
                nextButton.setOnClickListener(this);
                // Brush starts selected, so the first brush click returns early.
                brushButton.setSelected(true);
            }
        }

        /**
         * Switches the pager on the next loop pass via post, and colors the chosen title white and
         * the other white1; positions other than 0 and 1 change only the page.
         */
        public void selectTwoTabs(int position) {
            viewPager.post(() -> viewPager.setCurrentItem(position));
            switch (position){
                case 0:
                    titleTab0.setTextColor(getResources().getColor(R.color.white));
                    titleTab1.setTextColor(getResources().getColor(R.color.white1));
                    break;
                case 1:
                    titleTab0.setTextColor(getResources().getColor(R.color.white1));
                    titleTab1.setTextColor(getResources().getColor(R.color.white));
                    break;
                default:
                    break;
            }
        }
        /**
         * Same as selectTwoTabs for three titles, positions 0 to 2.
         */
        public void selectThreeTabs(int position) {
            viewPager.post(() -> viewPager.setCurrentItem(position));
            switch (position){
                case 0:
                    titleTab0.setTextColor(getResources().getColor(R.color.white));
                    titleTab1.setTextColor(getResources().getColor(R.color.white1));
                    titleTab2.setTextColor(getResources().getColor(R.color.white1));
                    break;
                case 1:
                    titleTab0.setTextColor(getResources().getColor(R.color.white1));
                    titleTab1.setTextColor(getResources().getColor(R.color.white));
                    titleTab2.setTextColor(getResources().getColor(R.color.white1));
                    break;
                case 2:
                    titleTab2.setTextColor(getResources().getColor(R.color.white));
                    titleTab0.setTextColor(getResources().getColor(R.color.white1));
                    titleTab1.setTextColor(getResources().getColor(R.color.white1));
                    break;
                default:
                    break;
            }
        }

        /**
         * Every branch runs inside the try, so any exception ends in a short toast instead of
         * propagating.
         */
        @Override
        public void onClick(View v) {
            try {
                switch(v.getId()) {

                    // Next redoes the last splash step.
                    case R.id.Nextstep:
                        if (splashView != null) splashView.redo();
                        // Undo and redo can change the mode, so it is reapplied from the shared
                        // addMode flag.
                        if (BpSplashView.addMode) {
                            if (splashView != null) splashView.setAddMode(true);
                        } else {
                            if (splashView != null) splashView.setAddMode(false);
                        }
                        break;
                    case R.id.Previous:
                        if (splashView != null) splashView.undo();
                        if (BpSplashView.addMode) {
                            if (splashView != null) splashView.setAddMode(true);
                        } else {
                            if (splashView != null) splashView.setAddMode(false);
                        }
                        break;

                    // In cutout mode with no mask, and with cutoutDisabled unset, apply prompts
                    // the user and stays in the mode. Otherwise the cutout goes to the square view
                    // and the cutout layout is hidden. Outside cutout mode, apply only closes the
                    // panel.
                    case R.id.apply:
                        if (inCutoutMode) {
                            if (cutoutResult == null && !cutoutDisabled) {
                                showPromptAnimation();
                                Toast.makeText(MCFxSquareMainActivity.this,"The area is empty, please cut it manually",Toast.LENGTH_SHORT).show();
                                break;
                            }

                            // applyCutout may swap cutoutResult for the splash view's foreground
                            // bitmap, so it runs before cutoutResult is read.
                            applyCutout(MCFxSquareMainActivity.this);
                            if (squareView != null) {
                                cachedResult = cutoutResult;
                                // The square view gets a copy, while cachedResult holds the same
                                // object as cutoutResult.
                                squareView.setGlitchFilter(cutoutResult.copy(Bitmap.Config.ARGB_8888, true));
                                squareView.setVisibility(View.VISIBLE);
                                relativeImageLayout.setVisibility(View.GONE);
                            }
                            inCutoutMode = false;

                            hideSubTools();
                            if (splashView != null) {
                                // Clears the splash state for the next cutout session.
                                splashView.reset();
                            }
                            break;
                        }
                        inCutoutMode = false;
                        hideSubTools();
                        break;
                    case R.id.close:
                        // Close restores in order: mirror changes first, then the square view gets
                        // a copy of sourceBitmap, or of originalGlitch when sourceBitmap is gone.
                        if (glitchChanged)
                        {
                            squareView.setGlitchFilter(originalGlitch);
                            glitchChanged= false;
                        }
                        // An open cutout still goes through applyCutout, so its history can be
                        // saved, but the image shown is then reset to the snapshot.
                        if (inCutoutMode) applyCutout(MCFxSquareMainActivity.this);
                        if (splashView != null) {
                            splashView.reset();
                        }
                        if (squareView != null) {
                            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                                squareView.setGlitchFilter(sourceBitmap.copy(Bitmap.Config.ARGB_8888, true));
                            } else if (originalGlitch != null) {
                                squareView.setGlitchFilter(originalGlitch.copy(Bitmap.Config.ARGB_8888, true));
                            }
                            squareView.setVisibility(View.VISIBLE);
                            relativeImageLayout.setVisibility(View.GONE);
                            inCutoutMode = false;
                        }
                        hideSubTools();
                        break;
                    // Brush puts the splash view into add mode; a click on the brush while it is
                    // already selected returns without changes.
                    case R.id.brush:
                        eraserButton.setSelected(false);
                        if (brushButton.isSelected()) {
                            return;
                        } else {
                            splashView.setMoveMode(moveModeFlag);
                            splashView.hidePointer();
                            if (splashView != null) {
                                splashView.setAddMode(true);
                                splashView.showPointer();
                            }
                            brushButton.setSelected(true);
                            selectedTool = brushButton;
                            // Shows the manual brush panel, animating it if it was hidden.
                            toggleNavigation(MCFxSquareMainActivity.this, true);
                        }
                        break;
                    // Eraser works like brush, with add mode off.
                    case R.id.eraser:
                        brushButton.setSelected(false);
                        if (eraserButton.isSelected()) {
                            return;
                        } else {
                            eraserButton.setSelected(true);
                            splashView.setMoveMode(moveModeFlag);
                            splashView.hidePointer();
                            if (splashView != null) {
                                splashView.setAddMode(false);
                                splashView.showPointer();
                            }
                            eraserButton.setSelected(true);
                            selectedTool = eraserButton;
                            toggleNavigation(MCFxSquareMainActivity.this, true);
                        }
                        break;
                    case R.id.tv_title_0:
                        selectTwoTabs(0);
                        break;
                    case R.id.tv_title_1:
                        selectTwoTabs(1);
                        break;
                    // selectTwoTabs has no case for 2, so this changes the page without recoloring
                    // the titles.
                    case R.id.tv_title_2:
                        selectTwoTabs(2);
                        break;
                    default:
                        break;
                }
            }
            catch (Exception e)
            {
                ToastUtils.showShort("error, please click again");
            }
        }
    }

    /**
     * Takes a snapshot of the current image and opens the blend editor screen.
     */
    @Override
    public void onBlendClick() {
        this.sourceBitmap = this.squareView.getGlitchFilter();
        openBlendEditor();
    }

    /**
     * Builds a preview of the cutout over the source. The source is drawn unchanged, then
     * cutoutResult is drawn through a color matrix at the same top-left origin.
     */
    public final void updateBlendPreview() {
        if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled() && this.cutoutResult != null && !this.cutoutResult.isRecycled()) {
            // ARGB_4444 uses half the memory of ARGB_8888, at 4 bits per channel.
            this.blendedBitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(this.blendedBitmap);
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            float a = 0.957F;
            float b = 0.69F;
            float c = 0.5F;
            // The rows map the mask's alpha A to the output: red = 0.957A, green = 0, blue =
            // 0.69A, alpha = 0.5A. An opaque mask pixel (A = 255) draws as about (244, 0, 176) at
            // alpha 127, and transparent pixels stay transparent.
            float[] array = new float[] { 0, 0, 0, a, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, c, 0 };
            cm.set(array);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            paint.setAntiAlias(true);
            // A null paint draws the source unfiltered.
            canvas.drawBitmap(this.sourceBitmap, 0, 0, null);
            canvas.drawBitmap(this.cutoutResult, 0, 0, paint);
        } else {
            this.blendedBitmap = null;
        }

        // Shows and pulses a built preview; otherwise hides its container and keeps its space
        // (INVISIBLE).
        if (this.blendedBitmap != null && !this.blendedBitmap.isRecycled()) {
            this.outputImageView.setImageBitmap(this.blendedBitmap);
            this.outputContainer.setVisibility(View.VISIBLE);
            this.startPulseAnimation();
        } else {
            this.blendedBitmap = null;
            this.outputImageView.setImageBitmap(null);
            this.outputContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fades the output image in and out. Passes of 500 ms with 3 reverse repeats make four passes,
     * 0 to 1 to 0 to 1 to 0, two seconds in all, ending at 0. AlphaUpdateListener gets each frame
     * and FadeOutEndListener gets the end.
     */
    public final void startPulseAnimation() {
        this.outputImageView.setVisibility(View.VISIBLE);
        this.outputImageView.setAlpha(0.0F);
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        animator.setDuration(500L);
        animator.setRepeatCount(3);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new AlphaUpdateListener(this));
        animator.addListener(new FadeOutEndListener(this));
        animator.start();
    }

    /**
     * Toggles the glitch panel; the view is added straight to bottomContainer without a tab
     * wrapper and slides in from 150 dp.
     */
    @Override
    public void onGlitchClick() {
        if (this.glitchView != null) {
            this.hideSubTools();
            this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Glitch, false);
            this.setSubToolHeight(0);
        } else {
            this.hideSubTools();
            this.toolShowing = true;
            this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Glitch, true);
            if (this.glitchView == null) {
                this.glitchView = new GlitchPanelView(this);
                this.glitchView.setListener(new GlitchPanelView.OnGlitchListener() {

                });
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                this.glitchView.setLayoutParams(params);
            }

            int offsetPx = DensityUtils.dpToPx(this, 150.0F);
            TranslateAnimation slideIn = new TranslateAnimation(0.0F, 0.0F, offsetPx, 0.0F);
            slideIn.setDuration(this.animDuration);
            this.bottomContainer.addView(this.glitchView);
            this.glitchView.startAnimation(slideIn);
        }

    }

    @Override
    public void onSpiralClick() {
        this.sourceBitmap = this.squareView.getGlitchFilter();
        openSpiralEditor();
    }

    /**
     * Needs a network. It requests the S effect groups, registers this activity as an observer,
     * and opens the mask adjust screen with the current and original image URIs. Without a
     * network, only a toast is shown.
     */
    public final void openSpiralEditor() {
        if (isNetworkAvailable(this)) {
            CutoutEffectManager.getInstance().requestGroups(this, "S");
            // java.util.Observable.addObserver ignores an observer it already holds, so opening
            // the editor again does not register twice; onDestroy removes the observer.
            CutoutEffectManager.getInstance().addObserver(this);
            Intent intent = new Intent(this, BpManualAdjustMaskActivity.class);
            intent.setData(sourceUri);
            intent.putExtra("image_uri_old", originalUri.toString());
            intent.putExtra("type", "S");
            startActivity(intent);
        }
        else
        {
            Toast.makeText(MCFxSquareMainActivity.this,"Network link not available",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Called when CutoutEffectManager notifies; the work is posted to the main handler, where it
     * only reads the current group cache.
     */
    @Override
    public void update(Observable o, Object arg) {
        MainThreadHandlerHolder holder = MainThreadHandlerHolder.getInstance();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                GroupCache groupCache = CutoutEffectManager.getInstance().groupCache;
            }
        };
        holder.handler.post(task);
    }

    /**
     * Enters cutout mode: swaps the square view for the cutout layout and binds the splash brush
     * view. It starts a fresh segmenter, decodes the source at a memory-based size, and builds the
     * cutout sheet with brush size and hardness sliders.
     */
    @Override
    public void onCutoutClick() {
        this.sourceBitmap = this.squareView.getGlitchFilter();
        this.inCutoutMode = true;
        if (this.splashView != null) {
            this.splashView.setAddMode(true);
        }

        // The compare button is visible only during cutout; applyCutout hides it.
        this.findViewById(R.id.btn_square).setVisibility(View.VISIBLE);
        this.squareView.setVisibility(View.GONE);
        this.relativeImageLayout.setVisibility(View.VISIBLE);
        this.lookLayout = this.findViewById(R.id.lookLayout);
        this.srcImageView = this.findViewById(R.id.srcImage);
        this.maskImageView = this.findViewById(R.id.maskImage);
        this.manualPanel = this.findViewById(R.id.manual_p);
        this.splashView = this.findViewById(R.id.color_splash_view);
        this.splashView.setMoveMode(false);
        // Any earlier segmenter is closed before a new one replaces the field.
        this.closeSegmenter();
        this.segmenter = SegmenterImpl.u(new d.h.f.b.c.c.a(new d.h.f.b.c.c.a.a_2()));
        this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        // Both the cutout layout and the output container become squares as wide as the screen.
        this.relativeImageLayout.getLayoutParams().width = this.screenWidth;
        this.relativeImageLayout.getLayoutParams().height = this.screenWidth;
        this.outputContainer.getLayoutParams().width = this.screenWidth;
        this.outputContainer.getLayoutParams().height = this.screenWidth;
        // Style 4 is applied now; paintStyle is later reset to 0 without calling the splash view
        // again.
        this.splashView.setPaintBrushStyle(4);
        // SplashStateAdapter receives the splash view's control-enable changes.
        this.splashView.setControlEnableListener(new SplashStateAdapter(this));
        this.paintStyle = 4;
        this.loadHintView = this.findViewById(R.id.load_p_hint);
        this.loadHintView.setVisibility(View.GONE);
        this.loadHintView.setOnClickListener(new FxPlaceholderClickListener(this));
        this.loadHintImage = this.findViewById(R.id.load_p_hint_image);

        this.maskView = this.findViewById(R.id.maksView);
        this.maskView.setOnClickListener(new FxNoopClickListener(this));
        this.maskView.setOnTouchListener(new ConsumeTouchListener(this));
        this.maskTextView = this.findViewById(R.id.maskTextView);
        this.gifView = this.findViewById(R.id.gifView);
        this.maskView.setVisibility(View.VISIBLE);
        this.maskTextView.setText("Load image...");

        ActivityManager activityManager = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);

        // Decode size scales with the memory class, capped at 1400 px
        int deviceRamMb2 = activityManager.getMemoryClass();
        if (deviceRamMb2 <= 48) {
            this.targetSize = 800;
        } else {
            // Example: memory class 64 gives sqrt(64 × 0.05 / 4 × 10^6) = sqrt(800000) ≈ 894 px,
            // and class 256 gives about 1789, capped to 1400; 48 or less gives 800.
            double targetSide = Math.sqrt(deviceRamMb2 * 0.05F / 4.0F * 1E06F);
            if (targetSide > 1400.0D) {
                targetSide = 1400.0D;
            }

            this.targetSize = (int)targetSide;
        }

        // The decode runs through ImageUtils.startCropTask and reports to
        // SplashProcessingCallback.
        ImageUtils.startCropTask(this, this.sourceUri, this.targetSize, new SplashProcessingCallback(this));
        // The recycler is inflated only when none exists; onCreate may already have found one in
        // the layout.
        if (this.recyclerView == null) {
            View layout3 = LayoutInflater.from(this).inflate(R.layout.view_layout_bit,null);
            this.recyclerView = layout3.findViewById(R.id.recyclerviewmy);
        }
        this.setupRecycler(this.recyclerView,"Cutout");
        View seekPanel = LayoutInflater.from(this).inflate(R.layout.view_ai_seek, null);
        TextView sizeText = seekPanel.findViewById(R.id.size);
        TextView hardnessText = seekPanel.findViewById(R.id.Hardness);
        SeekBar sizeSeek = seekPanel.findViewById(R.id.splash_brush_width_seekBar);
        sizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (splashView != null) {
                    splashView.hidePointer();
                    sizeText.setText("" + sizeSeek.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                sizeText.setText("" + sizeSeek.getProgress());
            }

            // Stroke width is progress + 20, so progress 0 gives 20 and the initial 66 gives 86.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                sizeText.setText("" + sizeSeek.getProgress());
                if (splashView != null) {
                    splashView.setStrokeWidth(progress + 20);
                    splashView.showPointer();
                }
            }
        });
        // If 66 differs from the current progress, onProgressChanged runs and shows the pointer,
        // so the pointer is hidden again right after.
        sizeSeek.setProgress(66);
        if (this.splashView != null) {
            this.splashView.hidePointer();
        }

        this.paintStyle = 0;
        SeekBar hardnessSeek = seekPanel.findViewById(R.id.splash_brush_width_seekBar1);
        hardnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Hardness reaches the splash view only when the thumb is released.
                paintStyle = hardnessSeek.getProgress();
                splashView.setPaintBrushStyle(paintStyle);
                hardnessText.setText("" + hardnessSeek.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
        View layout2 = LayoutInflater.from(this).inflate(R.layout.my_view_beforandafter, null);
        ImageView befor = layout2.findViewById(R.id.befor);
        ImageView afterButton = layout2.findViewById(R.id.after);
        befor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashView != null) {
                    splashView.undo();
                }

            }
        });
        afterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashView != null) {
                    splashView.redo();
                }

            }
        });
        LinearLayout ls = new LinearLayout(this);
        ls.setGravity(Gravity.CENTER);
        ls.setOrientation(LinearLayout.VERTICAL);
        ls.setBackgroundColor(Color.BLACK);
        Button brush = new Button(this);
        Button erase = new Button(this);

        // Nests the three-tab brush sheet (Pattern, Paint, Erase, no ad) as the only page of an
        // outer sheet titled Ai.
        ls.addView(new BottomTabView(this,new BottomTabView(this,seekPanel,Boolean.FALSE,"Pattern","Paint","Erase"),"Ai"));

        subToolbar.setBackgroundResource(R.color.black);
        // The sheet goes into subToolbar rather than bottomContainer; hideSubTools empties
        // subToolbar with removeAllViews.
        subToolbar.addView(ls, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 265.0F)));
        this.setSubToolHeight(240);

    }

    /**
     * Gives the list a five-column staggered grid and a new Adaper of the given type; the adapter
     * field is replaced on every call, and only the mirror type reacts to clicks.
     */
    public final void setupRecycler(RecyclerView recyclerView,String type) {
        int webWidth = 960;

        // 1 is StaggeredGridLayoutManager.VERTICAL.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, 1));
        recyclerView.setLongClickable(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        int i;
        // onCreate sets ImageUtils.cachedInt; 960 is used until the value is positive.
        if (ImageUtils.cachedInt <= 0) {
            i = 960;
        } else {
            i = ImageUtils.cachedInt;
        }

        webWidth = i;
        recyclerView.refreshDrawableState();
        ArrayList imageResIds = new ArrayList();

        // The list is new and empty here, so it always gets ten placeholder entries, " 0" to " 9".
        if (imageResIds.size() < 8) {
            for (int index = 0; index < 10; ++index) {
                String str = " " + index;
                imageResIds.add(str);
            }
        }

        this.adapter = new Adaper(imageResIds, this, type);
        recyclerView.setAdapter(this.adapter);
        final int finalWebWidth = webWidth;

        this.adapter.clickListener = new Adaper.ClickListener() {
            @Override
            public void onItemClick(int position) {
                // A mirror mode is built from sourceBitmap on a worker, then shown on the UI thread.
                if ("mirror".equals(type)) {
                    setLoadingVisible(true);
                    // position selects the mirror mode; the loading dialog is shown first because
                    // the work runs on the cached pool.
                    ThreadUtils.getCachedPool().execute(new ImageFilterTask(new FilterRunnable(MCFxSquareMainActivity.this), position));
                }
            }
        };
        this.adapter.notifyDataSetChanged();
    }

    /**
     * finish is overridden to ask for confirmation first.
     */
    @Override
    public void onBackClick() {
        this.finish();
    }

    /**
     * Toggles the ratio and background sheet. It builds two ratio panels with the same listener,
     * plus a color panel and a gradient panel. Ratio panel A goes with color and gradient into
     * colorPanel, and ratio panel B goes with the recycler into backgroundPanel; only colorPanel
     * is added to bottomContainer.
     */
    @Override
    @SuppressLint("LongLogTag")
    public void onRatioToolClick() {

        this.sourceBitmap = this.squareView.getGlitchFilter();
        if (this.ratioPanelA != null) {
            hideSubTools();
            this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Ratio, false);
            this.setSubToolHeight(0);
            return;
        }
        hideSubTools();
        this.toolShowing = true;
        this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Ratio, true);
        if (this.ratioPanelA == null) {
            this.ratioPanelA = new RatioPanelView(this);
            // New panels start at the last applied ratio and its list position.
            this.ratioPanelA.setInitialValue(this.currentRatio);
            this.ratioPanelA.setCurrentValue(this.currentRatio);
            this.ratioPanelA.setSelectedPosition(this.ratioIndex);
            this.ratioPanelA.setInitialPosition(this.ratioIndex);
            this.ratioPanelA.setListener(new BottomPanelView.DrawableLoadListener() {
                @Override
                public void onApply(Object value) {
                    // Applying stores the ratio and position so the next panel opens on them, then
                    // resizes the square view.
                    String ratio = (String)value;
                    currentRatio = ratio;
                    MCFxSquareMainActivity.this.ratioIndex = ratioPanelA.getSelectedPosition();

                    Log.e("Arden", "onApply: " + MCFxSquareMainActivity.this.currentRatio + "----" + MCFxSquareMainActivity.this.ratioIndex);
                    MCFxSquareMainActivity.applyRatio(MCFxSquareMainActivity.this, ratio);

                }

                @Override
                public void onItemSelected(Object value) {
                }

                @Override
                public void onCancel() {
                    // Cancel calls the click handler again; with ratioPanelA set, that closes the
                    // sheet.
                    MCFxSquareMainActivity.this.onRatioToolClick();
                }

                @Override
                public void onConfirm() {
                }
            });
        }

        // hideSubTools above has already nulled ratioPanelB, so construction goes on here.
        if (this.ratioPanelB != null) {
            this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Ratio, false);
            this.setSubToolHeight(0);
            return;
        }
        this.toolShowing = true;
        this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Ratio, true);
        if (this.ratioPanelB == null) {
            this.ratioPanelB = new RatioPanelView(this);
            this.ratioPanelB.setInitialValue(this.currentRatio);
            this.ratioPanelB.setCurrentValue(this.currentRatio);
            this.ratioPanelB.setSelectedPosition(this.ratioIndex);
            this.ratioPanelB.setInitialPosition(this.ratioIndex);
            this.ratioPanelB.setListener(new BottomPanelView.DrawableLoadListener() {
                @Override
                public void onApply(Object value) {
                    String ratio = (String)value;
                    currentRatio = ratio;
                    MCFxSquareMainActivity.this.ratioIndex = ratioPanelB.getSelectedPosition();

                    Log.e("Arden", "onApply: " + MCFxSquareMainActivity.this.currentRatio + "----" + MCFxSquareMainActivity.this.ratioIndex);
                    MCFxSquareMainActivity.applyRatio(MCFxSquareMainActivity.this, ratio);

                }

                @Override
                public void onItemSelected(Object value) {
                }

                @Override
                public void onCancel() {
                    MCFxSquareMainActivity.this.onRatioToolClick();
                }

                @Override
                public void onConfirm() {
                }
            });
        }

        this.colorGroup = BackgroundRepository.getInstance().getColorGroup();
        // backgroundType ends as Gradient once both panels are built.
        backgroundType = "Color";
        final BottomPanelView<Drawable> colorView = new MC_Background(this, this.colorGroup.items);
        colorView.setTitle("Color");

        // A bitmap background is copied so the panel's current value does not share the view's
        // bitmap.
        Drawable currentColor = this.squareView.backgroundView.getBackground();
        if (currentColor instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)currentColor).getBitmap();
            currentColor = new BitmapDrawable(this.getResources(), bitmap.copy(Bitmap.Config.ARGB_8888, true));
        }

        colorView.setCurrentValue(currentColor);
        colorView.setListener(new BottomPanelView.DrawableLoadListener() {
            @Override
            public void onApply(Object item) {
                Drawable drawable = (Drawable) item;
                // A chosen bitmap is copied before use, and any chosen drawable turns the blurred
                // background off; a null choice calls setBlurBackground(0, 0.5, false) instead.
                if (drawable != null) {
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        BitmapDrawable outputDrawable = new BitmapDrawable(getResources(), bitmap.copy(Bitmap.Config.ARGB_8888, true));

                        squareView.blurBackground = false;
                        squareView.backgroundDrawable = outputDrawable;
                        squareView.setBackgroud(outputDrawable);
                    } else {
                        squareView.blurBackground = false;
                        squareView.backgroundDrawable = drawable;
                        squareView.setBackgroud(drawable);
                    }
                } else {
                    squareView.setBlurBackground(0.0F, 0.5F, false);
                }

            }

            @Override
            public void onItemSelected(Object item) {
                Drawable drawable2 = (Drawable) item;
            }

            @Override
            public void onCancel() {
                // Cancel and confirm both just empty the sub-toolbar.
                MCFxSquareMainActivity.this.subToolbar.removeAllViews();
            }

            @Override
            public void onConfirm() {
                MCFxSquareMainActivity.this.subToolbar.removeAllViews();
            }
        });
        this.gradientGroup = BackgroundRepository.Holder.instance.createGradientGroup();
        backgroundType = "Gradient";
        final BottomPanelView<Drawable> gradientView = new BackgroundItemsPanelView(this, this.gradientGroup.items);
        gradientView.setTitle("Gradient");

        Drawable currentBackground = this.squareView.backgroundView.getBackground();
        if (currentBackground instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)currentBackground).getBitmap();
            currentBackground = new BitmapDrawable(this.getResources(), bitmap.copy(Bitmap.Config.ARGB_8888, true));
        }

        gradientView.setCurrentValue(currentBackground);
        // Handles gradient choices the same way as the color panel.
        gradientView.setListener(new BottomPanelView.DrawableLoadListener() {
            @Override
            public void onApply(Object item) {
                Drawable drawable = (Drawable) item;
                if (drawable != null) {
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        BitmapDrawable outputDrawable = new BitmapDrawable(getResources(), bitmap.copy(Bitmap.Config.ARGB_8888, true));

                        squareView.blurBackground = false;
                        squareView.backgroundDrawable = outputDrawable;
                        squareView.setBackgroud(outputDrawable);
                    } else {
                        squareView.blurBackground = false;
                        squareView.backgroundDrawable = drawable;
                        squareView.setBackgroud(drawable);
                    }
                } else {
                    squareView.setBlurBackground(0.0F, 0.5F, false);
                }

            }

            @Override
            public void onItemSelected(Object item) {
                Drawable drawable2 = (Drawable) item;
            }

            @Override
            public void onCancel() {
                MCFxSquareMainActivity.this.subToolbar.removeAllViews();
            }

            @Override
            public void onConfirm() {
                MCFxSquareMainActivity.this.subToolbar.removeAllViews();
            }
        });
        this.colorPanel = new LinearLayout(getApplicationContext());
        this.colorPanel.setOrientation(LinearLayout.VERTICAL);
        this.colorPanel.setGravity(Gravity.CENTER);
        this.colorPanel.addView(this.ratioPanelA);
        this.colorPanel.addView(colorView);
        this.colorPanel.addView(gradientView);

        if (this.recyclerView == null) {
            View layout3 = LayoutInflater.from(this).inflate(R.layout.view_layout_bit,null);

            this.recyclerView = layout3.findViewById(R.id.recyclerviewmy);
        }
        this.setupRecycler(this.recyclerView,"Background");
        this.backgroundPanel = new LinearLayout(this.getApplicationContext());
        this.backgroundPanel.setOrientation(LinearLayout.VERTICAL);
        this.backgroundPanel.setGravity(Gravity.CENTER);
        this.backgroundPanel.addView(this.ratioPanelB);
        // Detached from any earlier parent before it is added, since a view can have only one
        // parent.
        if (this.recyclerView.getParent() != null) {
            ((ViewGroup)this.recyclerView.getParent()).removeView(this.recyclerView);
        }
        this.backgroundPanel.addView(this.recyclerView);
        this.backgroundPanel.setBackgroundResource(R.color.main_bg_2);

        this.bottomContainer.addView(new BottomTabView(this,this.colorPanel,"Color"),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 301.0F)));
        this.setSubToolHeight(230);
    }

    /**
     * Sets the square view's ConstraintLayout dimensionRatio. A null ratio uses the size of the
     * getCutoutBitmap picture, so a 1080×1920 bitmap gives "1080:1920". selectedRatio is stored
     * first, so it stays null even when no bitmap is available and the layout is left unchanged.
     */
    public static void applyRatio(MCFxSquareMainActivity activity, String ratio) {
        activity.selectedRatio = ratio;

        // Without an explicit ratio, use the picture's own aspect
        if (ratio == null) {
            Bitmap bitmap = activity.getCutoutBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            ratio = width + ":" + height;
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)activity.squareView.getLayoutParams();
        layoutParams.dimensionRatio = ratio;
        activity.squareView.setLayoutParams(layoutParams);
    }

    /**
     * Toggles the crop panel. The crop view works on a mutable copy of the current image, and
     * CropResultListener puts the result back and applies selectedRatio again.
     */
    @Override
    public void onCropClick() {

        this.sourceBitmap = this.squareView.getGlitchFilter();
        if (this.cropView != null) {
            this.hideSubTools();
            this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Crop, false);
            this.setSubToolHeight(0);
            return;
        }
        this.hideSubTools();
        this.toolShowing = true;
        this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Crop, true);
        if (this.cropView == null) {
            this.cropView = new MCCropView(this, this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true));
            this.cropView.setOnResultBmpListener(new CropResultListener(this));
        }

        // Added to subToolbar, which hideSubTools empties.
        this.subToolbar.addView(this.cropView);

    }

    @Override
    public void onEffectToolClick() {
        super.onEffectToolClick();
    }

    @Override
    public void setSelectedStyle(String style) {
        selectedStyle = style;
    }

    /**
     * Toggles the filter bar. A filter change hides the loading view; when a blur strength is set
     * and the background is blurred, it blurs again with that strength.
     */
    @Override
    public void onFilterClick() {
        if (this.filterView != null) {
            this.hideSubTools();
            this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Filter, false);
            this.setSubToolHeight(0);
        } else {
            this.hideSubTools();
            this.toolShowing = true;
            this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Filter, true);
            this.filterView = new MCExpandableFilterView(this);
            // FilterBarListener forwards onFilterApplied to the listener set on the next line, so
            // both must be in place.
            this.filterView.filterBarListener = new FilterBarListener(this, this.filterView);
            this.filterView.setOnExpandableFilterViewListener(new MCExpandableFilterView.OnExpandableFilterViewListener() {
                public void onFilterChanged() {
                    MCFxSquareMainActivity.this.hideLoadingView();
                    if (MCFxSquareMainActivity.this.blurRatio != 0.0F && MCFxSquareMainActivity.this.squareView.getIsBlurBackground()) {
                        MCFxSquareMainActivity.this.applyBlur(MCFxSquareMainActivity.this.blurRatio, true);
                    }

                }
            });
            int offsetPx = DensityUtils.dpToPx(this, 150.0F);
            TranslateAnimation slideIn = new TranslateAnimation(0.0F, 0.0F, offsetPx, 0.0F);
            slideIn.setDuration(this.animDuration);
            this.bottomContainer.addView(this.filterView);
            this.filterView.startAnimation(slideIn);
        }

    }

    @Override
    public void onBackgroundClick() {

        if (this.backgroundItem != null) {
            this.hideSubTools();
            this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Background, false);
            this.setSubToolHeight(0);
        } else {
            this.hideSubTools();
            this.toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Background, true);
            this.toolShowing = true;
            this.backgroundItem = new MC_BAckground_Item(this);
            this.backgroundItem.setListener(new BottomPanelView.DrawableLoadListener() {
                // onApply receives an RxJava Observable of background groups; groups pass only
                // while the sub-toolbar is empty and go to BackgroundSubscriber.
                @Override
                public void onApply(Object value) {
                    ((io.reactivex.Observable<BackgroundRepository.BackgroundGroup>) value).filter((Predicate<BackgroundRepository.BackgroundGroup>) group -> MCFxSquareMainActivity.this.subToolbar.getChildCount() == 0)
                            .subscribe(new BackgroundSubscriber(MCFxSquareMainActivity.this));
                }

                @Override
                public void onItemSelected(Object value) {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                }
            });

            int offsetPx = DensityUtils.dpToPx(this, 100.0F);
            TranslateAnimation slideIn = new TranslateAnimation(0.0F, 0.0F, offsetPx, 0.0F);
            slideIn.setDuration(this.animDuration);
            // Wrapped in a 180 dp tab sheet; the panel itself slides up from 100 dp.
            this.bottomContainer.addView(new BottomTabView(this,this.backgroundItem,"Background"), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 180.0F)));
            this.setSubToolHeight(100);
            this.backgroundItem.startAnimation(slideIn);
        }

    }

    @Override
    public SquareImageRes getImageRes() {
        return null;
    }

    @Override
    public void onTextSelected(String serialNumber) {

    }

    @Override
    public void onEffectSelected(String name) {
    }

    @Override
    public void onStickerSelected(String name) {
    }

    @Override
    public void setBackgroundType(String type) {
        backgroundType = type;
    }

    @Override
    public void onFrameSelected(String affinityAttr) {
    }

    /**
     * Receives a rendered result and replaces previewBitmap, recycling the old one. While
     * awaitingResult is true, it saves the bitmap once in the background with the loading dialog
     * shown; a null or recycled bitmap hides the dialog and shows a data error toast.
     */
    @Override
    public void onResultBitmap(Bitmap bitmap1) {
        hideLoadingView();
        if (this.previewBitmap != null) {
            if (!this.previewBitmap.isRecycled()) {
                this.previewBitmap.recycle();
            }

            this.previewBitmap = null;
        }

        this.previewBitmap = bitmap1;
        if (this.awaitingResult) {
            this.awaitingResult = false;
            this.setLoadingVisible(true);
            if (bitmap1 != null && !bitmap1.isRecycled()) {
                SaveBitmapTask saveTask = new SaveBitmapTask(this, bitmap1);
                // Runs on the cached pool; ThreadUtils runs one task instance at most once.
                ThreadUtils.executeByCached(saveTask);
            } else {
                this.setLoadingVisible(false);
                ToastUtils.showShort("data error");
            }

        }
    }

    /**
     * Each show sets the dialog's content, background and spinning animation again before showing;
     * back and outside touches cannot cancel it. Hiding only dismisses it.
     */
    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            loadingDialog.setContentView(R.layout.my_doig);
            loadingDialog.getWindow().setBackgroundDrawableResource(R.drawable.my_dialog);
            loadingDialog.setCancelable(false);

            ImageView imageView = loadingDialog.findViewById(R.id.my_image);
            Animation refreshingAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.xuanzhuan_anim);
            imageView.startAnimation(refreshingAnim);
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Handles the gallery pick. It derives a decode size from the memory class and SDK level, then
     * restarts the shared CropTask on a new single-thread executor to load the picked URI; the
     * bitmap goes through CropResultForwarder to BlurBitmapCallback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.pickImageRequestCode && resultCode == Activity.RESULT_OK) {
            Uri selectedImageUri = null;

            // A null data makes getData throw; the exception is caught, and the null URI then ends
            // the method.
            try {
                selectedImageUri = data.getData();
            } catch (Exception e) {

                e.printStackTrace();
            }

            if (selectedImageUri == null) {

                return;
            }

            this.showLoadingView();
            ActivityManager activityManager = (ActivityManager)this.getSystemService(ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            int dpi;
            // Decode size scales with the memory class, capped by SDK level
            if (memoryClass <= 48) {
                dpi = 800;
            } else {
                // Example: class 192 gives sqrt(192 × 0.125 / 6 × 1048576) = 2048, capped to 1920
                // on API 26+, 1280 on 23 to 25 and 960 below; class 48 or less gives 800.
                double side = Math.sqrt(memoryClass * 0.125F / 6.0F * 1024.0F * 1024.0F);
                if (Build.VERSION.SDK_INT >= 26) {
                    dpi = (int)(side > 1920.0D ? 1920.0D : side);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    dpi = (int)(side > 1280.0D ? 1280.0D : side);
                } else {
                    dpi = (int)(side > 960.0D ? 960.0D : side);
                }
            }

            // The callback is built with 960 whatever size was computed above; that size goes to
            // CropTask.targetSize.
            BlurBitmapCallback task = new BlurBitmapCallback(this,960);
            if (CropTask.instance == null) {
                CropTask.instance = new CropTask();
            }

            CropTask instance = CropTask.instance;
            ExecutorService oldExecutor = instance.executor;
            // A previous executor is shut down, so it takes no new tasks, and its context is
            // cleared before the new one is set.
            if (oldExecutor != null) {
                oldExecutor.shutdown();
                instance.context = null;
            }

            instance.executor = Executors.newFixedThreadPool(1);
            instance = CropTask.instance;
            instance.context = this;
            instance.uri = selectedImageUri;
            instance.targetSize = dpi;
            instance.sourceType = 1;
            instance.setOnBitmapCropListener(new CropResultForwarder(task));
            instance.executor.submit(new BitmapLoadTask(instance));
        }
    }

    /**
     * Before super.onCreate, stores a decode width in ImageUtils.cachedInt, which setupRecycler
     * reads. It then binds the square and output views, loads background groups, and logs the home
     * event when analytics is on. It also wires the compare button and opens the blend or spiral
     * editor when PreviewState names one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int sdkLevel = 0;
        try {
            // Build.VERSION.SDK is a string; if it does not parse, sdkLevel stays 0 and the
            // old-API branch is taken.
            sdkLevel = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {

        }

        int webWidth = 800;
        // On old API levels the width comes from the application's memory flags: 800 when
        // lowMemory is set, otherwise 1280 or 960.
        if (sdkLevel < 14) {
            if (!MCApplication.lowMemory) {
                webWidth = MCApplication.highMemory ? 1280 : 960;
            }
        } else {
            int deviceRamMb = ((ActivityManager)MCApplication.appContext.getSystemService(ACTIVITY_SERVICE)).getMemoryClass();

            if (deviceRamMb > 48) {
                // Example: memory class 256 gives sqrt(256 × 0.036 / 6 × 10^6) ≈ 1239; class 667
                // or more reaches the 2000 cap, and 48 or less keeps 800.
                double width = Math.sqrt(deviceRamMb * 0.036F / 6.0F * 1E06F);

                webWidth = (int)(width > 2000.0D ? 2000.0D : width);
            }
        }

        ImageUtils.cachedFlag = true;
        ImageUtils.cachedInt = webWidth;
        super.onCreate(savedInstanceState);

        this.appState = PreviewState.getInstance();

        cutoutDisabled = false;
        // onResume clears isCreating again.
        isCreating = true;

        // originalUri keeps the first source URI; the editors receive it as image_uri_old.
        this.originalUri = this.sourceUri;

        loadingDialog = new Dialog(this);

        outputImageView = findViewById(R.id.outputImgView);
        outputSourceImageView = findViewById(R.id.outputSrcImgView);
        outputContainer = findViewById(R.id.outputImgViewContainer);

        relativeImageLayout = findViewById(R.id.relative_image);
        squareButton = findViewById(R.id.btn_square);

        BackgroundRepository.getInstance().loadGroups(this);

        try {
            if (AdAnalytics.isEnabled()) {
                AnalyticsAgent agent = AnalyticsAgent.getInstance();
                Map<String, String> params = Collections.emptyMap();
                agent.logEvent("HomeShow", gh.a.CUSTOM, params, false, false);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        this.squareView = this.findViewById(R.id.squareMainView);
        this.recyclerView = this.findViewById(R.id.recyclerviewmy);
        this.subToolbar = this.findViewById(R.id.layout_sub_full_toolbar);
        // Holding the compare button shows the splash view's result; releasing it returns to
        // editing and applies the shared add mode again. Returning true consumes every touch.
        this.findViewById(R.id.btn_square).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (MCFxSquareMainActivity.this.splashView != null) {
                            MCFxSquareMainActivity.this.splashView.setShowResultMode(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (MCFxSquareMainActivity.this.splashView != null) {
                            MCFxSquareMainActivity.this.splashView.setShowResultMode(false);
                        }

                        if (BpSplashView.addMode) {
                            if (MCFxSquareMainActivity.this.splashView != null) {
                                MCFxSquareMainActivity.this.splashView.setAddMode(true);
                            }
                        } else if (MCFxSquareMainActivity.this.splashView != null) {
                            MCFxSquareMainActivity.this.splashView.setAddMode(false);
                        }
                }

                return true;
            }
        });
        // A sticker named in the intent is added at start-up.
        String stickerName = this.getIntent().getStringExtra("sticker_extra");
        if (!TextUtils.isEmpty(stickerName)) {
            super.addSticker(stickerName);
        }
        // PreviewState.styleName routes straight into the Spiral or Blend editor.
        if (PreviewState.getInstance().styleName != null) {
            if (PreviewState.getInstance().styleName.equals("Spiral")) {
                this.openSpiralEditor();
            }
            else if (PreviewState.getInstance().styleName.equals("Blend")) {
                this.openBlendEditor();
            }

        }
    }

    /**
     * Tears down in order: releases the splash view, recycles owned bitmaps only while keepBitmaps
     * is true, and drops pendingResult. It then cancels recognition, disposes the Rx subscription,
     * unregisters from CutoutEffectManager and closes the segmenter, all before the base class.
     */
    @Override
    public void onDestroy() {
        if (this.splashView != null) {
            this.splashView.release(this.keepBitmaps);
        }

        if (this.keepBitmaps) {
            recycleBitmap(this.canvasBitmap);
            recycleBitmap(this.cutoutResult);
            this.canvasBitmap = null;
            this.cutoutResult = null;
            this.hasCutoutResult = false;
        }

        if (this.pendingResult != null && !this.pendingResult.isRecycled()) {
            this.pendingResult.recycle();
        }

        this.pendingResult = null;
        if (this.cutoutTask != null) {
            BackgroundTaskRunner.cancel(this.cutoutTask);
            this.cutoutTask = null;
        }

        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }

        // Pairs with addObserver in the editor openers.
        CutoutEffectManager.getInstance().deleteObserver(this);
        this.closeSegmenter();

        super.onDestroy();

    }

    /**
     * Errors from close are ignored and the field is cleared either way, so calling it with no
     * segmenter, or twice, does nothing more.
     */
    private void closeSegmenter() {
        if (this.segmenter != null) {
            try {
                this.segmenter.close();
            } catch (Exception ignored) {
            }
            this.segmenter = null;
        }
    }

    public final void recycleBitmap(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }

    }

    /**
     * For an ImageView with a BitmapDrawable, returns that drawable's own bitmap, not a copy, so
     * recycling it affects the view. Other views are drawn into a new ARGB_8888 bitmap of their
     * current size; a view with 0 width or height makes createBitmap throw.
     */
    public static Bitmap captureView(View view) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView)view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable)drawable).getBitmap();
            }
        }

        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas capture = new Canvas(bitmap);
            view.draw(capture);
            // Detaches the bitmap from the canvas after drawing.
            capture.setBitmap(null);
        }

        return bitmap;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Opens the awaitingResult gate again and takes bitmaps that other screens left in
     * PreviewState. The preview is read first, then the result, each used once by clearing its
     * ready flag; if both are ready, the result is what the square view keeps.
     */
    @Override
    public void onResume() {
        isCreating = false;

        this.awaitingResult = true;
        if (this.appState == null) {
            this.appState = PreviewState.getInstance();
        }

        if (this.appState.previewReady) {
            Bitmap preview = this.appState.previewBitmap;
            // A ready flag with a null bitmap stays set and is checked again on the next resume.
            if (preview != null) {
                this.cachedResult = preview;

                this.squareView.setGlitchFilter(preview);
                this.appState.previewReady = false;
            }
        }

        if (this.appState.resultReady) {
            Bitmap result = this.appState.resultBitmap;
            if (result != null) {
                this.cachedResult = result;
                this.squareView.setGlitchFilter(result);
                this.appState.resultReady = false;
            }
        }

        super.onResume();
    }

    @Override
    public void setSelectedEffect(String effect) {
        selectedEffect = effect;
    }

    /**
     * Hands the current image to the scrawl screen through PreviewState.resultBitmap, shared
     * rather than copied.
     */
    @Override
    public void onScrawlClick() {
        this.sourceBitmap = this.squareView.getGlitchFilter();
        PreviewState.getInstance().resultBitmap = this.sourceBitmap;
        startActivity(new Intent(this, My_Scrawl_Activity.class));
    }

    /**
     * True only when an active network exists and reports itself available.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

    /**
     * Handles a segmentation result. A missing or cancelled task ends in a UI runnable. Otherwise
     * the task is cancelled and cleared, the float confidences become an alpha mask, and a mask
     * with content is scaled to canvasBitmap's size and becomes cutoutResult. Any throwable falls
     * back to resetCutoutView on the UI thread.
     */
    public void onCutoutRecognized(SegmentResult result) {
        try {
            // Without a running task the result is dropped and MainRefreshRunnable runs on the UI
            // thread.
            if (this.cutoutTask == null) {
                this.runOnUiThread(new MainRefreshRunnable(this));
                return;
            }
            boolean cancelled = this.cutoutTask.cancelled;
            Bitmap keptBitmap = null;
            // A cancelled task only has its field cleared; it is not cancelled again.
            if (cancelled) {
                this.cutoutTask = null;
                this.runOnUiThread(new MainSyncRunnable(this));
                return;
            }
            BackgroundTaskRunner.cancel(this.cutoutTask);
            this.cutoutTask = null;

            try {
                ImageUtils.logEvent(this, "recognize_thing", "recognize_thing", "recognize_suc");
            } catch (Exception ignored) {
            }

            // Reads width × height floats from the buffer, one per pixel.
            int[] pixelColors = this.toMaskColors(result.buffer, result.width * result.height);
            HashSet colorSet = new HashSet<>();
            // Collects the distinct colors so a mask with nothing in it can be detected.
            for (int pixelColor : pixelColors) {
                colorSet.add(pixelColor);
            }

            // A mask that is transparent everywhere means nothing was recognized
            if (colorSet.size() == 1 && Color.alpha(((Integer) colorSet.iterator().next()).intValue()) == 0) {
                this.runOnUiThread(this::resetCutoutView);
                return;
            }

            // The mask is built at the model's size and scaled to canvasBitmap's width and height
            // without rotation.
            Bitmap cutoutBitmap = ImageUtils.scaleAndRotate(
                    Bitmap.createBitmap(pixelColors, result.width, result.height, Bitmap.Config.ARGB_8888),
                    this.canvasBitmap.getWidth(), this.canvasBitmap.getHeight(), false, 0);
            if (cutoutBitmap != null && !cutoutBitmap.isRecycled()) {
                // A mask counts only if its opaque bounds have area; a counted mask replaces the
                // earlier cutoutResult, which is recycled.
                boolean hasValidMask = this.hasValidMask(cutoutBitmap);
                if (hasValidMask) {
                    if (this.cutoutResult != null && !this.cutoutResult.isRecycled()) {
                        this.cutoutResult.recycle();
                        this.cutoutResult = null;
                    }

                    this.cutoutResult = cutoutBitmap;
                    this.hasCutoutResult = true;
                    keptBitmap = cutoutBitmap;
                } else if (!cutoutBitmap.isRecycled()) {
                    cutoutBitmap.recycle();
                } else {
                    keptBitmap = cutoutBitmap;
                }

                if (!cutoutBitmap.isRecycled() && cutoutBitmap != keptBitmap) {
                    cutoutBitmap.recycle();
                }

                // ResetSplashRunnable runs only for a valid mask, and the method ends there.
                if (hasValidMask) {
                    this.runOnUiThread(new ResetSplashRunnable(this));
                    return;
                }

                if (keptBitmap != null) {
                    keptBitmap.recycle();
                }
            }

            this.runOnUiThread(new MainReloadRunnable(this));
        } catch (Throwable th) {
            this.runOnUiThread(this::resetCutoutView);
        }
    }

    /**
     * Turns count confidences into colors: each float read from the buffer's current position
     * becomes the alpha of the color (255, 0, 255), so 0.5 gives alpha 127 because the cast
     * truncates 127.5. The buffer must hold count floats in its byte order, and its position
     * advances.
     */
    @ColorInt
    public final int[] toMaskColors(ByteBuffer buffer, int count) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            colors[i] = Color.argb((int) (buffer.getFloat() * 255.0F), 255, 0, 255);
        }
        return colors;
    }

    /**
     * True when the opaque bounds found by ImageUtils have positive width and height; a null or
     * recycled mask gives false.
     */
    public final boolean hasValidMask(Bitmap mask) {
        if (mask != null && !mask.isRecycled()) {
            Rect rect = ImageUtils.findOpaqueBounds(mask);
            return rect.right - rect.left > 0 && rect.bottom - rect.top > 0;
        } else {
            return false;
        }
    }

    /**
     * Error path that pairs with onCutoutRecognized. A cancelled task only leads to
     * MainRestoreRunnable. A live task is cancelled, a non-empty error message is logged as an
     * event, and pendingResult is dropped before MainResetRunnable. With no task,
     * MainDismissRunnable runs.
     */
    public void onCutoutFailed(Exception e) {
        if (this.cutoutTask != null) {
            if (this.cutoutTask.cancelled) {
                this.cutoutTask = null;
                this.runOnUiThread(new MainRestoreRunnable(this));
            } else {
                BackgroundTaskRunner.cancel(this.cutoutTask);
                this.cutoutTask = null;
                if (e != null) {
                    String message = e.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        ImageUtils.logEvent(this, "cutpaste_error", "cutpaste_error", message);
                    }
                }

                Log.e("hhh", "response failer");
                // pendingResult can be the same object as sourceBitmap, which close still copies
                // from, so it is not recycled in that case.
                if (this.pendingResult != null && !this.pendingResult.isRecycled() && this.pendingResult != this.sourceBitmap) {
                    this.pendingResult.recycle();
                }

                this.pendingResult = null;
                this.runOnUiThread(new MainResetRunnable(this));
            }
        } else {
            this.runOnUiThread(new MainDismissRunnable(this));
        }

    }

    /**
     * Returns the cutout screen to manual editing: hides the hints and the output preview, plays
     * the prompt animation, and warns when no mask exists. It reloads splash history when
     * adjusting again, then gives the splash view the source and whatever mask there is, in add
     * mode. Does nothing once the activity is finishing or destroyed.
     */
    public final void resetCutoutView() {
        if (!this.isFinishing() && !this.isDestroyed()) {
            if (this.loadHintView != null) {
                this.loadHintView.setVisibility(View.GONE);
            }

            if (this.loadHintImage != null) {
                this.loadHintImage.setImageDrawable(null);
            }

            this.outputContainer.setVisibility(View.GONE);

            this.showPromptAnimation();

            if (this.cutoutResult == null) {
                ConfirmDialog.Options options = new ConfirmDialog.Options(null);
                options.contentText = "Ai cutout recognition failure!\nPlease draw the body area you wa";
                options.rightText = "Ok";
                new ConfirmDialog(this, options).show();
            }

            if (this.isAdjustAgain) {
                this.showSplashTutorial();
            }

            if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
                // hasCutoutResult is cleared only when the mask is missing or recycled.
                if (this.cutoutResult == null || this.cutoutResult.isRecycled()) {
                    this.hasCutoutResult = false;
                }

                if (this.splashView != null) {
                    this.splashView.setSourceImage(this.sourceBitmap, this.cutoutResult, this.screenWidth);
                    this.splashView.setAddMode(true);
                }
            }

        }
    }

    /**
     * Caches a mutable copy of the current image on first use. It needs a live originBitmap and is
     * built only while cachedResult is null, so later calls return the same bitmap even if the
     * image has changed; returns null when nothing can be copied.
     */
    public Bitmap getCutoutBitmap() {
        if (this.cachedResult == null && this.originBitmap != null && !this.originBitmap.isRecycled()) {
            if (this.squareView.getGlitchFilter() != null) {
                this.sourceBitmap = this.squareView.getGlitchFilter();
            }

            if (this.sourceBitmap != null) {
                this.cachedResult = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        }

        return this.cachedResult;

    }

    /**
     * When any path history list exists, the splash view reloads it 200 ms later through its own
     * message queue.
     */
    public final void showSplashTutorial() {
        if (PathHistory.getInstance().paths != null || PathHistory.getInstance().undonePaths != null || PathHistory.getInstance().recentPaths != null) {
            if (PathHistory.getInstance().undonePaths != null) PathHistory.getInstance().undonePaths.size();
            if (PathHistory.getInstance().paths != null) PathHistory.getInstance().paths.size();
            if (this.splashView != null) {
                this.splashView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 100L);
                this.splashView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        splashView.loadHistory();
                    }
                }, 200L);
            }

        }
    }

    /**
     * Places the prompt icon with padding: left centers a 146 dp wide icon, and top sits 183 dp
     * above the screen-width line. On a 1080 px wide screen at 3 px per dp, left is (1080 − 438) /
     * 2 = 321 and top is 1080 − 549 = 531.
     */
    public final void showPromptAnimation() {
        if (this.promptImageView == null) {
            this.promptImageView = this.findViewById(R.id.prompt_imageview);
        }

        int top = this.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(this, 36 + 147);

        int lef = (this.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(this, 146.0F)) / 2;
        this.promptImageView.setPadding(lef, top, 0, 0);
        // When the prompt is touched away, the one-time gesture hint follows.
        this.promptImageView.setITouchGone(new BpTouchGoneImageView.GoneListener() {
            @Override
            public void onGone() {
                MCFxSquareMainActivity.showGestureHint(MCFxSquareMainActivity.this);
            }
        });
        this.promptImageView.setImageResource(R.drawable.splash_prompt_icon);
        this.promptImageView.setVisibility(View.VISIBLE);
        // Moves from (100, 0) to (−100, 100) px over one second; repeat mode 2 is REVERSE, so 5
        // repeats make six passes ending back at the start, where fillAfter holds the icon.
        TranslateAnimation promptFade = new TranslateAnimation(100.0F, -100.0F, 0.0F, 100.0F);
        promptFade.setDuration(1000L);
        promptFade.setRepeatCount(5);
        promptFade.setInterpolator(new AccelerateDecelerateInterpolator());
        promptFade.setRepeatMode(2);
        promptFade.setFillAfter(true);
        this.promptImageView.startAnimation(promptFade);
    }

    /**
     * Same flow as openSpiralEditor, with effect type B.
     */
    public final void openBlendEditor() {

        if (isNetworkAvailable(this)) {
            CutoutEffectManager.getInstance().requestGroups(this, "B");
            CutoutEffectManager.getInstance().addObserver(this);
            Intent intent = new Intent(this, BpManualAdjustMaskActivity.class);
            intent.setData(sourceUri);
            intent.putExtra("image_uri_old", originalUri.toString());
            intent.putExtra("type", "B");
            startActivity(intent);
        }
        else
        {
            Toast.makeText(MCFxSquareMainActivity.this,"Network link not available",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Needs imageUri; without it only a data error toast is shown, otherwise the share screen gets
     * the URI and savePath.
     */
    public static void shareResult(MCFxSquareMainActivity activity) {
        if (activity.imageUri == null) {
            ToastUtils.showShort("data error");
        } else {
            Intent intent = new Intent(activity, MCShareActivity.class);
            intent.setData(activity.imageUri);
            intent.putExtra("is_pic", true);
            intent.putExtra("savePath", activity.savePath);
            activity.startActivity(intent);
        }
    }

    /**
     * Builds a timestamped path in the public Pictures folder, under the app name with spaces
     * turned into underscores. Type 1 gives an IMG_ .jpg and type 3 a VID_ .mp4; any other type
     * gives null, as does a folder that is missing and cannot be created. Only the folder is
     * created here, never the file.
     */
    public static File createOutputFile(Context context, int mediaType) {
        String appName = context.getString(R.string.app_name).replaceAll(" ", "_");
        String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File outputDir = new File(rootPath + File.separator + appName);
        if (!outputDir.exists() && !outputDir.mkdirs()) {

            return null;
        } else {
            // The pattern ends in S, milliseconds, so only two calls within the same millisecond
            // produce the same name.
            String timestamp = (new SimpleDateFormat("yyyyMMdd_HHmmssS")).format(new Date());
            File file;
            if (mediaType == 1) {
                file = new File(outputDir.getPath() + File.separator + "IMG_" + timestamp + ".jpg");
            } else if (mediaType == 3) {
                file = new File(outputDir.getPath() + File.separator + "VID_" + timestamp + ".mp4");
            } else {
                file = null;
            }

            return file;
        }
    }

    /**
     * Every finish(), including the one from onBackClick, only opens a confirmation. On Yes,
     * cachedResult (unless the square view still draws it) and originBitmap are recycled before
     * the activity really finishes.
     */
    @Override
    public void finish() {
        ConfirmDialog.Options options = new ConfirmDialog.Options(null);
        options.contentText = "Are you sure you want to quit?";
        options.rightText = "Yes";
        options.setRightClickListener(v -> {
            if (cachedResult != null && cachedResult != squareView.getGlitchFilter()) {
                cachedResult.recycle();
                cachedResult = null;
            }
            if (originBitmap != null) {
                originBitmap.recycle();
                originBitmap = null;
            }
            // super.finish is Activity's own, so this does not open the dialog again.
            super.finish();
        });
        options.leftText = "No";
        ConfirmDialog dialog = new ConfirmDialog(this, options);
        dialog.show();
    }

    public interface ActivityListener {}

    /**
     * Holds the activity for ImageFilterTask.
     */
    public static class FilterRunnable {
        public final MCFxSquareMainActivity activity;

        public FilterRunnable(MCFxSquareMainActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The filter bar's listener: a filter applied ends in the bar's onFilterChanged.
     */
    public static class FilterBarListener implements MCExpandableFilterView.OnFilterBarListener {
        public final MCSquareMainActivity activity;
        public final MCExpandableFilterView filterView;

        public FilterBarListener(MCSquareMainActivity activity, MCExpandableFilterView filterView) {
            this.activity = activity;
            this.filterView = filterView;
        }

        @Override
        public void onFilterApplied() {
            // Nothing happens until the filter view's listener has been set.
            if (filterView.expandableFilterViewListener != null) {
                filterView.expandableFilterViewListener.onFilterChanged();
            }
        }
    }

    /**
     * The blur panel's listener: a new strength re-blurs the background.
     */
    public static class BlurRatioCallback implements CSSquareUiBlurAdjustView.BlurAdjustListener {
        public final MCFxSquareMainActivity activity;

        public BlurRatioCallback(MCFxSquareMainActivity activity) {
            this.activity = activity;
        }

        public void onBlurRatioChanged(float ratio) {
            // Passes false as applyBlur's second argument, where a filter change passes true;
            // blurLog keeps the value for the share log.
            activity.applyBlur(ratio, false);
            activity.blurLog = "blur_" + ratio;
        }
    }
}
