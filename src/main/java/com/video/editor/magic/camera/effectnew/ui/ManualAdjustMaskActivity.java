/*
 * Hosts a screen for correcting a cutout mask by hand. A source image and its mask, kept in static
 * fields shared with other screens, are drawn by a SplashContainerView, where the user paints to
 * add or erase mask areas. onCreate wires the tool buttons to listener objects, sizes the editor
 * to the screen and then chooses how the images arrive: already present, loaded from imageUri, or
 * paired with a blank mask. When the mask is missing, refreshMaskView reads a cached mask file or
 * segments a half-size copy of the source on a background thread, then hands both images to the
 * editor on the UI thread. onDestroy and the background segmentation lock on the same activity
 * object.
 */
package com.video.editor.magic.camera.effectnew.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;
import com.gyf.immersionbar.ImmersionBar;
import com.prirara.video.editor.effect.libads.BaseAdActivity;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.view.SplashContainerView;
import com.video.editor.magic.camera.effectnew.view.SplashView;

import app.common.text.util.PathJoiner;
import app.cutout.image.BitmapProcessor;
import app.cutout.ui.CutTipDialog;
import app.cutout.ui.DotBrushClickListener;
import app.cutout.ui.ManualMaskAddModeClickListener;
import app.cutout.ui.ManualMaskBackClickListener;
import app.cutout.ui.ManualMaskConfirmClickListener;
import app.cutout.ui.ManualMaskEraseModeClickListener;
import app.cutout.ui.ManualMaskMoveModeClickListener;
import app.cutout.ui.ManualMaskNoopClickListener;
import app.cutout.ui.ManualMaskPositionResetClickListener;
import app.cutout.ui.ManualMaskRedoClickListener;
import app.cutout.ui.ManualMaskTouchConsumer;
import app.cutout.ui.ManualMaskUndoClickListener;
import app.cutout.ui.MaskClearClickListener;
import app.cutout.ui.MaskLoadCallback;
import app.cutout.ui.MaskViewRefreshTask;
import app.cutout.ui.SoldBrushClickListener;
import app.cutout.ui.SplashStateListener;
import app.cutout.ui.StrokeWidthSeekListener;
import app.image.util.ImageUtils;
import app.image.loader.util.DensityUtils;

import java.io.File;

import lib.vision.segment.model.result.SegmentResult;

/**
 * The static bitmaps outlive any one instance: onCreate reads whatever is already in sSourceBitmap
 * and sMaskBitmap, and onDestroy recycles and nulls them only while ownsBitmaps is true.
 */
public class ManualAdjustMaskActivity extends BaseAdActivity {
    /**
     * The tip dialog opens in onCreate only when both sGuideEnabled and sShowGuide are true.
     */
    public static boolean sGuideEnabled;
    /**
     * Cleared at the end of onCreate; nothing shown here sets it to true.
     */
    public static boolean sProcessing;
    public static boolean sShowGuide;
    public static Bitmap sSourceBitmap;
    public static Bitmap sMaskBitmap;
    /**
     * Set by SplashView on every touch.
     */
    public static boolean maskTouched;
    /**
     * Half-size copy of the source, built once and reused by later segmentation passes until
     * onDestroy recycles it.
     */
    public Bitmap scaledBitmap = null;
    /**
     * When false, onDestroy leaves the splash view's source and mask and both static bitmaps
     * untouched, so another screen can keep using them.
     */
    public boolean ownsBitmaps = true;
    public SplashContainerView splashContainer;
    public TextView subText;

    public ImageView addIcon;
    public ImageView subIcon;

    public TextView addText;

    public TextView moveControlText;
    public ImageView moveControlIcon;
    public boolean moveMode = false;
    public LinearLayout topContainer;

    public FrameLayout bottomBar;
    public View maskView;
    public TextView maskTextView;
    /**
     * onCreate sets this to 0 and later to 4, so it ends at 4.
     */
    public int paintMode = 0;

    public boolean isMaskSaved;
    /**
     * The default is replaced in onCreate by the screen height minus 190dp.
     */
    public int splashHeight = 1680;

    public View okContainer;
    /**
     * Read from the "loca_image_uri" extra. It names the cached mask file and is the image loaded
     * when no source bitmap is present.
     */
    public String imageUri = null;
    //标记是否来自挖空AI
    public boolean fromCutEffect = false;

    /**
     * With a usable mask, hides the loading overlay and hands both images to the splash view.
     * Otherwise it shows the overlay, hides OK and looks for a mask file cached for imageUri on a
     * background thread; without one, the mask is segmented from a half-size copy of the source.
     */
    public final void refreshMaskView() {
        // A recycled mask counts as missing, just like null, and takes the loading branch.
        if (sMaskBitmap != null && !sMaskBitmap.isRecycled()) {
            maskView.setVisibility(View.GONE);
            findViewById(R.id.top_ok_container).setVisibility(View.VISIBLE);
            if (splashContainer != null) {
                splashContainer.setSplashImages(sSourceBitmap, sMaskBitmap, splashHeight);
            }
        } else {
            maskView.setVisibility(View.VISIBLE);
            okContainer.setVisibility(View.INVISIBLE);
            // Without a usable source there is nothing to segment, so the overlay stays visible
            // and no thread starts.
            if (sSourceBitmap == null || sSourceBitmap.isRecycled()) {
                return;
            }
            // File reads and segmentation block, so they run off the UI thread. Every view change
            // is posted back with runOnUiThread.
            new Thread(new Runnable() {
                public void run() {
                    String str = PathJoiner.join(ImageUtils.getCacheDirPath(ManualAdjustMaskActivity.this), ImageUtils.maskDataFileName(imageUri));
                    File file = new File(str);
                    if (file.exists()) {
                        try {
                            Bitmap decodeFile = BitmapFactory.decodeFile(str);
                            if (decodeFile != null && !decodeFile.isRecycled()) {
                                // The previous mask is recycled before the static field is
                                // repointed, so its memory is freed right away.
                                if (!(sMaskBitmap == null || sMaskBitmap.isRecycled())) {
                                    sMaskBitmap.recycle();
                                }
                                sMaskBitmap = decodeFile;
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        maskView.setVisibility(View.GONE);
                                        okContainer.setVisibility(View.VISIBLE);
                                        if (splashContainer != null) {
                                            splashContainer.setSplashImages(sSourceBitmap, sMaskBitmap, splashHeight);
                                        }
                                    }
                                });
                                // A decoded cached mask skips segmentation entirely. A missing
                                // file, a null decode or an exception falls through to the
                                // segmentation path below.
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // onDestroy recycles the source under the same lock, so the source is
                    // checked again and used only while the lock is held.
                    synchronized (ManualAdjustMaskActivity.this) {
                        if (sSourceBitmap == null || sSourceBitmap.isRecycled()) {
                            return;
                        }
                        // No saved mask: keep a half-size copy of the source image
                        if (scaledBitmap == null || scaledBitmap.isRecycled()) {
                            int halfWidth = sSourceBitmap.getWidth() / 2;
                            int halfHeight = sSourceBitmap.getHeight() / 2;
                            scaledBitmap = Bitmap.createBitmap(halfWidth, halfHeight, Bitmap.Config.ARGB_8888);
                            new Canvas(scaledBitmap).drawBitmap(sSourceBitmap, new Rect(0, 0, sSourceBitmap.getWidth(), sSourceBitmap.getHeight()), new Rect(0, 0, halfWidth, halfHeight), null);
                        }
                        Bitmap halfBitmap = scaledBitmap;
                        if (halfBitmap != null && !halfBitmap.isRecycled()) {
                            // The half-size copy is segmented and the result, scaled to the source
                            // size, becomes the mask; if segmentation fails the mask starts blank.
                            Bitmap mask;
                            try {
                                // Tasks.await blocks this worker thread until the segmentation
                                // task finishes. A failed task throws and lands in the catch
                                // below.
                                SegmentResult result = Tasks.await(SegmenterImpl.u(new d.h.f.b.c.c.a(new d.h.f.b.c.c.a.a_2())).H(d.h.f.b.a.a.a(halfBitmap, 0)));
                                // One int per mask pixel. The loop reads the result buffer as one
                                // float per pixel, in the same order the pixels array is filled.
                                int[] pixels = new int[result.width * result.height];
                                for (int i = 0; i < pixels.length; i++) {
                                    // Each float becomes the alpha of a magenta pixel. For
                                    // example, 0.8 gives (int) 204.0 = 204, and 0.5 gives 127
                                    // because the cast truncates 127.5.
                                    pixels[i] = Color.argb((int) (result.buffer.getFloat() * 255.0f), 255, 0, 255);
                                }
                                // The mask comes out at the half-size resolution and is stretched
                                // back to the full source size, so both images line up in the
                                // editor.
                                mask = ImageUtils.scaleAndRotate(Bitmap.createBitmap(pixels, result.width, result.height, Bitmap.Config.ARGB_8888), sSourceBitmap.getWidth(), sSourceBitmap.getHeight(), false, 0);
                            } catch (Exception e) {
                                // A new ARGB_8888 bitmap starts fully transparent, so the user
                                // begins from an empty mask.
                                mask = Bitmap.createBitmap(sSourceBitmap.getWidth(), sSourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            }
                            sMaskBitmap = mask;
                            // The view refresh is posted to the UI thread because this code still
                            // runs on the worker thread.
                            runOnUiThread(new MaskViewRefreshTask(ManualAdjustMaskActivity.this));
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Turns off move mode in the editor and shows all three tools (move, add, erase) as
     * unselected, with grey labels and deselected icons.
     */
    public void resetToolState() {
        moveMode = false;
        splashContainer.setMoveMode(false);
        moveControlText.setTextColor(0xff787686);
        addText.setTextColor(0xff787686);
        subText.setTextColor(0xff787686);
        moveControlIcon.setSelected(false);
        addIcon.setSelected(false);
        subIcon.setSelected(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_adjust);
        topContainer = findViewById(R.id.top_container);
        // Each visit to this screen clears the flag on CutSpiralActivity before any editing
        // happens.
        CutSpiralActivity.maskAdjusted = false;
        if (!(getIntent() == null)) {
            imageUri = getIntent().getStringExtra("loca_image_uri");
            // A missing or empty image uri also sends the screen down the cut-effect path.
            if(TextUtils.isEmpty(imageUri)){
                fromCutEffect = true;
            }
        }
        String stringExtra = getIntent().getStringExtra("From");
        if ("fromCutEffect".equals(stringExtra)) {
            fromCutEffect = true;
        }
        int intExtra = getIntent().getIntExtra("SelIndex", -1);
        // The editor fills the screen width and all of its height except 190dp. For example, a
        // 2400px screen at density 3 gives 2400 - 570 = 1830px.
        splashHeight = getResources().getDisplayMetrics().heightPixels - DensityUtils.dpToPx(this, 190.0F);
        splashContainer = findViewById(R.id.color_splash_view);
        splashContainer.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels;
        splashContainer.getLayoutParams().height = splashHeight;
        splashContainer.setPaintBrushStyle(4);
        // The listener registered here is the editor's control-enable listener. onDestroy removes
        // it again.
        splashContainer.setControlEnableListener(new SplashStateListener(this));
        bottomBar = findViewById(R.id.splash_bottom_bar);
        okContainer = findViewById(R.id.top_ok_container);
        moveControlText = findViewById(R.id.color_splash_moveControl_txtview);
        addText = findViewById(R.id.color_splash_add_txtview);
        subText = findViewById(R.id.color_splash_sub_txtview);
        moveControlIcon = findViewById(R.id.color_splash_moveControl);
        addIcon = findViewById(R.id.color_splash_add_imgview);
        subIcon = findViewById(R.id.color_splash_sub_imgview);
        // Add mode is the starting tool, both on the button and in the editor.
        findViewById(R.id.splash_add_linear).setSelected(true);
        if (splashContainer != null) {
            splashContainer.setAddMode(true);
        }
        findViewById(R.id.splash_add_linear).setOnClickListener(new ManualMaskAddModeClickListener(this));
        findViewById(R.id.splash_sub_Linear).setOnClickListener(new ManualMaskEraseModeClickListener(this));
        findViewById(R.id.splash_move_linear).setOnClickListener(new ManualMaskMoveModeClickListener(this));
        findViewById(R.id.top_ok_container).setOnClickListener(new ManualMaskConfirmClickListener(this));
        findViewById(R.id.top_back_container).setOnClickListener(new ManualMaskBackClickListener(this));
        findViewById(R.id.splash_redu_container).setOnClickListener(new ManualMaskRedoClickListener(this));
        findViewById(R.id.splash_undu_container).setOnClickListener(new ManualMaskUndoClickListener(this));
        findViewById(R.id.splash_pos_reset_container).setOnClickListener(new ManualMaskPositionResetClickListener(this));
        findViewById(R.id.splash_reset_container).setOnClickListener(new MaskClearClickListener(this));
        // Undo, redo, clear and position reset start disabled, for both the icons and their
        // containers.
        findViewById(R.id.splash_undo_view).setEnabled(false);
        findViewById(R.id.splash_redu_view).setEnabled(false);
        findViewById(R.id.splash_reset_view).setEnabled(false);
        findViewById(R.id.splash_pos_reset_view).setEnabled(false);
        findViewById(R.id.splash_undu_container).setEnabled(false);
        findViewById(R.id.splash_redu_container).setEnabled(false);
        findViewById(R.id.splash_reset_container).setEnabled(false);
        findViewById(R.id.splash_pos_reset_container).setEnabled(false);
        paintMode = 0;
        findViewById(R.id.splash_sold_paint_container).setOnClickListener(new SoldBrushClickListener(this));


        findViewById(R.id.splash_dot_paint_container).setOnClickListener(new DotBrushClickListener(this));

        // Clicking the dot-brush container runs its listener, so the starting brush is set up the
        // same way as a tap would set it.
        findViewById(R.id.splash_dot_paint_container).performClick();
        int dpToPx = DensityUtils.dpToPx(this, 80);
        SeekBar seekBar = findViewById(R.id.splash_brush_width_seekBar);
        // The brush width slider spans 0 to 80dp in pixels and starts at one sixth of that. For
        // example, at density 3 the max is 240 and the start is 40.
        seekBar.setMax(dpToPx);
        seekBar.setOnSeekBarChangeListener(new StrokeWidthSeekListener(this));
        seekBar.setProgress(dpToPx / 6);
        if (splashContainer != null) {
            splashContainer.hidePointer();
        }
        if (sShowGuide && sGuideEnabled) {
            new CutTipDialog(ManualAdjustMaskActivity.this).show();

        }
        paintMode = 4;
        maskView = findViewById(R.id.maksView);
        // A view with a click listener becomes clickable, so while the overlay is visible it takes
        // taps and touches before the editor below it gets them.
        maskView.setOnClickListener(new ManualMaskNoopClickListener(this));
        maskView.setOnTouchListener(new ManualMaskTouchConsumer(this));
        maskTextView = findViewById(R.id.maskTextView);
        {
            ImageView gifView = findViewById(R.id.gifView);
            Glide.with(this).load(R.drawable.gif_loading).into(gifView);
        }
        // The cut-effect path needs a source already in memory. A missing mask is replaced by a
        // blank one rather than segmented.
        if(fromCutEffect){
            if (sSourceBitmap != null && !sSourceBitmap.isRecycled()) {
                if (sMaskBitmap == null || sMaskBitmap.isRecycled()) {
                    sMaskBitmap = Bitmap.createBitmap(sSourceBitmap.getWidth(), sSourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                }
                runOnUiThread(new MaskViewRefreshTask(ManualAdjustMaskActivity.this));
            } else {
                Toast.makeText(this, "Please select an image!", Toast.LENGTH_LONG).show();
                // Without a source, the screen leaves through the same handler as the back button.
                findViewById(R.id.top_back_container).performClick();
            }
        }else{
            if (sSourceBitmap != null && !sSourceBitmap.isRecycled()) {
                if(splashContainer != null) {
                    // The editor is given the source even when the mask is still null.
                    // refreshMaskView then fills in the mask and hands both images over again.
                    splashContainer.setSplashImages(sSourceBitmap, sMaskBitmap, splashHeight);
                }
                if (sMaskBitmap == null || sMaskBitmap.isRecycled()) {
                    refreshMaskView();
                }
            } else {
                // With neither a source bitmap nor a uri there is nothing to edit, so the screen
                // closes.
                if (TextUtils.isEmpty(imageUri)) {
                    Toast.makeText(this, "Please select an image!", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    maskView.setVisibility(View.VISIBLE);
                    okContainer.setVisibility(View.INVISIBLE);
                    maskTextView.setText("Load image...");
                    // Decoding runs asynchronously while the overlay shows the loading text.
                    // MaskLoadCallback receives the result.
                    BitmapProcessor.loadAsync(this, Uri.parse(imageUri), 1440, new MaskLoadCallback(this));
                }
            }
        }
        final ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.titleBar(topContainer);
        statusBarConfig.statusBarColor(R.color.transparent);
        statusBarConfig.navigationBarColor(R.color.main_bg_2);
        statusBarConfig.init();
        sProcessing = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Releases the view layers and bitmaps. The splash view's source and mask and the static images
     * are recycled only when this screen owns them. The view's cache and preview bitmaps and
     * scaledBitmap are always released.
     */
    @Override
    public synchronized void onDestroy() {
        if (splashContainer != null) {
            // Release the splash views; the source bitmap only when this screen owns it
            boolean recycleSource = ownsBitmaps;
            // The pointer and preview image views are released whatever the value of ownsBitmaps.
            splashContainer.recycleImageView(splashContainer.pointerView);
            splashContainer.recycleImageView(splashContainer.previewView);
            SplashView splashView = splashContainer.splashView;
            if (splashView != null) {
                // Drawing is switched off and the view's paint, path and matrix references are
                // dropped, so a late draw does not use them.
                splashView.isCanDraw = false;
                splashView.strokePaint = null;
                splashView.circlePaint = null;
                splashView.currentPath = null;
                splashView.drawingPaint = null;
                splashView.drawMatrix = null;
                if (recycleSource) {
                    splashView.recycleBitmap(splashView.mSourceBitmap);
                }
                // The view's reference to the source is cleared even when the bitmap itself
                // belongs to someone else and is not recycled.
                splashView.mSourceBitmap = null;
                if (recycleSource) {
                    splashView.recycleBitmap(splashView.mSourceMask);
                }
                // The result bitmap is always recycled here, regardless of ownsBitmaps.
                Bitmap cacheBitmap = splashView.mResultBitmap;
                if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                    splashView.mResultBitmap.recycle();
                }
                splashView.mResultBitmap = null;
            }
            // Removing the listener stops the editor from calling back into this destroyed
            // activity.
            splashContainer.setControlEnableListener(null);
            Bitmap previewBitmap = splashContainer.brushBitmap;
            if (previewBitmap != null && !previewBitmap.isRecycled()) {
                previewBitmap.recycle();
            }
        }
        // After recycling, both static fields are set to null, so the next screen sees them as
        // missing rather than as recycled bitmaps.
        if (ownsBitmaps) {
            if (!(sSourceBitmap == null || sSourceBitmap.isRecycled())) {
                sSourceBitmap.recycle();
            }
            if (!(sMaskBitmap == null || sMaskBitmap.isRecycled())) {
                sMaskBitmap.recycle();
            }
            sSourceBitmap = null;
            sMaskBitmap = null;
        }
        // scaledBitmap is a copy made here, so it is released whether or not this screen owns the
        // static images.
        if (!(scaledBitmap == null || scaledBitmap.isRecycled())) {
            scaledBitmap.recycle();
        }
        scaledBitmap = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same handler as the top back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            findViewById(R.id.top_back_container).performClick();
            // Returning true consumes the key, so the default back handling does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getResumePlacement() {
        // Both placement methods return the same name for this screen.
        return "AdjustMask";
    }

    @Override
    public String getBackPlacement() {
        return "AdjustMask";
    }
}
