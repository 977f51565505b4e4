/*
 * Loads an image from a URI taken from the intent, covers the screen with a touch-blocking load
 * layer, and passes the URI and a memory-based size limit to a crop task whose callback is bound
 * to this activity. Segmentation outcomes come back through onSegmentResult or onSegmentError,
 * which hand all UI work back with runOnUiThread. A usable mask becomes maskBitmap and is edited
 * on BpSplashContainerView in add, subtract or move mode, with brush, undo and redo controls. When
 * recognition fails, showRecognitionFailure gives the user a blank mask the size of sourceBitmap
 * so they can draw it by hand. sourceBitmap, maskBitmap, backupBitmap and requestTask are shared
 * between these paths and are freed or cancelled in onDestroy.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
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
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;

import com.prirara.video.editor.effect.libads.BaseAdActivity;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res.BpCutEffectRes;
import com.video.editor.magic.camera.pic.bestcutout.utils.BpTouchGoneImageView;

import com.gyf.immersionbar.ImmersionBar;
import app.image.util.ImageUtils;
import app.ui.dialog.ConfirmDialog;
import app.cutout.effect.CutoutEffectManager;
import app.cutout.mask.MaskUpdateTaskA;
import app.cutout.mask.MaskSplashListener;
import app.cutout.mask.MaskUpdateTaskC;
import app.cutout.mask.MaskUpdateTaskD;
import app.cutout.mask.MaskUpdateTaskE;
import app.cutout.mask.MaskDoneClickListener;
import app.cutout.mask.MaskRedoClickListener;
import app.cutout.mask.MaskSoldBrushClickListener;
import app.cutout.mask.MaskBrushSeekBarListener;
import app.cutout.mask.MaskTouchGoneListener;
import app.cutout.mask.MaskEnableRunnable;
import app.cutout.mask.MaskAutoProcessCallback;
import app.cutout.mask.MaskAlphaUpdateListener;
import app.cutout.mask.MaskFadeOutAdapter;
import lib.cutout.editor.app.base.feature.main.manual.callbacks.MaskReadyRunnable;
import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;
import app.common.task.BackgroundTaskRunner;
import cutout.core.history.PathHistory;
import lib.vision.segment.model.result.SegmentResult;
import app.image.loader.util.DensityUtils;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * getBackPlacement and getResumePlacement at the end of the class both report "cut_out" to
 * BaseAdActivity.
 */
public class BpManualAdjustMaskActivity extends BaseAdActivity {

    /**
     * Every mask is sized from this bitmap: the segmentation mask is scaled to its width and
     * height, and the blank fallback mask is created at the same size.
     */
    public Bitmap sourceBitmap = null;
    /**
     * Replaced in onSegmentResult, which recycles the previous bitmap first, or created blank in
     * showRecognitionFailure; composeResultImage tints it over sourceBitmap.
     */
    public Bitmap maskBitmap = null; //mask bitmap
    /**
     * Set true only when a segmentation mask with at least one opaque pixel is stored; set false
     * for the blank fallback mask and in onDestroy.
     */
    public boolean hasMask = false;
    /**
     * Recycled in onDestroy in every case, and in onSegmentError unless it is the same object as
     * sourceBitmap.
     */
    public Bitmap backupBitmap = null;
    /**
     * Passed to splashView.release and also decides whether onDestroy recycles sourceBitmap and
     * maskBitmap.
     */
    public boolean keepBitmaps = true;
    public boolean moveMode = false;
    /**
     * 4 selects the dot brush; onCreate sets 0 before clicking the dot brush so that the click is
     * not skipped by its "already 4" check.
     */
    public int brushStyle = 0;

    public SeekBar brushWidthSeekBar;

    public String type;
    public View selectedView = null;

    public View maskView;
    public TextView maskTextView;
    public ImageView gifView;
    public View okButton;
    public BpSplashContainerView splashView;

    /**
     * A non-null value marks a segmentation request whose result is still expected; the result,
     * error and destroy paths each clear it.
     */
    public BackgroundTaskRunner requestTask;

    public View moveLinear;
    public View fullLinear;
    public View addLinear;
    public View subLinear;
    public View showLine;
    public View resetLayout;
    public LinearLayout lookLayout;
    public ImageView srcImage;
    public ImageView maskImage;

    public View undoButton;

    public View redoButton;
    public View manualPanel;
    public ImageView outputImageView;
    public ImageView outputSrcImageView;
    public View outputContainer;
    public Bitmap resultBitmap;

    public View loadHintView;
    public ImageView loadHintImage;

    public BpTouchGoneImageView promptImageView;
    /**
     * Replaced in onCreate by the display width and also used as the splash view's height, which
     * makes the editing area square.
     */
    public int screenWidth = 1680;

    /**
     * Read from the "for_adjust_mask" extra. When true it hides the output preview, allows
     * PathHistory as a URI source, restores the saved paths after a failure and changes the
     * analytics labels.
     */
    public boolean forAdjustMask = false;
    public BpCutEffectRes cutEffectRes;
    public Uri imageUri;
    public boolean fromCamera = false;
    public int imageMaxSize;
    public int paintMode = 3;

    public BpTouchGoneImageView gestureHintView;

    /**
     * The empty click listener still makes the layer clickable, and the touch listener returns
     * true, so while the load layer is visible no touch reaches the editor beneath it.
     */
    public final void bindMaskViews() {
        View maskLayer = findViewById(R.id.maksView);
        //mask空白实现
        maskLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // consume touches so they don't reach the views below
        maskLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        maskTextView = findViewById(R.id.maskTextView);
        gifView = findViewById(R.id.gifView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bp_activity_manual_adjust);

        // With no intent, the layout is shown but no views are bound and no listeners are set.
        if (getIntent() == null) {
            return;
        }
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        CutoutEffectManager.getInstance().requestGroups(this, this.type);
        forAdjustMask = intent.getBooleanExtra("for_adjust_mask", false);

        outputImageView = (ImageView) findViewById(R.id.outputImgView); // result Image
        outputSrcImageView = (ImageView) findViewById(R.id.outputSrcImgView);
        outputContainer = findViewById(R.id.outputImgViewContainer);
        if (forAdjustMask) {
            outputContainer.setVisibility(View.GONE);
        } else {
            outputContainer.setVisibility(View.VISIBLE);
        }
        fromCamera = intent.getBooleanExtra("cameraUri", false);
        imageUri = intent.getData();
        // Sources are tried in this order: intent data, the "uri" extra, PathHistory (only
        // when re-adjusting), then the "image_uri_old" string. With none, the activity finishes.
        if (imageUri == null) {
            imageUri = intent.getParcelableExtra("uri");
        }
        if (imageUri == null && forAdjustMask) {
            imageUri = PathHistory.getInstance().imageUri;
        }
        if (imageUri == null) {
            String oldUri = intent.getStringExtra("image_uri_old");
            if (oldUri != null) {
                imageUri = Uri.parse(oldUri);
            }
        }
        if (imageUri == null) {
            Toast.makeText(this, "data wrong", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Read before any sizing below; until this line the field holds its 1680 default.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        bindMaskViews();

        if (maskView == null) {
            maskView = findViewById(R.id.maksView);
        }
        if (okButton == null) {
            this.okButton = findViewById(R.id.color_splash_ok);
        }
        // The load layer stays up and OK stays hidden until showRecognitionFailure, or whatever
        // the callbacks run, reverses these settings.
        maskView.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.INVISIBLE);
        maskTextView.setText("Load image...");
        // The memory class is given in megabytes. For 256 the formula gives sqrt(256 × 0.05 / 4 ×
        // 1e6) ≈ 1789, which is capped to 1400; for 64 it gives sqrt(800000) ≈ 894; at 48 or below
        // the limit is a fixed 800.
        int memoryClass = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        if (memoryClass <= 48) {
            imageMaxSize = 800;
        } else {
            imageMaxSize = (int) Math.min(Math.sqrt(((memoryClass * 0.05f) / 4.0f) * 1000000.0f), 1400.0d);
        }
        // The callback receives this activity, so segmentation results are delivered back to its
        // onSegmentResult and onSegmentError.
        ImageUtils.startCropTask(this, imageUri, imageMaxSize, new MaskAutoProcessCallback(this));
        //ai抠图原始图
        //lookLayout 最底层的view。操作图片然后显示真实效果
        lookLayout = (LinearLayout) findViewById(R.id.lookLayout);
        srcImage = (ImageView) findViewById(R.id.srcImage);
        maskImage = (ImageView) findViewById(R.id.maskImage);
        //在立其中设置ai抠图的功能页面的操作栏 manual_p
        manualPanel = (View) findViewById(R.id.manual_p);
        this.splashView = (BpSplashContainerView) findViewById(R.id.color_splash_view);

        redoButton = findViewById(R.id.s_redo);

        undoButton = (View) findViewById(R.id.cut_btn_undo);

        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashView != null) {
                    splashView.undo();
                }
            }
        });
        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashView != null) {
                    splashView.redo();
                }
            }
        });

        // Width and height are both set to the display width, giving a square canvas of the same
        // size that is later passed to setSourceImage.
        splashView.setMoveMode(false);
        splashView.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels;
        splashView.getLayoutParams().height = screenWidth;
        //設置ai抠圖画笔的类型
        splashView.setPaintBrushStyle(4);

        splashView.setControlEnableListener(new MaskSplashListener(this));
        // A view holds only one click listener, so this toast listener is replaced when
        // MaskDoneClickListener is set on the same view further down.
        okButton = findViewById(R.id.color_splash_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(BpManualAdjustMaskActivity.this, "onclick", Toast.LENGTH_LONG).show();

            }
        });


        moveLinear = findViewById(R.id.splash_move_linear); //去除图移动
        fullLinear = findViewById(R.id.splash_full_linear);
        addLinear = findViewById(R.id.splash_add_linear);
        subLinear = findViewById(R.id.splash_sub_Linear);
        resetLayout = findViewById(R.id.splash_reset_Linear);
        showLine = findViewById(R.id.show_line);

        // No mode button is selected yet, so this call runs in full and opens the bottom panel;
        // the pointer it shows is hidden again near the end of onCreate.
        selectAddMode();


        // While the finger is down the result preview is shown. Returning true on ACTION_DOWN is
        // what lets this view receive the matching ACTION_UP, which turns the preview off.
        showLine.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (splashView != null) {
                            splashView.setShowResultMode(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (splashView != null) {
                            splashView.setShowResultMode(false);
                        }
                        // On release the editor goes back to whatever add or subtract mode is
                        // recorded in the static BpSplashView.addMode.
                        if (BpSplashView.addMode) {
                            if (splashView != null) {
                                splashView.setAddMode(true);
                            }
                        } else {
                            if (splashView != null) {
                                splashView.setAddMode(false);
                            }
                        }
                        break;
                }
                return true;
            }
        });
        addLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAddMode();
            }
        });
        subLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSubMode();
            }
        });
        moveLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMoveMode();
            }
        });
        fullLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashView != null) {
                    splashView.resetTransform();
                }
            }
        });
        resetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashView != null) {
                    splashView.reset();
                }
            }
        });
        // Fit-to-screen and reset start disabled; the code shown here never enables them.
        resetLayout.setEnabled(false);
        fullLinear.setEnabled(false);

        // This replaces the toast listener set on the same OK view earlier.
        findViewById(R.id.color_splash_ok).setOnClickListener(new MaskDoneClickListener(this));

        // This listener is replaced further down, where the back view is given confirmQuit
        // instead.
        findViewById(R.id.color_splash_back).setOnClickListener(new MaskRedoClickListener(this));

        // Reset to 0 so that the dot-brush click below passes its brushStyle != 4 check and
        // actually applies style 4 and its selection state.
        brushStyle = 0;
        findViewById(R.id.splash_sold_paint_view).setOnClickListener(new MaskSoldBrushClickListener(this));
        findViewById(R.id.splash_dot_paint_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashView != null && brushStyle != 4) {
                    brushStyle = 4;
                    splashView.setPaintBrushStyle(4);
                    clearPaintSelection();
                    findViewById(R.id.splash_dot_paint_view).setSelected(true);
                }
            }
        });
        findViewById(R.id.splash_dot_paint_view).performClick();
        brushWidthSeekBar = (SeekBar) findViewById(R.id.splash_brush_width_seekBar);
        brushWidthSeekBar.setOnSeekBarChangeListener(new MaskBrushSeekBarListener(this));
        // Moving the bar from its initial 0 to 66 notifies MaskBrushSeekBarListener, so the
        // starting brush width is applied through the same path as a user change.
        brushWidthSeekBar.setProgress(66);
        if (splashView != null) {
            splashView.hidePointer();
        }
        brushStyle = 4;

        // The mask layer is bound a second time; it repeats the same findViewById calls and
        // listener setup.
        bindMaskViews();

        loadHintView = findViewById(R.id.load_p_hint);
        // Kept hidden; the empty click listener makes the hint swallow taps whenever it is shown.
        loadHintView.setVisibility(View.GONE);
        loadHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        loadHintImage = (ImageView) findViewById(R.id.load_p_hint_image);

        // This is the listener that remains on the back view, so both the button and the hardware
        // back key end in confirmQuit.
        findViewById(R.id.color_splash_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmQuit();
            }
        });

        findViewById(R.id.q_back_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuitClick(v);
            }
        });

        if (forAdjustMask) {
            ImageUtils.logEvent(this, "Adjust", "Adjust", "again_adjust_show");
        } else {
            ImageUtils.logEvent(this, "Adjust", "Adjust", "normal_show");
        }

        // The load layer is also registered as the status bar view, so it extends under the
        // transparent status bar.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarView(maskView);
        statusBar.statusBarColor(R.color.transparent);
        statusBar.init();
    }

    /**
     * A back press first dismisses any visible gesture or prompt hint and stops there; the quit
     * dialog appears only when neither hint is showing. gestureHintView is dropped after it is
     * hidden, but promptImageView is kept for reuse.
     */
    public final void confirmQuit() {
        boolean hasTips = false;
        if (gestureHintView != null && gestureHintView.getVisibility() == View.VISIBLE) {
            gestureHintView.setVisibility(View.GONE);
            gestureHintView = null;
            hasTips = true;
        }
        if (promptImageView != null && promptImageView.getVisibility() == View.VISIBLE) {
            promptImageView.setVisibility(View.GONE);
            hasTips = true;
        }
        if (hasTips) {
            return;
        }
        ConfirmDialog.Options options = new ConfirmDialog.Options(null);
        options.contentText = "Are you sure you want to quit?";
        options.rightText = "Yes";
        options.setRightClickListener(v -> {
            if (forAdjustMask) {
                ImageUtils.logEvent(BpManualAdjustMaskActivity.this, "Adjust", "Adjust", "again_adjust_back");
            } else {
                ImageUtils.logEvent(BpManualAdjustMaskActivity.this, "Adjust", "Adjust", "normal_back");
            }
            finish();
        });
        options.leftText = "No";
        new ConfirmDialog(this, options).show();
    }

    public final void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * The splash view is released before the bitmaps it may hold are recycled. Cancelling and
     * clearing requestTask means a late onSegmentResult or onSegmentError takes the
     * MaskUpdateTaskD branch.
     */
    @Override
    public synchronized void onDestroy() {
        if (splashView != null) {
            splashView.release(keepBitmaps);
        }
        if (keepBitmaps) {
            recycleBitmap(sourceBitmap);
            recycleBitmap(maskBitmap);
            sourceBitmap = null;
            maskBitmap = null;
            hasMask = false;
        }
        if (backupBitmap != null && !backupBitmap.isRecycled()) {
            backupBitmap.recycle();
        }
        backupBitmap = null;
        if (this.requestTask != null) {
            BackgroundTaskRunner.cancel(requestTask);
            this.requestTask = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // The back key fires the back view's current click listener, which is confirmQuit, and
        // consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            findViewById(R.id.color_splash_back).performClick();
            return true;
        }

        return super.onKeyDown(keyCode, event);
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
     * Each time the layer is shown it is rebound to the current sourceBitmap and maskBitmap, so it
     * reflects any mask replaced since the last view.
     */
    public void toLook(View view) {


        if (lookLayout.getVisibility() == View.VISIBLE) {
            lookLayout.setVisibility(View.GONE);
        } else {
            srcImage.setImageBitmap(sourceBitmap);
            maskImage.setImageBitmap(maskBitmap);
            lookLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onQuitClick(View view) {

    }

    /**
     * Returns early when add is already selected, so repeated taps do not reset the modes or
     * replay the panel animation.
     */
    public final void selectAddMode() {
        if (addLinear.isSelected()) {
            return;
        }
        // resetModes clears move mode, hides the pointer and deselects all three mode buttons
        // before add mode is applied.
        resetModes();
        clearMaskState();
        if (splashView != null) {
            splashView.setAddMode(true);
            splashView.showPointer();
        }
        addLinear.setSelected(true); //设置add为真
        clearSelectionState();
        selectedView = addLinear;
        toggleBottomPanel(true);
    }

    public final void selectSubMode() {
        if (subLinear.isSelected()) {
            return;
        }
        resetModes();
        clearMaskState();
        if (splashView != null) {
            splashView.setAddMode(false);
            splashView.showPointer();
        }
        subLinear.setSelected(true);
        clearSelectionState();
        selectedView = subLinear;
        toggleBottomPanel(true);
    }

    /**
     * moveMode is set only when the splash view exists. The bottom panel is hidden in this mode
     * and shown again by add or subtract.
     */
    public final void selectMoveMode() {
        if (moveLinear.isSelected()) {
            return;
        }
        resetModes();
        clearMaskState();
        if (splashView != null) {
            moveMode = true;
            splashView.setMoveMode(true);
        }
        moveLinear.setSelected(true);
        clearSelectionState();
        selectedView = moveLinear;
        toggleBottomPanel(false);
    }

    public final void clearSelectionState() {

    }

    public final void clearMaskState() {
    }

    /**
     * splashView is used here without a null check, so it must be bound before any mode is
     * selected.
     */
    public void resetModes() {
        moveMode = false;
        splashView.setMoveMode(false);
        splashView.hidePointer();


        moveLinear.setSelected(false);
        addLinear.setSelected(false);
        subLinear.setSelected(false);
    }

    public void clearPaintSelection() {
        findViewById(R.id.splash_dot_paint_view).setSelected(false); //画点笔
        findViewById(R.id.splash_sold_paint_view).setSelected(false); //填充笔
    }

    /**
     * The animator runs from 0 to 1 in 500 ms, repeated 3 times in reverse, which gives four
     * passes (up, down, up, down) over 2000 ms, ending at 0.
     */
    public final void startFlashAnimation() {
        outputImageView.setVisibility(View.VISIBLE);
        outputImageView.setAlpha(0.0f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(500L);
        valueAnimator.setRepeatCount(3);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.addUpdateListener(new MaskAlphaUpdateListener(this));
        valueAnimator.addListener(new MaskFadeOutAdapter(this));
        valueAnimator.start();
    }

    /**
     * Each output channel of the color matrix depends only on the mask's alpha. A mask pixel with
     * alpha 255 becomes red about 244, green 0, blue about 176 and alpha about 127; a pixel with
     * alpha 0 stays fully transparent, so the source shows through unchanged.
     */
    public final void composeResultImage() {
        Bitmap maskBitmap = this.maskBitmap;
        if (maskBitmap == null || maskBitmap.isRecycled() || sourceBitmap == null || sourceBitmap.isRecycled()) {
            resultBitmap = null;
        } else {
            resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(resultBitmap);
            Paint paint = new Paint();
            float[] floaMatrix = {
                    0f, 0f, 0f, 0.957f, 0f,
                    0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0.69f, 0f,
                    0f, 0f, 0f, 0.5f, 0f
            };
            ColorMatrix blue = new ColorMatrix(floaMatrix);
            paint.setColorFilter(new ColorMatrixColorFilter(blue));
            paint.setAntiAlias(true);
            canvas.drawBitmap(sourceBitmap, 0, 0, null);
            canvas.drawBitmap(maskBitmap, 0, 0, paint);
        }
        // When no result can be built, the image is cleared and the container hidden, and the
        // flash animation is not started.
        if (resultBitmap == null || resultBitmap.isRecycled()) {
            outputImageView.setImageBitmap(null);
            outputContainer.setVisibility(View.INVISIBLE);
            resultBitmap = null;
        } else {
            outputImageView.setImageBitmap(resultBitmap);
            outputContainer.setVisibility(View.VISIBLE);
            startFlashAnimation();
        }
    }

    /**
     * The panel animates only when its visibility actually changes: it slides 50 dp and fades over
     * 200 ms. Showing a panel that is already visible skips the animation, and the final
     * visibility is set in every case.
     */
    public final void toggleBottomPanel(boolean showBottomLayer) {
        if (manualPanel == null) {
            return;
        }
        int displacement = DensityUtils.dpToPx(this, 50f);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = null;
        AlphaAnimation alphaAnimation = null;
        if (showBottomLayer && manualPanel.getVisibility() != View.VISIBLE) {
            translateAnimation = new TranslateAnimation(0, 0, displacement, 0);
            alphaAnimation = new AlphaAnimation(0, 1);
        } else if (!showBottomLayer && manualPanel.getVisibility() == View.VISIBLE) {
            translateAnimation = new TranslateAnimation(0, 0, 0, displacement);
            alphaAnimation = new AlphaAnimation(1, 0);
        }
        if (alphaAnimation != null) {
            // translateAnimation is always created together with alphaAnimation, so it is never
            // null here.
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(200);
            manualPanel.startAnimation(animationSet);
        }
        manualPanel.setVisibility(showBottomLayer ? View.VISIBLE : View.GONE);
    }

    /**
     * An opaque bounding box with zero width or height means the bitmap has no opaque pixel, so
     * such a bitmap counts as empty.
     */
    public final boolean hasContent(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        Rect rect = ImageUtils.findOpaqueBounds(bitmap);
        if (rect.right - rect.left <= 0 || rect.bottom - rect.top <= 0) {
            return false;
        }
        return true;
    }

    public void onSegmentResult(SegmentResult result) {
        try {
            // A null requestTask means no request is pending, or onDestroy already cleared it. The
            // result then takes the failure branch through MaskUpdateTaskD.
            if (this.requestTask != null) {
                // A request flagged as cancelled is dropped and reported through MaskUpdateTaskC
                // without reading the buffer.
                if (this.requestTask.cancelled) {
                    this.requestTask = null;
                    this.runOnUiThread(new MaskUpdateTaskC(this));
                    return;
                }
                // The task is cleared before any decoding, so a second delivery for the same
                // request finds requestTask null.
                BackgroundTaskRunner.cancel(requestTask);
                this.requestTask = null;
                // An analytics failure is swallowed so that it cannot abort mask handling.
                try {
                    ImageUtils.logEvent(BpManualAdjustMaskActivity.this, "recognize_thing", "recognize_thing", "recognize_suc");
                } catch (Exception e) {

                }
                Bitmap lastMaskBitmap = null;

                // Reads width × height floats from the buffer, one alpha value per pixel.
                int[] pixels = decodeArgbPixels(result.buffer, result.width * result.height);
                boolean allZero = true;
                HashSet set = new HashSet<Integer>();
                for (int pixel : pixels) {
                    set.add(pixel);
                }
                // The mask counts as empty only when every pixel has the same value and that
                // value's alpha is 0. For example, a buffer of all 0.0 floats gives one distinct
                // color with alpha 0 and goes to showRecognitionFailure, while a uniformly opaque
                // mask passes this check.
                if (set.size() == 1 && Color.alpha((int) set.iterator().next()) == 0) {
                    allZero = true;
                } else {
                    allZero = false;
                }

                if (allZero) {
                    this.runOnUiThread(this::showRecognitionFailure);
                    return;
                }
                // The decoded mask is resized to sourceBitmap's dimensions, so it lines up pixel
                // for pixel with the image in the editor.
                Bitmap newMaskBitmap = ImageUtils.scaleAndRotate(Bitmap.createBitmap(pixels, result.width, result.height, Bitmap.Config.ARGB_8888), sourceBitmap.getWidth(), sourceBitmap.getHeight(), false, 0);
                if (newMaskBitmap != null && !newMaskBitmap.isRecycled()) {
                    boolean hasContent = hasContent(newMaskBitmap);
                    // A mask with content takes ownership: the old maskBitmap is recycled and the
                    // new one is stored. A mask without content is recycled here.
                    if (hasContent) {
                        if (maskBitmap != null && !maskBitmap.isRecycled()) {
                            maskBitmap.recycle();
                            maskBitmap = null;
                        }
                        maskBitmap = newMaskBitmap; //抠図mask获取到正确的图片
                        hasMask = true;
                        lastMaskBitmap = newMaskBitmap;
                    } else if (!newMaskBitmap.isRecycled()) {
                        newMaskBitmap.recycle();
                    } else {
                        lastMaskBitmap = newMaskBitmap;
                    }
                    // Recycles the new bitmap only if it was not kept as the mask and is not yet
                    // recycled.
                    if (!newMaskBitmap.isRecycled() && newMaskBitmap != lastMaskBitmap) {
                        newMaskBitmap.recycle();
                    }
                    // MaskReadyRunnable handles a usable mask; every other case in this branch,
                    // including a null result from scaling, falls through to MaskUpdateTaskA.
                    if (hasContent) {
                        runOnUiThread(new MaskReadyRunnable(this));
                        return;
                    }
                }
                runOnUiThread(new MaskUpdateTaskA(this));
                return;

            }
            this.runOnUiThread(new MaskUpdateTaskD(this));
        } catch (Throwable th) {
            this.runOnUiThread(this::showRecognitionFailure);
        }

    }

    /**
     * This may run after the activity has begun finishing, so it returns before touching any views
     * in that case.
     */
    public final void showRecognitionFailure() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadHintView != null) {
            loadHintView.setVisibility(View.GONE);
        }
        if (loadHintImage != null) {
            loadHintImage.setImageDrawable(null);
        }
        outputContainer.setVisibility(View.GONE);
        if (promptImageView == null) {
            promptImageView = (BpTouchGoneImageView) findViewById(R.id.prompt_imageview);
        }
        // Padding is left = (W − 146 dp) / 2 and top = W − 183 dp. At W = 1080 px and density 3
        // this gives a left padding of 321 and a top padding of 531.
        int leftMargin = getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(this, 183.0f);
        int upperMargin_toCutoutLayout = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(this, 146.0f)) / 2;
        promptImageView.setPadding(upperMargin_toCutoutLayout, leftMargin, 0, 0);
        promptImageView.setITouchGone(new MaskTouchGoneListener(BpManualAdjustMaskActivity.this));
        promptImageView.setImageResource(R.drawable.splash_prompt_icon);
        promptImageView.setVisibility(View.VISIBLE);
        // The prompt moves from x +100 to −100 and y 0 to 100 over 1 s, reversing with 5 repeats.
        // Six passes end on a reverse pass, so the prompt finishes at its starting offset.
        Animation translateAnimation = new TranslateAnimation(100.0f, -100.0f, 0.0f, 100.0f);
        translateAnimation.setDuration(1000L);
        translateAnimation.setRepeatCount(5);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setFillAfter(true);
        promptImageView.startAnimation(translateAnimation);
        // ai抠图失败
        ConfirmDialog.Options options = new ConfirmDialog.Options(null);
        options.contentText = "Ai cutout recognition failure!\nPlease draw the body area you wa";
        options.rightText = "Ok";
        new ConfirmDialog(BpManualAdjustMaskActivity.this, options).show();
        // When re-adjusting, the saved undo and redo history is restored; otherwise the editor
        // goes straight to add mode.
        if (forAdjustMask) {
            restoreSelectedState();
        } else {
            selectAddMode();
        }
        // Without a live source image the method stops here, so the load layer stays visible and
        // OK stays hidden.
        if (this.sourceBitmap == null || this.sourceBitmap.isRecycled()) {
            return;
        }
        // A transparent ARGB_8888 mask the size of the source is created so that the user can draw
        // the subject by hand; hasMask stays false because no mask came from recognition.
        if (this.maskBitmap == null || this.maskBitmap.isRecycled()) {
            this.maskBitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            this.hasMask = false;
        }
        this.maskView.setVisibility(View.GONE);
        this.okButton.setVisibility(View.VISIBLE);

        if (this.splashView != null) {
            splashView.setSourceImage(sourceBitmap, maskBitmap, screenWidth);
            splashView.setAddMode(true);
        }
    }

    /**
     * Static entry points that let Runnables and listeners built with this activity run its
     * private flows.
     */
    public static void triggerAddMode(BpManualAdjustMaskActivity activity) {
        activity.selectAddMode();
    }

    public static void triggerRecognizeFailure(BpManualAdjustMaskActivity activity) {
        activity.showRecognitionFailure();
    }

    /**
     * Shows the gesture hint only once per install. The flag in the "SplashCfg" preferences is
     * committed synchronously before the hint appears, and the hint stays disabled until
     * MaskEnableRunnable runs on the main handler 1 s later.
     */
    public static void showGestureHint(BpManualAdjustMaskActivity ai) {
        SharedPreferences preferences = ai.getSharedPreferences("SplashCfg", MODE_PRIVATE);
        if (preferences.getInt("ShowPrompt_Gesture_1", 0) == 0) {
            SharedPreferences.Editor editor = ai.getSharedPreferences("SplashCfg", MODE_PRIVATE).edit();
            editor.putInt("ShowPrompt_Gesture_1", 1);
            editor.commit();
            if (ai.gestureHintView == null) {
                ai.gestureHintView = (BpTouchGoneImageView) ai.findViewById(R.id.gesture_hint);
            }
            ai.gestureHintView.setEnabled(false);
            ai.gestureHintView.setImageResource(R.drawable.icon_gesture_hint);
            ai.gestureHintView.setVisibility(View.VISIBLE);
            MaskEnableRunnable enableRunnable = new MaskEnableRunnable(ai);
            AsyncExecutors.MainThreadHandlerHolder.getInstance().handler.postDelayed(enableRunnable, 1000L);
        }
    }

    /**
     * The history counts as absent only when all three PathHistory lists are null. Undo and redo
     * are highlighted when their lists are non-empty, then add mode is posted at 100 ms and the
     * history is loaded at 200 ms, so the mode is set before the paths are replayed.
     */
    public final void restoreSelectedState() {
        boolean hasMaskInfo = true;
        boolean has = (PathHistory.getInstance().paths == null && PathHistory.getInstance().undonePaths == null && PathHistory.getInstance().recentPaths == null);
        if (has) {
            hasMaskInfo = false;
        }
        if (hasMaskInfo) {
            if (PathHistory.getInstance().undonePaths.size() > 0 && redoButton != null) {
                redoButton.setSelected(true);
            }
            if (PathHistory.getInstance().paths.size() > 0 && undoButton != null) {
                undoButton.setSelected(true);
            }
            if (splashView != null) {
                splashView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        triggerAddMode(BpManualAdjustMaskActivity.this);
                    }
                }, 100L);

                splashView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        splashView.loadHistory();
                    }
                }, 200L);
            }
        }
    }

    /**
     * Reads count floats in order from the buffer's current position. Each float times 255,
     * truncated to an int, becomes the alpha over a fixed color with red and blue at 255 and green
     * at 0; for example 0.5 gives alpha 127.
     */
    @ColorInt
    public final int[] decodeArgbPixels(ByteBuffer buffer, int count) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            colors[i] = Color.argb((int) (buffer.getFloat() * 255.0f), 255, 0, 255);
        }
        return colors;
    }

    /**
     * This mirrors the checks in onSegmentResult: a cancelled request goes to MaskUpdateTaskC, a
     * null task to MaskUpdateTaskD, and otherwise the error message is logged when present,
     * backupBitmap is dropped and MaskUpdateTaskE runs.
     */
    public void onSegmentError(Exception exc) {
        if (this.requestTask != null) {
            if (this.requestTask.cancelled) {
                this.requestTask = null;
                this.runOnUiThread(new MaskUpdateTaskC(this));
                return;
            }
            BackgroundTaskRunner.cancel(this.requestTask);
            this.requestTask = null;
            if (exc != null) {
                String errorMessage = exc.getMessage();
                if (!TextUtils.isEmpty(errorMessage)) {
                    ImageUtils.logEvent(BpManualAdjustMaskActivity.this, "cutpaste_error", "cutpaste_error", errorMessage);
                }
            }
            Log.e("hhh", "response failer");
            // The identity check keeps a shared sourceBitmap from being recycled while the editor
            // still uses it.
            if (backupBitmap != null && !backupBitmap.isRecycled() && backupBitmap != sourceBitmap) {
                backupBitmap.recycle();
            }
            backupBitmap = null;
            this.runOnUiThread(new MaskUpdateTaskE(this));
            return;
        }
        this.runOnUiThread(new MaskUpdateTaskD(this));

    }

    @Override
    public String getBackPlacement() {
        return "cut_out";
    }

    @Override
    public String getResumePlacement() {
        return "cut_out";
    }

}
