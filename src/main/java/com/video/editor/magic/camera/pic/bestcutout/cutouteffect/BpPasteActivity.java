/*
 * Shows the cut-out picture handed over through ImageUtils.cachedBitmap with one chosen effect
 * applied, and lets the user pick effects, swap the picture and save the result. onCreate builds
 * resList, a five-column grid of those resources, and a horizontal tab row for the remaining
 * groups. resList holds a built-in "None" entry, then the manager's local effects, then the
 * effects of group 0. Picking a resource sets currentRes and leads to loadConfig, which reads that
 * resource's config.json and has addEffectView place a matching CutPasteView in mainContainer,
 * scaled to fit the screen. The top OK action renders that view with createResultBitmap and saves
 * it behind a progress dialog, while the ok button hands a preview to PreviewState and closes.
 * Bitmaps move between screens through the static ImageUtils.cachedBitmap slot, and onDestroy
 * tears down the shared PathHistory singleton.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.prirara.video.editor.effect.gallery.view.MCGalleryActivity;
import com.prirara.video.editor.effect.libads.BaseAdActivity;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.pic.bestcutout.BpCutResProgressView;
import com.video.editor.magic.camera.effectnew.view.BackForeWithFilterView;
import com.video.editor.magic.camera.effectnew.view.PasteView;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res.BpCutEffectRes;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res.BpWBEffectResType;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.stuffBody.BpStuffBodyView;
import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;
import com.video.editor.magic.camera.weights.VideoSaveProgressView;

import app.editor.effect.kit.core.download.DownloadListener;
import app.editor.effect.kit.core.download.DownloadManager;
import app.editor.effect.kit.core.download.ListenerAdapter;
import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;
import app.ui.dialog.ConfirmDialog;
import cutout.core.history.PathHistory;
import app.cutout.view.CutPasteView;
import app.cutout.effect.BitmapSaveCallback;
import app.cutout.effect.CutoutEffectManager;
import app.cutout.effect.FilterCallback;
import app.cutout.effect.ListSpacingDecoration;
import app.cutout.effect.PasteActivityCallback;
import app.cutout.effect.ResItemClickListener;
import app.cutout.effect.ScrollTracker;
import app.cutout.effect.model.EffectGroup;
import app.cutout.effect.model.GroupCache;
import app.square.callbacks.PreviewState;
import ads.admob.AdConfig;
import ads.admob.BannerAdManager;
import app.image.util.ImageUtils;
import app.common.text.util.PathJoiner;
import app.image.loader.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.nordavia.lib.activity.DMProcessDialogFragment;

public class BpPasteActivity extends BaseAdActivity implements View.OnClickListener
{
    /**
     * Host for a bar panel; while it has children, the back key and group-tab taps empty it
     * instead of leaving the screen.
     */
    public FrameLayout barContainer;
    
    /**
     * The poster_color view; resetSelection clears its selected state and background, and tapping
     * it closes the screen.
     */
    public android.view.View selectedView;
    
    /**
     * Position in resList of the applied resource. 0 is the "None" entry added first in onCreate,
     * for which the ok button returns sourceBitmap unchanged. The download callback sets it from
     * the adapter's checkedIndex.
     */
    public int selectedIndex = 0;
    
    /**
     * Picture the effects work on, taken from ImageUtils.cachedBitmap in onCreate and replaced
     * when the manual mask adjustment returns a new one.
     */
    public android.graphics.Bitmap sourceBitmap;
    
    /**
     * Last config.json parsed by loadConfig; its "width" is the render size used when saving. It
     * stays null until a config file is found.
     */
    public org.json.JSONObject configJson;
    
    /**
     * Full-screen download overlay, shown by a row's download callback on start and hidden on
     * completion or error.
     */
    public BpCutResProgressView saveProgressView;
    
    /**
     * Holds the current effect view; addEffectView empties it before adding a new one.
     */
    public FrameLayout mainContainer;
    
    /**
     * Resource whose config is loaded; its name selects the config directory in loadConfig, and it
     * starts as the "None" entry.
     */
    public BpCutEffectRes currentRes;
    
    public android.widget.TextView titleText;
    
    public com.video.editor.magic.camera.pic.bestcutout.cutouteffect.BpPasteActivity.ListAdapter adapter;
    
    public androidx.recyclerview.widget.LinearLayoutManager layoutManager;
    
    /**
     * Effect view currently in mainContainer, or null when none was built; rendering for save and
     * bitmap updates go through it.
     */
    public CutPasteView pasteView;
    
    /**
     * Grid contents in display order: the "None" entry, the local effects, then group 0's effects.
     * Adapter positions index straight into this list.
     */
    public java.util.List<BpCutEffectRes> resList = new java.util.ArrayList<>();
    
    public androidx.recyclerview.widget.RecyclerView contentList;
    
    /**
     * Group cache from CutoutEffectManager; onCreate finishes the screen when it is null.
     */
    public GroupCache resManager;
    
    /**
     * Groups shown as tabs: all groups except the first, so tab i stands for group i + 1.
     */
    public java.util.List<EffectGroup> groupList = null;
    
    public androidx.recyclerview.widget.RecyclerView topList;
    
    public ImageView okButton;
    
    public int screenWidth;
    
    /**
     * Vertical scroll position of the grid in pixels. The group tabs subtract it from their target
     * offset to get a relative scrollBy amount. onCreate seeds it as 95 dp per item before
     * selectedIndex.
     */
    public int scrollOffset = 0;
    
    /**
     * Whether the "cut_spiral" banner has been shown in bannerContainer.
     */
    public boolean spiralLoaded;
    
    public android.widget.FrameLayout bannerContainer;
    
    /**
     * Reset to false on every onResume.
     */
    public boolean resumeHandled = false;
    
    /**
     * Acts on currentRes after it is chosen. The special entry with unique id "addresrabsd" opens
     * the gallery for one picture under request 5170, which onActivityResult handles. Any other
     * resource has its config loaded and its effect view built.
     */
    public static void openResourceOrGallery(com.video.editor.magic.camera.pic.bestcutout.cutouteffect.BpPasteActivity bpPasteActivity)
    {
        ImageUtils.logEvent(bpPasteActivity, "PasterMaterial", "PasterMaterial", bpPasteActivity.currentRes.getResName());
        if (TextUtils.equals(bpPasteActivity.currentRes.getUniqueId(), "addresrabsd"))
        {
            android.content.Intent intent = new android.content.Intent(bpPasteActivity, com.prirara.video.editor.effect.gallery.view.MCGalleryActivity.class);
            intent.putExtra("max_select_pic_number_key", 1);
            intent.putExtra("show_people_tip_key", false);
            bpPasteActivity.startActivityForResult(intent, 5170);
            return;
        }
        bpPasteActivity.loadConfig();
        return;
    }
    
    @Override
    public void onCreate(@Nullable android.os.Bundle bundle)
    {
        super.onCreate(bundle);
        this.setContentView(R.layout.bp_activity_paste);
        this.titleText = (android.widget.TextView)this.findViewById(butterknife.R.id.text);
        this.selectedView = this.findViewById(R.id.poster_color);
        this.selectedView.setOnClickListener(this);
        android.content.Intent intent = this.getIntent();
        if (intent == null) {
            this.finish();
		}
        // The title reads "Spiral" or "Blend" according to the "type" extra ("S" or "B"); any
        // other value leaves the layout's text.
        if (intent.getStringExtra("type").equals("S")) {
        	this.titleText.setText("Spiral");
        }else if (intent.getStringExtra("type").equals("B")) {
        	this.titleText.setText("Blend");
		}
        // The screen depends on the effect manager's group cache; without it there is nothing to
        // list, so the activity closes.
        this.resManager = CutoutEffectManager.getInstance().groupCache;
        if (this.resManager == null) {
            this.finish();
            return;
		}
        try
        {
            // Built-in first entry at index 0, loaded from assets, matching the initial
            // selectedIndex of 0 so the grid starts with it checked. A failure in this block only
            // shows a toast and leaves the list partly filled.
            final BpCutEffectRes res = new BpCutEffectRes();
            res.setResName("None");
            res.setResType(BpWBEffectResType.ASSETS);
            res.setZipUrl("cut/None/data.zip");
            res.setUniqueId("noneresrabs");
            res.setImage_w_h("719_775");
            res.setImgUrl("file:///android_asset/cut/None/none.png");
            this.resList.add(res);
            this.currentRes = res;
            
            // The order of these additions fixes the adapter positions that selection and
            // checkedIndex refer to.
            resList.addAll(CutoutEffectManager.getInstance().localEffects);
            resList.addAll(resManager.getEffects(0));
            
        }
        catch (Exception e)
        {
            ToastUtils.showShort("Blank module initialization exception");
        }
        // The static slot is emptied right after reading, so only this activity holds the bitmap.
        // A missing or recycled bitmap ends the screen, since nothing could be shown.
        final Bitmap cachedBitmap = ImageUtils.cachedBitmap;
        this.sourceBitmap = cachedBitmap;
        ImageUtils.cachedBitmap = null;
        if (cachedBitmap == null || cachedBitmap.isRecycled()) {
            this.finish();
            return;
		}
        // Starts the background PNG copy to the temp file before any effect view is built.
        this.saveBitmapToTemp();
        this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        this.topList = (androidx.recyclerview.widget.RecyclerView)this.findViewById(R.id.recyclerview_top);
        this.contentList = (androidx.recyclerview.widget.RecyclerView)this.findViewById(R.id.content_list);
        this.mainContainer = (FrameLayout)this.findViewById(R.id.mainView_container);
        (this.okButton = (ImageView)this.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final PreviewState instance = PreviewState.getInstance();
                instance.previewReady = true;
                if (selectedIndex == 0) {
                    instance.previewBitmap = BpPasteActivity.this.sourceBitmap;
                    BpPasteActivity.this.finish();
                    return;
                }
                instance.previewBitmap = MCFxSquareMainActivity.captureView(BpPasteActivity.this.mainContainer);
                BpPasteActivity.this.finish();
            }
        });
        if (this.mainContainer == null) {
            this.mainContainer = (FrameLayout)this.findViewById(R.id.mainView_container);
		}
        if (this.mainContainer != null)
        {
            final LayoutTransition layoutTransition = new LayoutTransition();
            layoutTransition.setDuration(300L);
            // Added effect views fade in and removed ones fade out. The transition retargets the
            // animator from the activity to the child being added or removed.
            layoutTransition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat("alpha", new float[] { 0.0f, 1.0f }) }));
            layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat("alpha", new float[] { 1.0f, 0.0f }) }));
            this.mainContainer.setLayoutTransition(layoutTransition);
        }
        this.findViewById(R.id.top_back_container).setOnClickListener(this);
        this.findViewById(R.id.top_ok_container).setOnClickListener(this);
        // Runs with the "None" entry, so a view appears at start only if a "None_data/config.json"
        // exists under the effect directory.
        this.loadConfig();
        try
        {
            // The first group is left out of the tabs because its effects are already in resList.
            // With exactly one group, subList(1, 1) gives an empty tab list.
            if (this.resManager.getGroups() != null && this.resManager.getGroups().size() >= 1) {
                this.groupList = new ArrayList<EffectGroup>(this.resManager.getGroups().subList(1, this.resManager.getGroups().size()));
            }
            else {
                this.groupList = new ArrayList<EffectGroup>();
			}
            // Any failure while wiring the two lists closes the screen. The grid adapter starts
            // with checkedIndex equal to selectedIndex, and its click callback is attached right
            // after setAdapter.
            adapter = new ListAdapter(this, resList, selectedIndex);
            layoutManager = new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false);
            contentList.setLayoutManager(layoutManager);
            contentList.addItemDecoration(new ListSpacingDecoration(this));
            contentList.setAdapter(adapter);
            adapter.clickListener = new PasteActivityCallback(this);
            contentList.addOnScrollListener(new ScrollTracker(this));
            contentList.scrollToPosition(selectedIndex);
            topList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            topList.setAdapter(new EffectListGroupAdapter());
            // With selectedIndex still 0 this is 0, matching the grid's unscrolled start.
            scrollOffset = DensityUtils.dpToPx(this, 95.0f) * selectedIndex;
        }
        catch (Exception ex2)
        {
            this.finish();
        }
        // Manual mask adjustment hands the current source over through ImageUtils.cachedBitmap.
        // Request 21860 brings the adjusted bitmap back through the same slot in onActivityResult.
        this.findViewById(R.id.post_manual_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ImageUtils.cachedBitmap = sourceBitmap;
                startActivityForResult(new Intent(BpPasteActivity.this, BpManualAdjustMaskActivity.class).putExtra("for_adjust_mask", true), 21860);
            }
        });
        ImageUtils.logEvent(this, "MainPage", "MainPage", "show");
        this.barContainer = (FrameLayout)this.findViewById(R.id.bar_container);
        this.findViewById(R.id.poster_bg).setOnClickListener(this);
        this.saveProgressView = (BpCutResProgressView)this.findViewById(R.id.save_view_cut);
        this.bannerContainer = (FrameLayout)this.findViewById(R.id.banner_container);
        // Each change of the banner manager's click LiveData re-runs refreshBanner; the observer
        // is tied to this activity's lifecycle.
        BannerAdManager.getInstance().clickedLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(final Object value) {
                BpPasteActivity.this.refreshBanner();
            }
        });
        // The banner container doubles as the status bar spacer, with a transparent status bar and
        // the "blend" color for the navigation bar.
        final ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarView(this.bannerContainer);
        statusBar.statusBarColor(R.color.transparent);
        statusBar.navigationBarColor(R.color.blend);
        statusBar.init();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The effect view gets its own teardown before the shared mask history is cleared.
        if (pasteView != null) {
            pasteView.onDestroy();
		}
        // Clears the shared mask singleton so its undo, redo and pending paths and its bitmaps do
        // not outlive this screen. Afterwards PathHistory.instance is null.
        final PathHistory instance = PathHistory.instance;
        if (instance != null) {
            if (instance.paths != null) {
                instance.paths.clear();
                PathHistory.instance.paths = null;
            }
            if (PathHistory.instance.undonePaths != null) {
                PathHistory.instance.undonePaths.clear();
                PathHistory.instance.undonePaths = null;
            }
            if (PathHistory.instance.recentPaths != null) {
                PathHistory.instance.recentPaths.clear();
                PathHistory.instance.recentPaths = null;
            }
            PathHistory.instance.baseBitmap = null;
            PathHistory.instance.maskBitmap = null;
            PathHistory.instance.resultBitmap = null;
            PathHistory.instance = null;
        }
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        this.resumeHandled = false;
    }
    
    /**
     * Ignores both arguments: it always clears the selected state and background of selectedView.
     */
    public final void resetSelection(final View view, final boolean selected) {
        this.selectedView.setSelected(false);
        this.selectedView.setBackgroundResource(0);
    }
    
    // Writes a PNG copy of the source bitmap to external storage in the background.
    public final void saveBitmapToTemp()
    {
        try
        {
            // There is nothing to write for a missing or recycled source. The copy is taken here
            // on the calling thread, so the background write uses its own pixels even if
            // sourceBitmap is later replaced.
            if (sourceBitmap == null || sourceBitmap.isRecycled()) {
                return;
			}
            final Bitmap copy = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            AsyncExecutors.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Always writes to the same "just.tmp" file in the app's external files
                        // directory, where BpStuffBodyView reloads a recycled source from. PNG is
                        // lossless, so the quality argument of 100 has no effect.
                        try (FileOutputStream out = new FileOutputStream(getExternalFilesDir(null).getAbsolutePath() + File.separator + "just.tmp")) {
                            copy.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    }
                    catch (Throwable t) {
                        // Write failures are only logged.
                        t.printStackTrace();
                    }
                }
            });
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }
    
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri uri = null;
        // Return from manual mask adjustment: the new bitmap replaces the source, is saved again
        // to the temp file and is pushed into the current effect view. A null or recycled result
        // leaves everything as it was.
        if (requestCode == 21860 && resultCode == Activity.RESULT_OK) {
        	Bitmap cachedBitmap = ImageUtils.cachedBitmap;
        	ImageUtils.cachedBitmap = null;
            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                this.sourceBitmap = cachedBitmap;
                this.saveBitmapToTemp();
                if (pasteView != null) {
                    this.pasteView.setBitmap(sourceBitmap);
				}
            }
        }
        else if (requestCode == 5170 && resultCode == Activity.RESULT_OK && intent != null)
        {
            try
            {
                // Return from the gallery with one picked image; its content Uri is read, and a
                // null Uri ends handling.
                uri = intent.getData();
            }
            catch (Exception ex2)
            {
                ex2.printStackTrace();
            }
            if (uri == null) {
                return;
			}
            // Decode size grows with the heap available to the app, capped at 1400.
            int maxSize = 800;
            try
            {
                final int memoryClass = ((ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
                // For example, a memory class of 64 MB gives sqrt(64 × 0.05 / 4 × 1,000,000) =
                // sqrt(800,000) ≈ 894, so maxSize is 894. 256 MB gives about 1788, which is capped
                // to 1400. 48 MB or less keeps 800.
                if (memoryClass > 48) {
                    final double sqrt = Math.sqrt(memoryClass * 0.05f / 4.0f * 1000000.0f);
                    maxSize = (int)(sqrt > 1400.0 ? 1400.0 : sqrt);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            // The picked Uri goes to the crop task with maxSize as its size limit, and the result
            // is delivered to a FilterCallback bound to this activity.
            ImageUtils.startCropTask(this, uri, maxSize, new FilterCallback(this));
        }
    }
    
    /**
     * Deselects selectedView and empties barContainer; the back key and the group tabs both call
     * it to dismiss an open bar panel.
     */
    public void clearPasteView() {
        this.resetSelection(null, false);
        if (this.barContainer.getChildCount() > 0) {
            this.barContainer.removeAllViews();
		}
    }
    
    public final void refreshBanner()
    {
        // Shows the banner only when the "main_ba_as" switch is on and the container is still
        // empty, so repeated calls from the click observer do not stack banners.
        if (!AdConfig.isSwitchOn("main_ba_as")) {
            return;
		}
        if (this.bannerContainer.getChildCount() != 0) {
            return;
		}
        this.spiralLoaded = BannerAdManager.getInstance().showBanner(this.bannerContainer, "cut_spiral", true);
        // If no banner could be shown yet, it waits on loadedLiveData and retries on each change,
        // removing the observer once a banner is shown.
        if (!this.spiralLoaded) {
            BannerAdManager.getInstance().loadedLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(final Object value) {
                    spiralLoaded = BannerAdManager.getInstance().showBanner(bannerContainer, "cut_spiral", false);
                    if (spiralLoaded) {
                        BannerAdManager.getInstance().loadedLiveData.removeObserver(this);
					}
                }
            });
        }
    }
    
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // Back is always consumed: an open bar panel is closed first, and only with an empty bar
        // does the quit dialog appear.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.barContainer.getChildCount() > 0) {
                this.clearPasteView();
            }else {
                this.confirmQuit();
			}
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
    
    /**
     * Asks before leaving: "Yes" logs the back event and finishes, and "No" gets no listener here.
     */
    public final void confirmQuit()
    {
        final ConfirmDialog.Options options = new ConfirmDialog.Options(null);
        options.contentText = "Are you sure you want to quit?";
        options.rightText = "Yes";
        options.setRightClickListener(view -> {
                ImageUtils.logEvent(this, "MainPage", "MainPage", "back");
                this.finish();
            });
        options.leftText = "No";
        new ConfirmDialog(this, options).show();
    }
    
    /**
     * Static entry point that forwards to addEffectView on the given activity.
     */
    public static void setupEffectView(final BpPasteActivity bpPasteActivity, final String type, final String dirPath, final String params, final int width, final int height) {
        bpPasteActivity.addEffectView(type,dirPath,params,width,height);
    }
    
    /**
     * Replaces the effect view with the one named by type ("paste", "fore_back_filter" or
     * "stuff_body"). The new view is configured from dirPath and the config's "view" string and
     * sized from the config's width and height.
     */
    public final void addEffectView(final String type, final String dirPath, final String params, final int width, final int height)
    {
        if (mainContainer.getChildCount() > 0) {
            mainContainer.removeAllViews();
		}
        pasteView = null;
        if (TextUtils.equals(type, "paste"))
        {
            pasteView = new PasteView(this);
        }
        else if (TextUtils.equals(type, "fore_back_filter"))
        {
            pasteView = new BackForeWithFilterView(this);
        }
        else if (TextUtils.equals(type, "stuff_body"))
        {
            pasteView = new BpStuffBodyView(this);
        }
        // Any other type leaves the container empty and pasteView null. Saving then shows "Save
        // Failed", and the ok button captures an empty container.
        if (pasteView == null)
        {
            return;
        }
        pasteView.setConfig(dirPath, params);
        pasteView.setBitmapWithRect(sourceBitmap, null);
        final int widthPixels = getResources().getDisplayMetrics().widthPixels;
        final int heightPixels = getResources().getDisplayMetrics().heightPixels;
        final int availableHeight = heightPixels - DensityUtils.dpToPx(this, 250.0f);
        // Scale that fits width × height inside the screen width and the screen height minus 250
        // dp, keeping the aspect ratio. For example, on a 1080 × 2340 screen where 250 dp is 750
        // px, 1590 px remain. A 719 × 775 config gives min(1.502, 2.052) = 1.502 and a centered
        // view of about 1080 × 1164.
        final float min = Math.min(widthPixels / (float)width, (float)availableHeight / height);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(width * min), (int)(height * min));
        layoutParams.gravity = Gravity.CENTER;
        mainContainer.addView((View)pasteView, layoutParams);
    }
    
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            // Background pick uses the same gallery request as the add entry and is handled under
            // 5170.
            case R.id.poster_bg: {
                this.resetSelection(null, false);
                final Intent intent = new Intent(this, MCGalleryActivity.class);
                intent.putExtra("max_select_pic_number_key", 1);
                intent.putExtra("show_people_tip_key", false);
                this.startActivityForResult(intent, 5170);
                break;
            }
            case R.id.top_ok_container: {
            	// Save renders the effect view at the config's "width". A result that is null,
            	// recycled or the very source bitmap is rejected and "Save Failed" is shown.
            	// Without a loaded config, configJson is null; the resulting exception is caught
            	// and the toast follows.
            	ImageUtils.logEvent(this, "MainPage", "MainPage", "next");
                if (this.currentRes != null && !TextUtils.isEmpty(this.currentRes.getResName())) {
                    ImageUtils.logEvent(this, "MaterialUse", "MaterialUse", this.currentRes.getResName());
                }
                Bitmap bitmap = null;
                try {
                    if (this.pasteView != null && this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
                        final int int1 = this.configJson.getInt("width");
                        final Bitmap bitmap2 = this.pasteView.createResultBitmap(int1);
                        if (bitmap2 != this.sourceBitmap && bitmap2 != null && !bitmap2.isRecycled()) {
                            bitmap = bitmap2;
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (bitmap != null && !bitmap.isRecycled()) {
                    try
                    {
                        // The progress dialog opens before saving. The PNG goes to a "Pic Blend"
                        // pictures location, and the outcome goes to a BitmapSaveCallback holding
                        // the rendered bitmap.
                        this.showProcessDialog();
                        ImageUtils.saveBitmapToPictures(this.getApplicationContext(), bitmap, "Pic Blend", Bitmap.CompressFormat.PNG, new BitmapSaveCallback(this, bitmap));
                    }
                    catch (Exception ex2)
                    {
                        ex2.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, "Save Failed", Toast.LENGTH_SHORT).show();
				}
                break;
            }
            case R.id.top_back_container: {
                this.confirmQuit();
                break;
            }
            // poster_color closes the screen without saving.
            case R.id.poster_color: {
                this.finish();
                break;
            }
            default: {}
        }
    }
    
    /**
     * Builds the resource's directory as baseDir + package name + "/cuteffect/" + resource name +
     * "_data", so the "None" entry reads ".../cuteffect/None_data/config.json". A missing file
     * does nothing and leaves the current view in place.
     */
    public void loadConfig() {
        final String string = CutoutEffectManager.baseDir + this.getPackageName() + "/cuteffect/" + this.currentRes.getResName() + "_data";
        final File file = new File(PathJoiner.join(string, "/config.json"));

        if (file.exists()) {
            try
            {
                final InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file.getAbsolutePath()));
                final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                final StringBuilder sb = new StringBuilder();
                // Lines are joined without separators, which JSON parsing tolerates because line
                // breaks there are only whitespace.
                while (true)
                {
                    final String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
					}
                    sb.append(line);
                }
                bufferedReader.close();
                inputStreamReader.close();
                this.configJson = new JSONObject(sb.toString());
                if (this.configJson != null) {
                    try
                    {
                        // "type" picks the view class and is stored on currentRes; "view", "width"
                        // and "height" configure and size it. A missing key is logged, and no new
                        // view is added.
                        final String string2 = this.configJson.getString("type");
                        this.currentRes.setType(string2);
                        this.addEffectView(string2, string, this.configJson.getString("view"), this.configJson.getInt("width"), this.configJson.getInt("height"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
					}
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
			}
        }
    }

    /**
     * Dismisses with state loss allowed, then also removes the fragment in a separate committed
     * transaction and drops the reference. Every exception is swallowed.
     */
    public void dismissProcessDialog() {
        try {
            if (this.processDialog != null) {
                this.processDialog.dismissAllowingStateLoss();
                final FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
                if (this.processDialog != null && beginTransaction != null) {
                    beginTransaction.remove(this.processDialog);
                    beginTransaction.addToBackStack(null);
                    beginTransaction.commit();
                }
                this.processDialog = null;
            }
        }
        catch (Exception ex) {}
    }
    
    public DMProcessDialogFragment processDialog;
    
    /**
     * Any earlier dialog is removed first; then a fresh one with the dlg_processing text and mode
     * 0 is shown under the tag "process". Exceptions are swallowed, so the dialog may simply not
     * appear.
     */
    public void showProcessDialog() {
        try
        {
            if (processDialog != null)
            {
                final FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
                if (beginTransaction != null)
                {
                    beginTransaction.remove(this.processDialog);
                    beginTransaction.addToBackStack(null);
                    beginTransaction.commit();
                }
                this.processDialog = null;
            }
            if (this.processDialog == null)
            {
                final String string = this.getResources().getString(R.string.dlg_processing);
                final DMProcessDialogFragment processDialog = new DMProcessDialogFragment();
                final Bundle bundle = new Bundle();
                bundle.putString("text", string);
                processDialog.setArguments(bundle);
                (this.processDialog = processDialog).mode = 0;
            }
            this.processDialog.show(this.getSupportFragmentManager(), "process");
        }
        catch (Exception ex) {}
    }

    /**
     * Both ad placement hooks report "main".
     */
    @Override
    public String getBackPlacement() {
        return "main";
    }

    @Override
    public String getResumePlacement() {
        return "main";
    }

    
    /**
     * Horizontal tab row over groupList; tapping a tab highlights it and scrolls the grid by an
     * offset derived from the group sizes.
     */
    public class EffectListGroupAdapter extends RecyclerView.Adapter
    {
		/**
		 * Highlighted tab position; it starts at 0, so the first tab is highlighted before any
		 * tap.
		 */
		public int selectedPosition;
		public GroupItemHolder selectedHolder;
        public BpPasteActivity activity = BpPasteActivity.this;

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
			return new GroupItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bp_ui_cuttop_item, viewGroup, false));
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
			GroupItemHolder holder = (GroupItemHolder) viewHolder;
			holder.titleView.setText(activity.groupList.get(i).name);
			// A tap rebinds every tab, so only the tapped group stays highlighted.
			holder.titleView.setSelected(i == selectedPosition);
			holder.titleView.setBackgroundResource(i == selectedPosition ? R.drawable.btn_gallery_topitembg_select : R.drawable.btn_gallery_topitembg);
		}

		@Override
		public int getItemCount() {
			return activity.groupList.size();
		}

		public class GroupItemHolder extends RecyclerView.ViewHolder {
			public TextView titleView;

			public GroupItemHolder(@NonNull View v) {
				super(v);
				titleView = v.findViewById(R.id.txt_main);
				titleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Closes any open bar panel first, then records the tapped position and
						// rebinds every tab.
						activity.clearPasteView();
						int index = getAdapterPosition();
						GroupItemHolder holder = GroupItemHolder.this;
                        EffectListGroupAdapter adapter = EffectListGroupAdapter.this;
						adapter.selectedHolder = holder;
						adapter.selectedPosition = index;
						adapter.notifyItemRangeChanged(0, adapter.getItemCount());
						// The target item position is 2 plus the effect counts of every group
						// before the tapped tab's group, at 95 dp per position. For example,
						// tapping tab 2 when groups 1 and 2 hold 10 and 6 effects gives 2 + 10 + 6
						// = 18, an offset of 18 × 95 dp, and scrollBy moves by that minus
						// scrollOffset. Errors from the cache are logged and the grid stays put.
						int position = 2;
						try {
							for (int i = 0; i < index; i++) {
								position += activity.resManager.getEffects(i + 1).size();
							}
							int offset = DensityUtils.dpToPx(activity, 95f) * position;
							activity.contentList.scrollBy(0, offset - activity.scrollOffset);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}

    }
    
    /**
     * Grid adapter over resList; each cell shows a rounded thumbnail, a download progress
     * indicator and a checked mark.
     */
    public class ListAdapter extends RecyclerView.Adapter
    {
        public int lastIndex;
        public Context context;
        public List<BpCutEffectRes> items;
        /**
         * Cell shown as checked; the download callback also reads it to decide which resource to
         * open.
         */
        public int checkedIndex = -1;
        /**
         * Set by onCreate to a PasteActivityCallback after the adapter is created.
         */
        public ItemClickListener clickListener;
        public BpPasteActivity activity = BpPasteActivity.this;
        
        public ListAdapter(final Context context, final List<BpCutEffectRes> items, final int checkedIndex) {
            this.lastIndex = -1;
            this.context = context;
            this.items = items;
            this.checkedIndex = checkedIndex;
        }
        
        @Override
        public int getItemCount() {
            if (this.items == null) {
                return 0;
            }
            return this.items.size();
        }
        
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            if (viewHolder instanceof ResItemHolder) {
                final ResItemHolder holder = (ResItemHolder)viewHolder;
                try
                {
                    final BpCutEffectRes bpCutEffectRes = this.items.get(position);
                    // Glide loads the thumbnail from the resource's image URL with 10 px rounded
                    // corners into the cell image. Taps go to a ResItemClickListener for this
                    // holder and position.
                    final int size = DensityUtils.dpToPx(this.context, 85.0f);
                    final RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = Glide.with(this.context).asDrawable().load(bpCutEffectRes.getImgUrl());
                    final RequestOptions sizeOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(size, size);
                    final RoundedCorners corners = new RoundedCorners(10);
                    requestBuilder.apply(new RequestOptions().transform(corners)).into(holder.imageView);
                    holder.imageView.setOnClickListener(new ResItemClickListener(holder, position));
                }
                catch (Exception ex2)
                {
                    ex2.printStackTrace();
                }
                // Attach the holder's listener to a running download of this item, if any.
                final DownloadManager downloadManager = DownloadManager.getInstance();
                final DownloadListener listener = holder.downloadCallback;
                final String zipUrl = this.items.get(position).getZipUrl();
                // Every bind points the holder's callback at this cell's zip key, so a reused
                // holder reports for the item it now shows.
                if (listener != null && !TextUtils.isEmpty(zipUrl)) {
                    listener.taskKey = DownloadManager.getKey(zipUrl);
                    final DownloadManager.DownloadTask task = downloadManager.tasks.get(DownloadManager.getKey(zipUrl));
                    if (task != null) {
                        task.listener = new ListenerAdapter(listener);
                    }
                }
                // The cell's progress is visible only while this item's zip download is in the
                // running state.
                if (BpPasteActivity.isResReady(BpPasteActivity.this, this.items.get(position))) {
                    holder.progressContainer.setVisibility(View.VISIBLE);
                }else {
                    holder.progressContainer.setVisibility(View.GONE);
				}
                final View itemView = holder.itemView;
                // The selected state and the select overlay both follow checkedIndex.
                itemView.setSelected(checkedIndex == position);
                if (checkedIndex == position) {
                    holder.selectAlpha.setVisibility(View.VISIBLE);
                }
                else {
                    holder.selectAlpha.setVisibility(View.GONE);
				}
            }
        }
        
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
            final View inflate = LayoutInflater.from(this.context).inflate(R.layout.bp_item_cutout_view_item, viewGroup, false);
            return new ResItemHolder(inflate);
        }
        
        @Override
        public void onViewRecycled(@NonNull final RecyclerView.ViewHolder viewHolder) {
            super.onViewRecycled(viewHolder);
            if (viewHolder instanceof ResItemHolder) {
                ResItemHolder holder = (ResItemHolder)viewHolder;
            }
        }
        
        /**
         * Views of one grid cell plus a download callback that belongs to the holder and is
         * attached again on each bind.
         */
        public class ResItemHolder extends RecyclerView.ViewHolder
        {
            public View progressContainer;
            public VideoSaveProgressView progressView;
            public ImageView selectAlpha;
            public FrameLayout rootView;
            public FrameLayout rootContainer;
            public View selectLogo;
            public ImageView imageView;
            public TextView nameView;
            public ListAdapter adapter = ListAdapter.this;
            
            public DownloadListener downloadCallback = new DownloadListener() {
                @Override
                public void onComplete() {
                    ListAdapter adapter = ListAdapter.this;
                    BpPasteActivity activity = BpPasteActivity.this;
                    int index = activity.selectedIndex = adapter.checkedIndex;
                    activity.currentRes = activity.resList.get(index);
                    BpPasteActivity.openResourceOrGallery(BpPasteActivity.this);
                    BpCutResProgressView progress = BpPasteActivity.this.saveProgressView;
                    if (progress != null) {
                        try {
                            // The overlay animation is paused, not stopped, so it
                            // can be restarted on the next onStart.
                            progress.setVisibility(View.GONE);
                            if (progress.animation != null) {
                                progress.animation.pause();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ResItemHolder item = ResItemHolder.this;
                    // Rebinding refreshes the cell's progress and checked state from isResReady
                    // and checkedIndex.
                    ListAdapter.this.notifyItemChanged(item.getAdapterPosition());
                }

                @Override
                public void onError() {
                    // As on completion, the overlay goes and the row rebinds without its progress.
                    BpCutResProgressView progress = BpPasteActivity.this.saveProgressView;
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                        if (progress.animation != null) {
                            progress.animation.pause();
                        }
                    }
                    ListAdapter.this.notifyItemChanged(ResItemHolder.this.getAdapterPosition());
                }

                @Override
                public void onStart() {
                    // The cell's progress is forced visible and the cell rebound. The overlay is
                    // shown, its animation started and its bar reset to 0 only if it was not
                    // already showing, so a second start does not restart it.
                    if (ResItemHolder.this.progressContainer.getVisibility() == View.GONE) {
                        ResItemHolder.this.progressContainer.setVisibility(View.VISIBLE);
                    }
                    ResItemHolder item = ResItemHolder.this;
                    ListAdapter.this.notifyItemChanged(item.getAdapterPosition());
                    BpCutResProgressView progress = BpPasteActivity.this.saveProgressView;
                    if (progress != null) {
                        try {
                            if (progress.getVisibility() != View.VISIBLE) {
                                progress.setVisibility(View.VISIBLE);
                                if (progress.animation != null) {
                                    progress.animation.start();
                                }
                                if (progress.progressBar != null) {
                                    progress.progressBar.setCurrent(0);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            
            /**
             * Looks up the cell's views once per holder.
             */
            public ResItemHolder(final View view) {
                super(view);
                rootView = (FrameLayout)view.findViewById(R.id.root);
                rootContainer = (FrameLayout)view.findViewById(R.id.root_con);
                selectLogo = view.findViewById(R.id.select_logo);
                imageView = (ImageView)view.findViewById(R.id.img);
                nameView = (TextView)view.findViewById(R.id.name);
                progressContainer = view.findViewById(R.id.progressContainer);
                progressView = (VideoSaveProgressView)view.findViewById(R.id.progress);
                selectAlpha = (ImageView)view.findViewById(R.id.select_alpha);
            }
        }
    }
    
    /**
     * True only when a task for the resource's zip exists and its state is STATE_RUNNING. A missing zip
     * URL or a missing task returns false.
     */
    public static boolean isResReady(BpPasteActivity bpPasteActivity, BpCutEffectRes bpCutEffectRes) {
        boolean ready = false;
        if (bpCutEffectRes != null) {
            DownloadManager instance = DownloadManager.getInstance();
            String zipUrl = bpCutEffectRes.getZipUrl();
            // Read once: the download thread drops a finished task at any time.
            DownloadManager.DownloadTask task = zipUrl == null ? null : instance.tasks.get(DownloadManager.getKey(zipUrl));
            if (task != null && task.state == DownloadManager.STATE_RUNNING) {
                ready = true;
            }
        }
        return ready;
    }
    
    /**
     * Type of ListAdapter.clickListener, declaring no methods; onCreate assigns a
     * PasteActivityCallback to it.
     */
    public interface ItemClickListener
    {
    }
}
