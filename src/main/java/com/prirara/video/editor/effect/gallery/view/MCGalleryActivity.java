package com.prirara.video.editor.effect.gallery.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.Observer;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.applovin.impl.adview.h_2;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.prirara.video.editor.effect.gallery.model.MCGalleryPageModelImpl;
import com.prirara.video.editor.effect.gallery.model.MCMediaOptions;
import com.prirara.video.editor.effect.libads.BaseAdActivity;
import com.photoeditor.photoeffect.filter.stickers.gallery.R;

import ads.admob.AdConfig;
import ads.admob.BannerAdManager;
import lib.editor.app.common.core.gallery.model.GalleryModel;
import lib.editor.app.common.core.gallery.model.GalleryPageController;
import lib.editor.app.common.core.gallery.ui.GalleryPresenter;
import lib.editor.app.common.core.gallery.ui.GalleryView;
import lib.editor.app.common.core.gallery.ui.PreferenceCache;
import lib.editor.app.common.core.gallery.ui.RefreshRunnable;
import lib.statusbar.immersive.KeyboardFitter;
import lib.statusbar.immersive.LayoutRunnable;
import lib.statusbar.immersive.NavBarObserver;
import lib.statusbar.immersive.RomUtils;
import lib.statusbar.immersive.StatusBarConfig;
import lib.statusbar.immersive.StatusBarHelper;
import lib.statusbar.immersive.StatusBarParams;
import lib.statusbar.immersive.TintController;

import permission.util.PermissionUtils;

import tools.base.common.android.ui.size.DensityUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MCGalleryActivity extends BaseAdActivity implements GalleryView {
    public Handler handler = new Handler();
    public GalleryModel galleryModel;

    public ConstraintLayout topLayout;
    public View nextButton;
    public ViewPager viewPager;
    public FrameLayout bannerContainer;
    public RecyclerView recyclerView;
    public TextView galleryNumText;
    public ImageView coverImage;
    public LinearLayout coverLayout;
    public TabLayout tabLayout;
    public TextView selectedText;
    public View bottomBar;

    public GalleryPagerAdapter pagerAdapter;
    public MCGallerySelectedAdapter selectedAdapter;

    public int maxSelect = 20;
    public int mediaType;
    public boolean showPeopleTip;
    public boolean clickEnabled = true;
    public boolean singleSelectMode = false;
    public boolean nextPending = false;
    public Intent nextIntent;
    public boolean canStartNext = true;

    public File imageFile;
    public File videoFile;
    public Uri cameraUri;

    public boolean cutSpiralVisible;

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        private PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            GalleryPagerAdapter adapter = (GalleryPagerAdapter) viewPager.getAdapter();
            if (adapter != null) {
                MCGalleryPager mCGalleryPager = adapter.currentPager;
                if (mCGalleryPager != null) {
                    mCGalleryPager.restCurrCover();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    private class SelectedTouchListener implements RecyclerView.OnItemTouchListener {
        private SelectedTouchListener() {
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
            int offset = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            // Only MOVE and CANCEL are claimed. A claimed gesture goes to this listener's empty
            // onTouchEvent, so a drag on the strip does nothing, while DOWN/UP still reach the
            // item views as taps.
            return offset == MotionEvent.ACTION_MOVE && offset >= MotionEvent.ACTION_DOWN && offset <= MotionEvent.ACTION_POINTER_UP || offset == MotionEvent.ACTION_CANCEL;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {
        }
    }

    private class SelectedLayoutManager extends LinearLayoutManager {
        SelectedLayoutManager(Context context, int i, boolean z) {
            super(context, i, z);
        }

        @Override
        public boolean canScrollHorizontally() {
            // The strip scrolls only with 5 or more items. SelectedItemDecoration uses the same
            // threshold.
            return galleryModel.selectedUris.size() >= 5 && super.canScrollHorizontally();
        }
    }

    private class SelectedItemDecoration extends RecyclerView.ItemDecoration {
        int pad;

        SelectedItemDecoration(int i) {
            this.pad = i;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Every item except the last gets the fixed gap on its right.
            if (position != state.getItemCount() - 1) {
                outRect.right = pad;
                return;
            }
            if (galleryModel.selectedUris.size() < 5) {
                // With fewer than 5 items, the last item's right offset takes all the space left
                // over. That is the width minus 52dp minus 46.14dp per item. Example at 3px/dp,
                // 1080px wide, 3 items: 1080 − 156 − 3*138 ≈ 510px.
                outRect.right = (parent.getWidth() - DensityUtils.dp2px(MCGalleryActivity.this, 52.0f)) - (galleryModel.selectedUris.size() * DensityUtils.dp2px(MCGalleryActivity.this, 46.14f));
            } else {
                outRect.right = 0;
            }
        }
    }

    /**
     * One page per media folder in galleryModel.folders. mediaType 1 builds an image-only pager;
     * any other value builds a video-only pager.
     */
    public class GalleryPagerAdapter
        extends PagerAdapter {
        public MCGalleryPager currentPager;

        private GalleryPagerAdapter() {
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MCGalleryPager pager;

            if (mediaType == 1) {
                MCMediaOptions.Builder builder = new MCMediaOptions.Builder();
                builder.canSelectImage = true;
                builder.canSelectVideo = false;
                builder.multiSelectImage = true;
                builder.showImageCount = true;
                builder.selectedMediaList = new ArrayList<>();

                pager = MCGalleryPager.create(MCGalleryActivity.this, new MCMediaOptions(builder, null), galleryModel.folders.get(position), maxSelect);
            } else {
                MCMediaOptions.Builder builder = new MCMediaOptions.Builder();
                builder.canSelectImage = false;
                builder.canSelectVideo = true;
                builder.maxVideoDuration = Integer.MAX_VALUE;
                builder.minVideoDuration = 0;
                builder.selectedMediaList = new ArrayList<>();

                pager = MCGalleryPager.create(MCGalleryActivity.this, new MCMediaOptions(builder, null), galleryModel.folders.get(position), maxSelect);
            }
            container.addView(pager);
            return pager;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            MCGalleryPager page = (MCGalleryPager) object;
            GalleryPageController controller = page.pageController;
            MCGalleryPageModelImpl pageModel = (MCGalleryPageModelImpl) controller.model;
            // The loader is stopped first so it can't deliver into a page that is being torn down.
            // The controller links are then cut so the page can be collected.
            LoaderManager.getInstance(pageModel.pageHost.getOwner()).destroyLoader(pageModel.loaderId);
            controller.model = null;
            controller.view = null;
            GalleryPresenter presenter = page.presenter;
            if (presenter != null) {
                presenter.cachedItems.clear();
                for (GalleryPresenter.Holder holder : presenter.holders) {
                    MCIgnoreRecycleImageView imageView = holder.imageView;
                    Bitmap bitmap = imageView.bitmap;
                    if (bitmap != null) {
                        // A recycled bitmap can no longer be drawn, so the view's reference is
                        // dropped right after recycling.
                        bitmap.recycle();
                    }
                    imageView.bitmap = null;
                }
                presenter.holders.clear();
            }
            container.removeView(page);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return galleryModel.folders.size();
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Tracks the visible page. It is null until the ViewPager first sets a primary item.
            currentPager = (MCGalleryPager) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String folder = galleryModel.folders.get(position);
            // Title is the last path segment with its first letter uppercased, e.g.
            // "/storage/DCIM/camera" becomes "Camera". A single character is fully uppercased, and
            // a name with no "/" is used whole.
            String sub = folder.substring(folder.lastIndexOf("/") + 1);
            return sub.length() > 1 ? sub.substring(0, 1).toUpperCase() + sub.substring(1) : sub.toUpperCase();
        }
    }

    public void refreshGallery() {
        // Shows the selection as "(count/max)", e.g. "(3/20)".
        StringBuilder galleryNumText = new StringBuilder();
        galleryNumText.append("(");
        galleryNumText.append(galleryModel.selectedCount());
        galleryNumText.append("/");
        galleryNumText.append(maxSelect);
        galleryNumText.append(")");
        this.galleryNumText.setText(galleryNumText.toString());
        
        GalleryPresenter presenter = pagerAdapter.currentPager.presenter;
        if (presenter != null) presenter.notifyDataSetChanged();
        this.tabLayout.invalidate();
    }

    /**
     * 检测Uri是否可打开
     */
    public boolean canOpenUri(Uri fileUri) {
        // Only FileNotFoundException counts as not openable. Any other failure returns true, so
        // callers still check the uri themselves.
        try {
            InputStream inputStream = getContentResolver().openInputStream(fileUri);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            return true;
        }
    }

    public void handleSelectedUri(Uri uri, boolean isCameraUri) {
        // Single-select mode finishes on the first pick. With no next intent, the uri goes back to
        // the caller with a "cameraUri" flag. With one, images are forwarded and videos are handed
        // to returnVideoUri.
        if (singleSelectMode) {
            if (nextIntent == null) {
                if (isClickBlocked()) return;
                Intent intent = new Intent();
                intent.setData(uri);
                intent.putExtra("cameraUri", isCameraUri);
                setResult(RESULT_OK, intent);
            } else {
                if (isClickBlocked()) {
                    return;
                }
                if (mediaType == 1) {
                    List<Uri> uriList = new ArrayList<>();
                    uriList.add(uri);
                    String path = "" + uri;
                    if (PreferenceCache.preferences == null) {
                        PreferenceCache.preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    }
                    // commit() writes synchronously, so the path is stored before deliverUris
                    // starts the next screen.
                    PreferenceCache.preferences.edit().putString("My_uris_path", path).commit();
                    deliverUris(uriList);
                } else {
                    returnVideoUri(uri);
                }
            }
            closeActivity();
        } else {
            // In multi-select mode the pick is refused once the model reports full. Duplicates of
            // the same uri are allowed.
            if (galleryModel.isFull()) {
                showLimitToast();
                return;
            }
            galleryModel.selectedUris.add(uri);
            int position = galleryModel.selectedUris.size() - 1;
            selectedAdapter.notifyItemRangeInserted(position, selectedAdapter.uriList.size());
            recyclerView.scrollToPosition(position);
            nextButton.setVisibility(View.VISIBLE);
            refreshGallery();
        }
    }

    @Override
    public void setCoverVisible(Boolean show, Uri uri) {
        if (show) {
            coverLayout.setVisibility(View.VISIBLE);
            return;
        }
        coverLayout.setVisibility(View.GONE);
    }

    @Override
    public int countOccurrences(Uri uri) {
        int count = 0;
        if (uri == null) {
            return 0;
        }
        if (galleryModel.selectedCount() != 0) {
            for (Uri selectedUri : galleryModel.selectedUris) {
                // Uris are compared by their string form, so every duplicate selection of the same
                // item is counted.
                if (selectedUri.toString().equals(uri.toString())) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    public final void deliverUris(List<Uri> list) {
        // This target gets every uri as a string list under "uris". Any other target gets only the
        // first uri as data, so the list must not be empty on that path.
        if ("com.melralin.stylefxcollageeditor.activity.TemplateActivity".equals(nextIntent.getComponent().getClassName())){
            ArrayList<String> uris = new ArrayList<>();
            for (Uri uri : list) {
                uris.add(uri.toString());
            }
            Bundle bundle = new Bundle();
            nextIntent.putExtras(bundle);
            nextIntent.putStringArrayListExtra("uris", uris);
        } else {
            Bundle bundle = new Bundle();
            nextIntent.putExtras(bundle);
            nextIntent.setData(list.get(0));
        }
        // canStartNext is reset only in onCreate. A second delivery in the same instance only
        // shows "Please wait".
        if (canStartNext) {
            canStartNext = false;
            startActivity(nextIntent);
        } else {
            ToastUtils.c("Please wait");
        }

        // Cleared whether or not the activity started, so Next can be scheduled again.
        nextPending = false;
    }

    /**
     * Any failure to start the next screen, including a missing next intent, ends in a toast and
     * leaves this screen open.
     */
    public final void returnVideoUri(Uri uri) {
        try {
            nextIntent.putExtra("videoUri", uri);
            startActivity(nextIntent);
            finish();
        } catch (Exception e) {
            Toast.makeText(this, R.string.video_choose_wrong, Toast.LENGTH_LONG).show();
            return;
        }
    }
    public void initViews() {
        findViewById(R.id.gallery_back).setOnClickListener(v -> {
            finish();
        });

        coverImage.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                coverLayout.setVisibility(View.GONE);
            }
            return true;
        });

        ViewGroup tipsLayout = findViewById(R.id.tips_dialog);
        if (showPeopleTip) {
            boolean firstOpen = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("GalleryTips_firstOpen", true);
            if (firstOpen) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("GalleryTips_firstOpen", false).apply();
            }
            if (firstOpen) {
                tipsLayout.setVisibility(View.VISIBLE);
                tipsLayout.findViewById(R.id.btn_next).setOnClickListener(v -> {
                    tipsLayout.setVisibility(View.GONE);
                });
                tipsLayout.setOnClickListener(v -> {
                });
            }
        }

        pagerAdapter = new GalleryPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.removeAllTabs();
        for (int i = 0; i < pagerAdapter.getCount(); ++i) {
            TabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater layoutInflater = LayoutInflater.from(tabLayout.getContext());
            View tabView = layoutInflater.inflate(R.layout.layout_gallery_tab_mc, null);
            TextView tabText = tabView.findViewById(R.id.tab_name);
            View indicator = tabView.findViewById(R.id.tab_indicator);
            indicator.setBackgroundResource(R.drawable.gallery_tab_selector);
            if (isDestroyed()) break;
            tabText.setText(pagerAdapter.getPageTitle(i));
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
        viewPager.addOnPageChangeListener(new PageChangeListener());

        recyclerView.addOnItemTouchListener(new SelectedTouchListener());
        recyclerView.setLayoutManager(new SelectedLayoutManager(this, RecyclerView.HORIZONTAL, false));

        selectedAdapter = new MCGallerySelectedAdapter(this, galleryModel.selectedUris);
        selectedAdapter.setItemClickListener((parent, view, position, id) -> {
            if (recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                galleryModel.removeAt(position);
            }
        });
        recyclerView.setAdapter(selectedAdapter);

        int pad = DensityUtils.dp2px(this, 10.0F);
        recyclerView.addItemDecoration(new SelectedItemDecoration(pad));

        selectedText.setText("Select 1–" + maxSelect + " photos");

        if (singleSelectMode) {
            bottomBar.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.bottomMargin = 0;
        }
    }

    /**
     * 500 ms debounce. The first call returns false and blocks the following calls until the
     * delayed reset runs.
     */
    public boolean isClickBlocked() {
        if (!clickEnabled) {
            return true;
        }
        clickEnabled = false;
        handler.postDelayed(() -> {
            clickEnabled = true;
        }, 500);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 9) {
                try {
                    Uri uri = data.getData();
                    if (canOpenUri(uri)) {
                        if (uri != null) {
                            handleSelectedUri(uri, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 6) {
                if (selectedAdapter != null && cameraUri != null) {
                    // The scan callback may not arrive on the main thread, so the refresh goes
                    // through runOnUiThread.
                    MediaScannerConnection.scanFile(this, new String[]{imageFile.getPath()}, null, (path, scanUri) -> runOnUiThread(new RefreshRunnable(MCGalleryActivity.this)));
                    Uri uri = cameraUri;
                    if (uri != null) {
                        handleSelectedUri(uri, true);
                        updateSelectionCount();
                    }
                }

            } else if (requestCode == 20) {
                if (videoFile != null && videoFile.exists()) {
                    // The uri passed on is the one the scanner reports for the recorded file, not
                    // the FileProvider uri given to the camera.
                    MediaScannerConnection.scanFile(MCGalleryActivity.this, new String[]{videoFile.getPath()}, null, (path, uri) -> {
                        returnVideoUri(uri);
                    });
                }
            } else if (requestCode == 21) {
                try {
                    Uri uri = data.getData();
                    if (canOpenUri(uri)) {
                        if (uri != null) {
                            returnVideoUri(uri);
                            closeActivity();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Cleared after every result. The scans above read their paths before this point, so they
        // are unaffected.
        cameraUri = null;
        videoFile = null;
        imageFile = null;
    }

    // 拍照 按钮
    public void onCameraClick(View view) {
        if (isClickBlocked()) {
            return;
        }
        if (galleryModel == null) {
            galleryModel = new GalleryModel(this, mediaType);
        }
        try {
            galleryModel.startCamera();
        } catch (Exception e) {
        }
    }

    // Next 按钮
    public void onNextBtnClick(View view) {
        if (isClickBlocked()) {
            return;
        }

        GalleryModel model = galleryModel;
        List<Uri> list = model.selectedUris;
        // nextPending keeps repeated taps from scheduling several deliveries. The live selection
        // list is passed, so changes within the 200 ms delay are included.
        if (!nextPending) {
            handler.postDelayed(() -> {
                deliverUris(list);
            }, 200);
            nextPending = true;
        }
    }

    // Gallery 按钮
    public void onGalleryClick(View view) {
        if (isClickBlocked()) {
            return;
        }
        if (galleryModel.isFull()) {
            showLimitToast();
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK);
                if (mediaType == 1) {
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 9);
                } else {
                    // Request code 9 returns an image pick and 21 a video pick. onActivityResult
                    // routes on these codes.
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
                    startActivityForResult(intent, 21);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 删除
    public void onDeleteClick(View view) {
        if (isClickBlocked()) {
            return;
        }
        galleryModel.selectedUris.clear();
        nextButton.setVisibility(View.GONE);
        tabLayout.invalidate();
        selectedAdapter.notifyDataSetChanged();
        refreshGallery();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery_mc);
        canStartNext = true;

        Intent intent = getIntent();
        if (intent != null) {
            maxSelect = intent.getIntExtra("max_select_pic_number_key", 20);
            // A limit of exactly 1 switches to single-select mode. The default limit is 20 and the
            // default media type is 1 (images).
            singleSelectMode = maxSelect == 1;

            showPeopleTip = intent.getBooleanExtra("show_people_tip_key", false);
            mediaType = intent.getIntExtra("media_type", 1);
            Intent nextParcelableIntent = intent.getParcelableExtra("next_activity_intent");
            if (nextParcelableIntent != null) {
                nextIntent = new Intent(nextParcelableIntent);
            }
        }

        // Must exist before initViews, because the pager adapter and the selected strip read its
        // folders and selection list.
        galleryModel = new GalleryModel(this, mediaType);

        topLayout = findViewById(R.id.my_top);
        coverImage = findViewById(R.id.cover_img);
        coverLayout = findViewById(R.id.cover_ll);
        nextButton = findViewById(R.id.gallery_next);
        bannerContainer = findViewById(R.id.banner_container);
        recyclerView = findViewById(R.id.gallery_recycler_view);
        galleryNumText = findViewById(R.id.gallery_num);
        selectedText = findViewById(R.id.tv_selected);
        tabLayout = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.pager);
        bottomBar = findViewById(R.id.gallery_bottom_bar);

        findViewById(R.id.gallery_next).setOnClickListener(this::onNextBtnClick);
        findViewById(R.id.btn_gallery_camera).setOnClickListener(this::onCameraClick);
        findViewById(R.id.btn_gallery).setOnClickListener(this::onGalleryClick);
        findViewById(R.id.gallery_delete).setOnClickListener(this::onDeleteClick);

        BannerAdManager.getInstance().clickedLiveData.observe(this, aBoolean -> loadSpiralAd());

        initViews();

        // Immersive status and navigation bar setup for this screen
        StatusBarHelper statusBar = StatusBarHelper.instances.get(toString());
        if (statusBar == null) {
            statusBar = new StatusBarHelper(this);
            StatusBarHelper.instances.put(toString(), statusBar);
        }
        ConstraintLayout titleLayout = this.topLayout;
        if (titleLayout != null) {
            // 0 means no fit type was chosen. 2 selects the branch below that pushes the title bar
            // down by a top margin of the status bar height.
            if (statusBar.fitsType == 0) {
                statusBar.fitsType = 2;
            }
            statusBar.params.titleBarView = titleLayout;
        }
        statusBar.params.statusBarColor = ContextCompat.getColor(statusBar.activity, R.color.black);
        StatusBarParams barParams = statusBar.params;
        barParams.navigationBarColor = ContextCompat.getColor(statusBar.activity, R.color.blend);
        // light bar colors get dark icons
        if (barParams.autoStatusBarDarkEnabled) {
            int statusBarColor = barParams.statusBarColor;
            // The packed ARGB int is compared as a signed value, so alpha and color channels both
            // affect the test. A color of 0 (fully transparent) never counts as light. A light bar
            // gets dark status bar icons.
            boolean darkFont = statusBarColor != 0 && statusBarColor > -4539718;
            float alpha = barParams.autoStatusBarDarkAlpha;
            barParams.statusBarDarkFont = darkFont;
            // Dark icons are only faked where the platform can't draw them (before API 23 and not
            // MIUI or Flyme). In that case the bar color is blended toward the transform color by
            // the configured alpha to keep contrast.
            if (darkFont && !RomUtils.isMiui() && !RomUtils.isFlyme() && Build.VERSION.SDK_INT < 23) {
                barParams.statusBarAlpha = alpha;
            } else {
                barParams.statusBarFontColor = 0;
                barParams.statusBarAlpha = 0.0F;
            }
        }
        if (barParams.autoNavigationBarDarkEnabled) {
            int navigationBarColor = barParams.navigationBarColor;
            boolean darkIcon = navigationBarColor != 0 && navigationBarColor > -4539718;
            float alpha = barParams.autoNavigationBarDarkAlpha;
            barParams.navigationBarDarkIcon = darkIcon;
            // Same rule for the navigation bar: dark nav icons exist natively from API 26.
            // Earlier, the bar is darkened by blending instead.
            if (darkIcon && !RomUtils.isMiui() && Build.VERSION.SDK_INT < 26) {
                barParams.navigationBarAlpha = alpha;
            } else {
                barParams.navigationBarAlpha = 0.0F;
            }
        }
        if (RomUtils.isEmui3()) {
            if (barParams.navigationBarTranslucent) {
                barParams.navigationBarTranslucent = barParams.legacyNavigationBarTranslucent;
            }
        }
        statusBar.config = new StatusBarConfig(statusBar.activity);
        StatusBarConfig config = statusBar.config;
        // A child helper hands its params to the helper stored under the same activity key. The
        // keyboard handling further down also goes to that parent.
        if (statusBar.isChild) {
            StatusBarHelper parent = StatusBarHelper.instances.get(statusBar.activity.toString());
            if (parent != null) {
                parent.params = barParams;
            }
        }
        // SYSTEM_UI_FLAG_LAYOUT_STABLE is the base for every path. 1280 adds LAYOUT_FULLSCREEN so
        // content draws under the status bar. 1792 also adds LAYOUT_HIDE_NAVIGATION for full
        // screen with a navigation bar.
        int uiFlags = 256;
        if (!RomUtils.isEmui3()) {
            if (Build.VERSION.SDK_INT >= 28 && !statusBar.cutoutApplied) {
                WindowManager.LayoutParams attributes = statusBar.window.getAttributes();
                // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES lets content extend into a cutout. It
                // is applied at most once per helper.
                attributes.layoutInDisplayCutoutMode = 1;
                statusBar.window.setAttributes(attributes);
                statusBar.cutoutApplied = true;
            }
            // The system navigation bar color is captured once, before anything below overwrites
            // it. It is what gets restored when navigationBarEnabled is false.
            if (!statusBar.navColorSaved) {
                barParams.defaultNavigationBarColor = statusBar.window.getNavigationBarColor();
                statusBar.navColorSaved = true;
            }
            uiFlags = 1280;
            if (barParams.fullScreen && barParams.navigationBarEnabled) {
                uiFlags = 1792;
            }
            // FLAG_TRANSLUCENT_STATUS (and FLAG_TRANSLUCENT_NAVIGATION when a nav bar exists) must
            // be cleared. Without that, setStatusBarColor and setNavigationBarColor have no
            // visible effect.
            statusBar.window.clearFlags(67108864);
            if (config.hasNavigationBar) {
                statusBar.window.clearFlags(134217728);
            }
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar colors set just
            // below.
            statusBar.window.addFlags(Integer.MIN_VALUE);
            if (barParams.statusBarColorTransformEnabled) {
                statusBar.window.setStatusBarColor(ColorUtils.blendARGB(barParams.statusBarColor, barParams.statusBarColorTransform, barParams.statusBarAlpha));
            } else {
                statusBar.window.setStatusBarColor(ColorUtils.blendARGB(barParams.statusBarColor, 0, barParams.statusBarAlpha));
            }
            if (barParams.navigationBarEnabled) {
                statusBar.window.setNavigationBarColor(ColorUtils.blendARGB(barParams.navigationBarColor, barParams.navigationBarColorTransform, barParams.navigationBarAlpha));
            } else {
                statusBar.window.setNavigationBarColor(barParams.defaultNavigationBarColor);
            }
            if (Build.VERSION.SDK_INT >= 23 && barParams.statusBarDarkFont) {
                uiFlags |= 0x2000;
            }
            if (Build.VERSION.SDK_INT >= 26 && barParams.navigationBarDarkIcon) {
                uiFlags |= 0x10;
            }
        } else {
            // On EMUI 3 the status bar is made translucent, and a plain view with a fixed id is
            // added to the decor view and painted instead. The id lookup keeps repeated runs from
            // adding a second view.
            statusBar.window.addFlags(67108864);
            View statusBarView = statusBar.decorView.findViewById(StatusBarHelper.statusBarViewId);
            if (statusBarView == null) {
                statusBarView = new View(statusBar.activity);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, config.statusBarHeight);
                // Gravity.TOP, full width, status bar height.
                layoutParams.gravity = 48;
                statusBarView.setLayoutParams(layoutParams);
                statusBarView.setVisibility(View.VISIBLE);
                statusBarView.setId(StatusBarHelper.statusBarViewId);
                statusBar.decorView.addView(statusBarView);
            }
            if (barParams.statusBarColorTransformEnabled) {
                statusBarView.setBackgroundColor(ColorUtils.blendARGB(barParams.statusBarColor, barParams.statusBarColorTransform, barParams.statusBarAlpha));
            } else {
                statusBarView.setBackgroundColor(ColorUtils.blendARGB(barParams.statusBarColor, 0, barParams.statusBarAlpha));
            }
            if (config.hasNavigationBar || RomUtils.isEmui3()) {
                if (barParams.navigationBarEnabled && barParams.navigationBarTranslucent) {
                    statusBar.window.addFlags(134217728);
                } else {
                    statusBar.window.clearFlags(134217728);
                }
                if (statusBar.navigationBarHeight == 0) {
                    statusBar.navigationBarHeight = config.navigationBarHeight;
                }
                if (statusBar.navigationBarWidth == 0) {
                    statusBar.navigationBarWidth = config.navigationBarWidth;
                }
                View navigationBarView = statusBar.decorView.findViewById(StatusBarHelper.navigationBarViewId);
                if (navigationBarView == null) {
                    navigationBarView = new View(statusBar.activity);
                    navigationBarView.setId(StatusBarHelper.navigationBarViewId);
                    statusBar.decorView.addView(navigationBarView);
                }
                FrameLayout.LayoutParams layoutParams;
                // Gravity.BOTTOM for a bottom nav bar. Otherwise Gravity.END with the nav bar
                // width for a side bar.
                if (config.isNavigationAtBottom()) {
                    layoutParams = new FrameLayout.LayoutParams(-1, config.navigationBarHeight);
                    layoutParams.gravity = 80;
                } else {
                    layoutParams = new FrameLayout.LayoutParams(config.navigationBarWidth, -1);
                    layoutParams.gravity = 8388613;
                }
                navigationBarView.setLayoutParams(layoutParams);
                navigationBarView.setBackgroundColor(ColorUtils.blendARGB(barParams.navigationBarColor, barParams.navigationBarColorTransform, barParams.navigationBarAlpha));
                if (barParams.navigationBarEnabled && barParams.navigationBarTranslucent && !barParams.hideNavigationBar) {
                    navigationBarView.setVisibility(View.VISIBLE);
                } else {
                    navigationBarView.setVisibility(View.GONE);
                }
            }
        }
        // This depends on the declaration order of the barHide enum. 0 hides the status bar
        // (FULLSCREEN | LAYOUT_FULLSCREEN), 1 hides the navigation bar, 2 hides both and 3 hides
        // nothing. Reordering the enum changes which bars disappear.
        int ordinal = barParams.barHide.ordinal();
        if (ordinal == 0) {
            uiFlags |= 0x404;
        } else if (ordinal == 1) {
            uiFlags |= 0x202;
        } else if (ordinal == 2) {
            uiFlags |= 0x206;
        } else if (ordinal == 3) {
            uiFlags |= 0;
        }
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY is always added, so swiping in a hidden bar shows it
        // only briefly.
        int visibility = uiFlags | 0x1000;
        if (!RomUtils.isEmui3()) {
            if (StatusBarHelper.isFitsSystemWindows(statusBar.decorView.findViewById(android.R.id.content))) {
                if (barParams.fitsActionBar) {
                    statusBar.setPadding(0, config.actionBarHeight, 0, 0);
                }
            } else {
                int top = barParams.fitsWindows && statusBar.fitsType == 4 ? config.statusBarHeight : 0;
                if (barParams.fitsActionBar) {
                    top = config.actionBarHeight + config.statusBarHeight;
                }
                statusBar.setPadding(0, top, 0, 0);
            }
        } else {
            if (StatusBarHelper.isFitsSystemWindows(statusBar.decorView.findViewById(android.R.id.content))) {
                if (barParams.fitsActionBar) {
                    statusBar.setPadding(0, config.actionBarHeight, 0, 0);
                }
            } else {
                int top = barParams.fitsWindows && statusBar.fitsType == 4 ? config.statusBarHeight : 0;
                if (barParams.fitsActionBar) {
                    top = config.actionBarHeight + config.statusBarHeight;
                }
                int right;
                int bottom;
                if (config.hasNavigationBar && barParams.navigationBarEnabled && barParams.navigationBarTranslucent) {
                    // In full screen the content gets no bottom or right padding. Otherwise it is
                    // padded by the nav bar on whichever edge it sits.
                    if (!barParams.fullScreen) {
                        if (config.isNavigationAtBottom()) {
                            bottom = config.navigationBarHeight;
                            right = 0;
                        } else {
                            right = config.navigationBarWidth;
                            bottom = 0;
                        }
                    } else {
                        right = 0;
                        bottom = 0;
                    }
                    if (barParams.hideNavigationBar) {
                        if (config.isNavigationAtBottom()) {
                            bottom = 0;
                        } else {
                            right = 0;
                        }
                    } else if (!config.isNavigationAtBottom()) {
                        right = config.navigationBarWidth;
                    }
                } else {
                    right = 0;
                    bottom = 0;
                }
                statusBar.setPadding(0, top, right, bottom);
            }
            if (!statusBar.isChild && RomUtils.isEmui3()) {
                View navigationBarView = statusBar.decorView.findViewById(StatusBarHelper.navigationBarViewId);
                if (barParams.navigationBarEnabled && barParams.navigationBarTranslucent) {
                    if (navigationBarView != null && statusBar.navBarObserver == null) {
                        statusBar.navBarObserver = new NavBarObserver(statusBar, new Handler(), navigationBarView);
                        Activity activity = statusBar.activity;
                        if (activity != null && activity.getContentResolver() != null && statusBar.navBarObserver != null) {
                            statusBar.activity.getContentResolver().registerContentObserver(Settings.System.getUriFor("navigationbar_is_min"), true, statusBar.navBarObserver);
                        }
                    }
                } else {
                    navigationBarView.setVisibility(View.GONE);
                }
            }
        }
        statusBar.decorView.setSystemUiVisibility(visibility);
        if (RomUtils.isMiui()) {
            statusBar.setExtraFlag(statusBar.window, "EXTRA_FLAG_STATUS_BAR_DARK_MODE", barParams.statusBarDarkFont);
            if (barParams.navigationBarEnabled) {
                statusBar.setExtraFlag(statusBar.window, "EXTRA_FLAG_NAVIGATION_BAR_DARK_MODE", barParams.navigationBarDarkIcon);
            }
        }
        if (RomUtils.isFlyme()) {
            int fontColor = barParams.statusBarFontColor;
            // A font color of 0 means none was set, so only the dark/light boolean is passed on.
            if (fontColor != 0) {
                Activity activity = statusBar.activity;
                Method darkIconMethod = TintController.darkIconMethod;
                if (darkIconMethod != null) {
                    try {
                        darkIconMethod.invoke(activity, fontColor);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } else {
                    boolean darkColor = false;
                    // Brightness test with weights 38/75/15 for red/green/blue. They sum to 128,
                    // so ">> 7" gives a weighted average from 0 to 255. Example: white gives
                    // (255*128)>>7 = 255, which is not dark; black gives 0, which is dark. Below
                    // 50 counts as a dark font color.
                    if ((fontColor & 0xff) * 15 + (((0xff00 & fontColor) >> 8) * 75 + ((0xff0000 & fontColor) >> 16) * 38) >> 7 < 50) {
                        darkColor = true;
                    }
                    if (TintController.statusBarColorField != null) {
                        TintController.setStatusBarDarkIcon(activity, darkColor, darkColor);
                        Window window = activity.getWindow();
                        try {
                            TintController.setStatusBarColor(window, fontColor);
                            if (Build.VERSION.SDK_INT > 22) {
                                TintController.setDarkIconFlag(window.getDecorView(), true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        TintController.setStatusBarDarkIcon(activity, darkColor, true);
                    }
                }
            } else {
                TintController.setStatusBarDarkIcon(statusBar.activity, barParams.statusBarDarkFont, true);
            }
        }
        // fitsApplied makes the title bar adjustment happen once per helper. Helpers are cached by
        // the activity's toString, so a second run would otherwise add the status bar height
        // again.
        if (!statusBar.fitsApplied) {
            int fitsType = statusBar.fitsType;
            if (fitsType == 1) {
                Activity activity = statusBar.activity;
                View titleBar = barParams.titleBarView;
                if (activity != null && titleBar != null) {
                    ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
                    int height = layoutParams.height;
                    // A fixed height can be extended right away. WRAP_CONTENT (-2) and
                    // MATCH_PARENT (-1) have no usable height yet, so the change is posted until
                    // after layout.
                    if (height != -2 && height != -1) {
                        layoutParams.height = StatusBarHelper.getStatusBarHeight(activity) + height;
                        int paddingLeft = titleBar.getPaddingLeft();
                        int paddingTop = titleBar.getPaddingTop();
                        titleBar.setPadding(paddingLeft, StatusBarHelper.getStatusBarHeight(activity) + paddingTop, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
                    } else {
                        titleBar.post(new LayoutRunnable(layoutParams, titleBar, activity));
                    }
                }
                statusBar.fitsApplied = true;
            } else if (fitsType == 2) {
                Activity activity = statusBar.activity;
                View titleBar = barParams.titleBarView;
                if (activity != null && titleBar != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleBar.getLayoutParams();
                    int leftMargin = layoutParams.leftMargin;
                    int topMargin = layoutParams.topMargin;
                    layoutParams.setMargins(leftMargin, StatusBarHelper.getStatusBarHeight(activity) + topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                }
                statusBar.fitsApplied = true;
            } else if (fitsType == 3) {
                Activity activity = statusBar.activity;
                View statusBarView = barParams.statusBarView;
                if (activity != null && statusBarView != null) {
                    ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
                    layoutParams.height = StatusBarHelper.getStatusBarHeight(activity);
                    statusBarView.setLayoutParams(layoutParams);
                }
                statusBar.fitsApplied = true;
            }
        }
        if (!statusBar.isChild) {
            if (barParams.keyboardEnabled) {
                if (statusBar.keyboardFitter == null) {
                    statusBar.keyboardFitter = new KeyboardFitter(statusBar, statusBar.activity, statusBar.window);
                }
                statusBar.keyboardFitter.enable(barParams.keyboardMode);
            } else {
                KeyboardFitter keyboardFitter = statusBar.keyboardFitter;
                if (keyboardFitter != null) {
                    keyboardFitter.disable();
                }
            }
        } else {
            StatusBarHelper parent = StatusBarHelper.instances.get(statusBar.activity.toString());
            if (parent != null) {
                if (parent.params.keyboardEnabled) {
                    if (parent.keyboardFitter == null) {
                        parent.keyboardFitter = new KeyboardFitter(parent, parent.activity, parent.window);
                    }
                    parent.keyboardFitter.enable(parent.params.keyboardMode);
                } else {
                    KeyboardFitter keyboardFitter = parent.keyboardFitter;
                    if (keyboardFitter != null) {
                        keyboardFitter.disable();
                    }
                }
            }
        }
        if (barParams.viewColors.size() != 0) {
            for (Map.Entry<View, Map<Integer, Integer>> entry : barParams.viewColors.entrySet()) {
                View coloredView = entry.getKey();
                Map<Integer, Integer> colors = entry.getValue();
                Integer fromColor = barParams.statusBarColor;
                Integer toColor = barParams.statusBarColorTransform;
                // Only the last entry of each view's color map takes effect, because every
                // iteration overwrites from/to.
                for (Map.Entry<Integer, Integer> colorEntry : colors.entrySet()) {
                    fromColor = colorEntry.getKey();
                    toColor = colorEntry.getValue();
                }
                if (coloredView != null) {
                    // A viewAlpha of 0 means unset, so the status bar alpha is used for these
                    // views.
                    if (Math.abs(barParams.viewAlpha - 0.0F) == 0.0F) {
                        coloredView.setBackgroundColor(ColorUtils.blendARGB(fromColor, toColor, barParams.statusBarAlpha));
                        continue;
                    }
                    coloredView.setBackgroundColor(ColorUtils.blendARGB(fromColor, toColor, barParams.viewAlpha));
                }
            }
        }
    }

    public final void loadSpiralAd() {
        if (!AdConfig.isSwitchOn("main_ba_as")) {
            return;
        }
        // A banner that is already attached is left in place. If none can be shown yet, the
        // observer retries on every load event and removes itself once one is shown.
        if (bannerContainer.getChildCount() != 0) return;
        cutSpiralVisible = BannerAdManager.getInstance().showBanner(bannerContainer, "cut_spiral", true);
        if (!cutSpiralVisible) {
            BannerAdManager.getInstance().loadedLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    Boolean loaded = (Boolean) o;
                    cutSpiralVisible = BannerAdManager.getInstance().showBanner(bannerContainer, "cut_spiral", false);
                    if (cutSpiralVisible) {
                        BannerAdManager.getInstance().loadedLiveData.removeObserver(this);
                    }
                }
            });
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        galleryModel.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSelectionCount();
    }

    @Override
    public void onDestroy() {
        // Pending debounce and Next callbacks are dropped so none of them runs against a destroyed
        // activity.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
        super.onDestroy();
        this.galleryModel.view = null;
        this.galleryModel.host = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                if (PermissionUtils.isAllGranted(grantResults)) {
                    if (mediaType == 1) {
                        launchCamera();
                    } else {
                        launchVideoCapture();
                    }
                }
                break;
            case 1:
                if (PermissionUtils.isAllGranted(grantResults)) {
                    if (mediaType == 1) {
                        launchCamera();
                    } else {
                        launchVideoCapture();
                    }
                }
                break;
            default:
                break;
        }
        if (requestCode == 10) {
            // An empty result (an interrupted request) or a denial closes the screen. A grant
            // rebuilds the views on the next main loop pass.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                closeActivity();
            } else {
                handler.post(this::initViews);
            }
        }
    }

    @Override
    public String getResumePlacement() {
        return "gallery_act";
    }

    @Override
    public String getBackPlacement() {
        return "gallery_act";
    }

    public void showLimitToast() {
        Toast.makeText(this, "You can add at most " + maxSelect + " stickers", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        if (galleryModel.selectedCount() > 0) {
            selectedAdapter.notifyDataSetChanged();
        }
    }

    public final void updateSelectionCount() {
        StringBuilder builder = new StringBuilder();
        builder.append("(");

        String nums = String.valueOf(galleryModel.selectedCount());
        builder.append(nums);
        builder.append("/");
        builder.append(maxSelect);
        builder.append(")");
        // The counter is left untouched in single-select mode.
        if (!singleSelectMode) {
            galleryNumText.setText(builder.toString());
        }
    }

    public final void launchCamera() {
        // From API 33 the photo goes to a MediaStore row created up front, and that row's uri is
        // what onActivityResult selects.
        if (Build.VERSION.SDK_INT >= 33) {
            imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "img_" + System.currentTimeMillis() + ".jpg");

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentResolver resolver = getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            cameraUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, 6);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getApplicationContext(), h_2.a.L().getPackageName() + ".fileprovider", imageFile);
            } else {
                uri = Uri.fromFile(imageFile);
            }
            cameraUri = uri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // The camera app needs write access to the FileProvider uri to save the photo.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                startActivityForResult(intent, 6);
            } catch (Exception e) {
                Toast.makeText(this, "no camera", 0).show();

            }
        }
    }

    public final void launchVideoCapture() {
        try {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            videoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VideoEditor_" + System.currentTimeMillis() + ".mp4");
            Uri uri;
            // This uses a different provider authority than launchCamera, and it must match the
            // provider that serves the Movies path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = h_2.a.L().getPackageName() + ".utilcode.provider";
                uri = FileProvider.getUriForFile(h_2.a.L(), authority, videoFile);
            } else {
                uri = Uri.fromFile(videoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivityForResult(intent, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
