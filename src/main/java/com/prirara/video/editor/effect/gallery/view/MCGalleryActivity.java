/*
 * Presents a picker screen where the user browses device media folders as tabbed pages, collects
 * chosen image or video URIs in a horizontal strip, and passes them to a follow-up screen. Intent
 * extras read in onCreate set the limit, the media type and a follow-up intent. initViews then
 * builds one ViewPager page per folder of the shared GalleryModel and binds the selected-strip
 * RecyclerView to that model's selectedUris list. Results from the system picker and the camera
 * funnel into handleSelectedUri, which either ends the screen with one URI or appends to the
 * strip. The Next button sends the list through deliverUris, and isClickBlocked limits the camera,
 * gallery, delete and Next buttons to one action per 500 ms.
 */
package com.prirara.video.editor.effect.gallery.view;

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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.prirara.video.editor.effect.gallery.model.MCGalleryPageModelImpl;
import com.prirara.video.editor.effect.gallery.model.MCMediaOptions;
import com.prirara.video.editor.effect.libads.BaseAdActivity;
import com.photoeditor.photoeffect.filter.stickers.gallery.R;

import ads.admob.AdConfig;
import ads.admob.BannerAdManager;
import lib.editor.app.common.core.gallery.model.GalleryModel;
import lib.editor.app.common.core.gallery.ui.GalleryView;
import lib.editor.app.common.core.gallery.ui.PreferenceCache;
import lib.editor.app.common.core.gallery.ui.RefreshRunnable;
import lib.media.picker.gallery.core.page.controller.GalleryPageController;
import lib.media.picker.gallery.core.page.presenter.GalleryPresenter;

import permission.util.PermissionUtils;

import app.image.loader.util.DensityUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MCGalleryActivity extends BaseAdActivity implements GalleryView {
    /**
     * Runs the click-unblock timer and the delayed Next delivery; its pending work is removed and
     * the field set to null in onDestroy.
     */
    public Handler handler = new Handler();
    /**
     * Shared selection state: selectedUris backs the strip, and folders supplies one pager page
     * per entry.
     */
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

    /**
     * Upper limit on selections, replaced by the intent extra in onCreate; a value of 1 switches
     * on singleSelectMode.
     */
    public int maxSelect = 20;
    /**
     * 1 means images; any other value is treated as video by the pager pages, the system picker
     * and the capture paths.
     */
    public int mediaType;
    public boolean showPeopleTip;
    /**
     * Set to false for 500 ms by isClickBlocked so rapid repeat taps are swallowed.
     */
    public boolean clickEnabled = true;
    public boolean singleSelectMode = false;
    /**
     * True while a Next delivery is posted but has not yet run, so extra Next taps in that 200 ms
     * window do not queue a second delivery.
     */
    public boolean nextPending = false;
    /**
     * Follow-up screen taken from the extras; when null in single-select mode the chosen URI is
     * returned as the activity result instead.
     */
    public Intent nextIntent;
    /**
     * Guards startActivity in deliverUris so only one follow-up launch happens between resumes.
     */
    public boolean canStartNext = true;

    /**
     * Target of the current capture; imageFile, videoFile and cameraUri are all cleared at the end
     * of every onActivityResult, so each describes at most one pending capture.
     */
    public File imageFile;
    public File videoFile;
    public Uri cameraUri;

    /**
     * Whether the last showBanner call placed a banner in bannerContainer.
     */
    public boolean cutSpiralVisible;

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        private PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Reads the adapter from the pager and does nothing if no adapter or no primary page
            // has been recorded yet; otherwise the current page's cover is reset.
            GalleryPagerAdapter adapter = (GalleryPagerAdapter) viewPager.getAdapter();
            if (adapter != null) {
                MCGalleryPager mCGalleryPager = adapter.currentPager;
                if (mCGalleryPager != null) {
                    mCGalleryPager.restCurrCover();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private class SelectedTouchListener implements RecyclerView.OnItemTouchListener {
        private SelectedTouchListener() {
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
            // Masking drops the pointer index bits, so multi-touch actions compare by kind only.
            int offset = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            // True only for ACTION_MOVE and ACTION_CANCEL, since MOVE always lies between DOWN and
            // POINTER_UP. Returning true routes the rest of that gesture to the empty onTouchEvent
            // below instead of the strip's item views.
            return offset == MotionEvent.ACTION_MOVE && offset >= MotionEvent.ACTION_DOWN && offset <= MotionEvent.ACTION_POINTER_UP || offset == MotionEvent.ACTION_CANCEL;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Strip layout that refuses horizontal scrolling until at least five URIs are selected, the
     * same five-item threshold used by SelectedItemDecoration.
     */
    private class SelectedLayoutManager extends LinearLayoutManager {
        SelectedLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollHorizontally() {
            return galleryModel.selectedUris.size() >= 5 && super.canScrollHorizontally();
        }
    }

    /**
     * Spacing for the strip: every item except the last gets pad on its right, and the last item's
     * right offset pads out the row while fewer than five are selected.
     */
    private class SelectedItemDecoration extends RecyclerView.ItemDecoration {
        int pad;

        SelectedItemDecoration(int i) {
            this.pad = i;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position != state.getItemCount() - 1) {
                outRect.right = pad;
                return;
            }
            if (galleryModel.selectedUris.size() < 5) {
                // Fills the leftover width after the items. For a 1080 px strip where dpToPx gives
                // 156 for 52 dp and 138 for 46.14 dp, two selections leave 1080 - 156 - 276 = 648
                // px to the right of the last item.
                outRect.right = (parent.getWidth() - DensityUtils.dpToPx(MCGalleryActivity.this, 52.0f)) - (galleryModel.selectedUris.size() * DensityUtils.dpToPx(MCGalleryActivity.this, 46.14f));
            } else {
                outRect.right = 0;
            }
        }
    }

    /**
     * Creates one MCGalleryPager per entry in galleryModel.folders, records the primary page for
     * refreshes, and tears pages down when ViewPager drops them.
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

            // Image pages allow multi-select and show counts; every other mediaType gets
            // video-only pages with durations from 0 to Integer.MAX_VALUE. Both kinds receive
            // maxSelect and the folder at this position.
            if (mediaType == 1) {
                MCMediaOptions.Builder builder = new MCMediaOptions.Builder();
                builder.showImages = true;
                builder.showVideos = false;
                builder.multiSelectImage = true;
                builder.showImageCount = true;
                builder.items = new ArrayList<>();

                pager = MCGalleryPager.create(MCGalleryActivity.this, new MCMediaOptions(builder), galleryModel.folders.get(position), maxSelect);
            } else {
                MCMediaOptions.Builder builder = new MCMediaOptions.Builder();
                builder.showImages = false;
                builder.showVideos = true;
                builder.maxDuration = Integer.MAX_VALUE;
                builder.minDuration = 0;
                builder.items = new ArrayList<>();

                pager = MCGalleryPager.create(MCGalleryActivity.this, new MCMediaOptions(builder), galleryModel.folders.get(position), maxSelect);
            }
            container.addView(pager);
            return pager;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Teardown order: stop the page's loader, detach the controller from its model and
            // view, then free the presenter's cached items and holder bitmaps, and only then
            // remove the view.
            MCGalleryPager page = (MCGalleryPager) object;
            GalleryPageController controller = page.controller;
            MCGalleryPageModelImpl pageModel = (MCGalleryPageModelImpl) controller.model;
            // The loader is destroyed on the page host owner's LoaderManager by the page model's
            // own id, so a dropped page stops loading media.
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
                        // Recycled bitmaps can no longer be drawn, which is why each holder's
                        // reference is nulled straight after.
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
            // Records the page ViewPager treats as current; refreshGallery and PageChangeListener
            // read it.
            currentPager = (MCGalleryPager) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String folder = galleryModel.folders.get(position);
            // Title is the last path segment with its first letter upper-cased:
            // "/storage/DCIM/camera" gives "Camera", a one-letter segment "x" gives "X", and a
            // path ending in "/" gives an empty title.
            String sub = folder.substring(folder.lastIndexOf("/") + 1);
            return sub.length() > 1 ? sub.substring(0, 1).toUpperCase() + sub.substring(1) : sub.toUpperCase();
        }
    }

    /**
     * Rewrites the "(count/max)" label, e.g. "(3/20)", redraws the current page's grid so its
     * selection marks follow the model, and invalidates the tabs. Unlike updateSelectionCount it
     * also writes the label in single-select mode.
     */
    public void refreshGallery() {
        StringBuilder galleryNumText = new StringBuilder();
        galleryNumText.append("(");
        galleryNumText.append(galleryModel.selectedCount());
        galleryNumText.append("/");
        galleryNumText.append(maxSelect);
        galleryNumText.append(")");
        this.galleryNumText.setText(galleryNumText.toString());
        
        GalleryPresenter presenter = pagerAdapter.currentPager == null ? null : pagerAdapter.currentPager.presenter;
        if (presenter != null) presenter.notifyDataSetChanged();
        this.tabLayout.invalidate();
    }

    /**
     * 检测Uri是否可打开
     */
    public boolean canOpenUri(Uri fileUri) {
        // Opening a stream is the whole test; the stream is closed at once and never read.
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

    /**
     * Routes a chosen URI. In single-select mode it ends the screen: without nextIntent the URI
     * becomes the RESULT_OK data with a "cameraUri" flag; with nextIntent images go through
     * deliverUris and videos through returnVideoUri, and closeActivity follows. Otherwise the URI
     * is appended to the strip unless the model is full; the same URI may be added twice, which
     * countOccurrences then reports.
     */
    public void handleSelectedUri(Uri uri, boolean isCameraUri) {
        if (singleSelectMode) {
            if (nextIntent == null) {
                // The throttle applies only in single-select mode; the multi-select branch below
                // accepts every call.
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
                    // Creates the shared preferences cache on first use, then stores the single
                    // image URI string under "My_uris_path"; commit writes synchronously before
                    // the next screen starts.
                    if (PreferenceCache.preferences == null) {
                        PreferenceCache.preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    }
                    PreferenceCache.preferences.edit().putString("My_uris_path", path).commit();
                    deliverUris(uriList);
                } else {
                    returnVideoUri(uri);
                }
            }
            closeActivity();
        } else {
            if (galleryModel.isFull()) {
                showLimitToast();
                return;
            }
            galleryModel.selectedUris.add(uri);
            // The new URI is always last, so it is inserted at size - 1 and the strip scrolls to
            // show it.
            int position = galleryModel.selectedUris.size() - 1;
            selectedAdapter.notifyItemInserted(position);
            recyclerView.scrollToPosition(position);
            nextButton.setVisibility(View.VISIBLE);
            refreshGallery();
        }
    }

    @Override
    public void setCoverVisible(Boolean show, Uri uri) {
        if (show) {
            Glide.with(this).load(uri).into(coverImage);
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
                if (selectedUri.toString().equals(uri.toString())) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    /**
     * Requires nextIntent to be non-null. For the named template activity every URI goes into the
     * "uris" string list extra; for any other target only the first URI is set as the intent data,
     * so the list must not be empty there.
     */
    public final void deliverUris(List<Uri> list) {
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
        // canStartNext is reset in onCreate and onResume. A second delivery before this screen
        // resumes only shows "Please wait".
        if (canStartNext) {
            canStartNext = false;
            startActivity(nextIntent);
        } else {
            ToastUtils.showShort("Please wait");
        }

        // Cleared even when the launch was refused, so a later Next tap can post a new delivery.
        nextPending = false;
    }

    /**
     * Passes the video as the "videoUri" extra and finishes this screen. If nextIntent is null or
     * no activity can be started, the exception is caught, video_choose_wrong is shown and the
     * screen stays open.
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
    /**
     * May run more than once, since onRequestPermissionsResult posts it again for code 10.
     * firstInit keeps the page listener, touch listener and decoration from being added twice,
     * while the adapters and tabs are rebuilt on every run.
     */
    public void initViews() {
        findViewById(R.id.gallery_back).setOnClickListener(v -> {
            finish();
        });

        // Every touch on the full-size cover is consumed, and lifting the finger hides it again.
        coverImage.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                coverLayout.setVisibility(View.GONE);
            }
            return true;
        });

        ViewGroup tipsLayout = findViewById(R.id.tips_dialog);
        if (showPeopleTip) {
            // The tip shows only on the first visit with showPeopleTip set: the flag is flipped to
            // false as soon as it is read as true.
            boolean firstOpen = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("GalleryTips_firstOpen", true);
            if (firstOpen) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("GalleryTips_firstOpen", false).apply();
            }
            if (firstOpen) {
                tipsLayout.setVisibility(View.VISIBLE);
                tipsLayout.findViewById(R.id.btn_next).setOnClickListener(v -> {
                    tipsLayout.setVisibility(View.GONE);
                });
                // The empty listener makes the tip layer consume taps so they do not reach the
                // gallery beneath it.
                tipsLayout.setOnClickListener(v -> {
                });
            }
        }

        pagerAdapter = new GalleryPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates default tabs from the page titles; those are removed and
        // replaced by custom views built from the same titles.
        tabLayout.removeAllTabs();
        for (int i = 0; i < pagerAdapter.getCount(); ++i) {
            TabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater layoutInflater = LayoutInflater.from(tabLayout.getContext());
            View tabView = layoutInflater.inflate(R.layout.layout_gallery_tab_mc, null);
            TextView tabText = tabView.findViewById(R.id.tab_name);
            View indicator = tabView.findViewById(R.id.tab_indicator);
            indicator.setBackgroundResource(R.drawable.gallery_tab_selector);
            // Stops building tabs if the activity was destroyed while this loop ran.
            if (isDestroyed()) break;
            tabText.setText(pagerAdapter.getPageTitle(i));
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
        // The decoration is added only on the first run, so a count of 0 marks the first call.
        boolean firstInit = recyclerView.getItemDecorationCount() == 0;
        if (firstInit) viewPager.addOnPageChangeListener(new PageChangeListener());

        if (firstInit) recyclerView.addOnItemTouchListener(new SelectedTouchListener());
        recyclerView.setLayoutManager(new SelectedLayoutManager(this, RecyclerView.HORIZONTAL, false));

        selectedAdapter = new MCGallerySelectedAdapter(this, galleryModel.selectedUris);
        // Removal is ignored while the strip is scrolling, so a drag that ends over an item does
        // not delete it.
        selectedAdapter.setItemClickListener((parent, view, position, id) -> {
            if (recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                galleryModel.removeAt(position);
            }
        });
        recyclerView.setAdapter(selectedAdapter);

        int pad = DensityUtils.dpToPx(this, 10.0F);
        if (firstInit) recyclerView.addItemDecoration(new SelectedItemDecoration(pad));

        // With maxSelect 20 this reads "Select 1–20 photos".
        selectedText.setText("Select 1–" + maxSelect + " photos");

        // Single-select mode hides the strip bar and lets the pager reach the bottom edge.
        if (singleSelectMode) {
            bottomBar.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.bottomMargin = 0;
        }
    }

    /**
     * Returns false and arms a 500 ms block on the first call; calls inside that window return
     * true. Taps at 0 ms and 300 ms: the second is ignored; a tap at 600 ms is accepted.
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
        // Only RESULT_OK is handled, but the capture fields are cleared below whatever the
        // outcome.
        if (resultCode == RESULT_OK) {
            // Code 9 is the image pick started by onGalleryClick.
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
                // Photo capture result, code 6 from launchCamera: imageFile is scanned so the
                // media store lists it, a RefreshRunnable runs on the UI thread when scanning
                // ends, and cameraUri is handled as a camera pick.
                if (selectedAdapter != null && cameraUri != null) {
                    MediaScannerConnection.scanFile(this, new String[]{imageFile.getPath()}, null, (path, scanUri) -> runOnUiThread(new RefreshRunnable(MCGalleryActivity.this)));
                    Uri uri = cameraUri;
                    if (uri != null) {
                        handleSelectedUri(uri, true);
                        updateSelectionCount();
                    }
                }

            } else if (requestCode == 20) {
                // Video capture result, code 20 from launchVideoCapture. The URI sent to
                // returnVideoUri is the one the scanner reports, delivered on the UI thread once
                // scanning ends; the path is read before the fields are cleared below.
                if (videoFile != null && videoFile.exists()) {
                    MediaScannerConnection.scanFile(MCGalleryActivity.this, new String[]{videoFile.getPath()}, null, (path, uri) -> {
                        runOnUiThread(() -> returnVideoUri(uri));
                    });
                }
            } else if (requestCode == 21) {
                // Video pick result, code 21 from onGalleryClick; the screen is closed after the
                // video is passed on.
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
        cameraUri = null;
        videoFile = null;
        imageFile = null;
    }

    // 拍照 按钮
    public void onCameraClick(View view) {
        if (isClickBlocked()) {
            return;
        }
        // Rebuilds the model if it is missing before asking it to start the camera; any exception
        // from that call is ignored.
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

        // Delivery runs 200 ms later on the live selectedUris list, so changes made in that window
        // are included.
        GalleryModel model = galleryModel;
        List<Uri> list = model.selectedUris;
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
        // At the limit the system picker is not opened.
        if (galleryModel.isFull()) {
            showLimitToast();
        } else {
            try {
                // Images use request code 9 and videos 21, matching the branches in
                // onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK);
                if (mediaType == 1) {
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 9);
                } else {
                    intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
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
        // Clears every selection, hides Next and refreshes the tabs, strip and label.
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
            // Extras are read before GalleryModel is built because the model takes mediaType.
            maxSelect = intent.getIntExtra("max_select_pic_number_key", 20);
            singleSelectMode = maxSelect == 1;

            showPeopleTip = intent.getBooleanExtra("show_people_tip_key", false);
            mediaType = intent.getIntExtra("media_type", 1);
            // Copied into a new Intent so extras added to nextIntent later do not alter the one
            // carried in this screen's launch intent.
            Intent nextParcelableIntent = intent.getParcelableExtra("next_activity_intent");
            if (nextParcelableIntent != null) {
                nextIntent = new Intent(nextParcelableIntent);
            }
        }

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

        // Each click event from the banner manager runs loadSpiralAd again.
        BannerAdManager.getInstance().clickedLiveData.observe(this, aBoolean -> loadSpiralAd());

        // initViews relies on the views found above and on the model built above.
        initViews();

        // Immersive status and navigation bar setup for this screen
        ImmersionBar.with(this).titleBarMarginTop(topLayout).statusBarColor(R.color.black).navigationBarColor(R.color.blend).init();
    }

    /**
     * Shows the "cut_spiral" banner only when the "main_ba_as" switch is on and the container is
     * still empty. If the first showBanner call fails, it observes loadedLiveData and retries with
     * false on every change until a banner shows, then removes that observer.
     */
    public final void loadSpiralAd() {
        if (!AdConfig.isSwitchOn("main_ba_as")) {
            return;
        }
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
        // Refreshes the label on return, for example after a capture added a URI.
        canStartNext = true;
        updateSelectionCount();
    }

    @Override
    public void onDestroy() {
        // Drops pending unblock and delivery callbacks before the handler field is set to null.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
        super.onDestroy();
        // The model's links back to this activity are cut after super.onDestroy.
        this.galleryModel.view = null;
        this.galleryModel.host = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 0 and 1 behave alike: when every permission is granted, images open the camera and
        // videos open video capture.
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
        // Code 10: a denial or an empty result closes the screen, and a grant rebuilds the views
        // on the next pass of the main loop.
        if (requestCode == 10) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                closeActivity();
            } else {
                handler.post(this::initViews);
            }
        }
    }

    @Override
    public String getResumePlacement() {
        // The same placement name serves both resume and back.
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

        // Only notifies the strip when something is selected.
        if (galleryModel.selectedCount() > 0) {
            selectedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same "(count/max)" label as refreshGallery, left untouched in single-select mode where the
     * strip bar is hidden.
     */
    public final void updateSelectionCount() {
        StringBuilder builder = new StringBuilder();
        builder.append("(");

        String nums = String.valueOf(galleryModel.selectedCount());
        builder.append(nums);
        builder.append("/");
        builder.append(maxSelect);
        builder.append(")");
        if (!singleSelectMode) {
            galleryNumText.setText(builder.toString());
        }
    }

    /**
     * On API 33 and above a MediaStore row under Pictures is created and its content URI becomes
     * the capture output; imageFile there only supplies the display name and the path later
     * scanned. Older versions point a FileProvider URI (API 24+) or a file URI at imageFile. Both
     * branches use request code 6 and set cameraUri for onActivityResult.
     */
    public final void launchCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "img_" + System.currentTimeMillis() + ".jpg");

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentResolver resolver = getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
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
                uri = FileProvider.getUriForFile(getApplicationContext(), Utils.getApp().getPackageName() + ".fileprovider", imageFile);
            } else {
                uri = Uri.fromFile(imageFile);
            }
            cameraUri = uri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // The camera app needs write access to the FileProvider URI to save the photo.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                startActivityForResult(intent, 6);
            } catch (Exception e) {
                // Shown when no app can take the picture.
                Toast.makeText(this, "no camera", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Creates a timestamped mp4 in the public Movies folder and hands it to the capture app as
     * EXTRA_OUTPUT under request code 20; on API 24 and above the URI comes from the
     * ".utilcode.provider" authority. Any exception is only logged.
     */
    public final void launchVideoCapture() {
        try {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            videoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VideoEditor_" + System.currentTimeMillis() + ".mp4");
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = Utils.getApp().getPackageName() + ".utilcode.provider";
                uri = FileProvider.getUriForFile(Utils.getApp(), authority, videoFile);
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
