/*
 * Base screen of the square editor. onCreate reads the picture uri from the intent data, wires the
 * bottom toolbar and the top back and done buttons to listener classes, and starts a crop task
 * whose BitmapResultCallback receives the picture. Each tool opens as a sheet inside
 * bottomContainer, and every open method first calls hideSubTools, which empties the container,
 * nulls all sheet references and resets the margin, so one sheet shows at a time. The editor,
 * sticker, frame and shape sheets close on a second open call. onShareClick renders the square
 * into a bitmap and passes it to onResultBitmap.
 */
package com.video.editor.magic.camera.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.melralin.libsquare.uiview.MCSquareUiEditorToolBarView;
import com.melralin.libsquare.uiview.MCISInstaTextView;
import com.melralin.libsquare.uiview.MCSquareUiFrameToolBarView;
import com.melralin.libsquare.uiview.MCSquareUiMainToolBarView;
import com.miribex.libuiinstalens.xlbsticker.stickerbar.MCStickerGridViewAdapter;
import com.miribex.libuiinstalens.xlbsticker.stickerbar.MCXlbStickerBarView;
import org.nordavia.lib.resource.DMWBRes;
import com.melralin.libsquare.uiview.MCSquareUiShapeBarView;
import com.melralin.libsquare.view.CSSquareUiBlurAdjustView;
import com.melralin.libsquare.view.MCSquareView;
import com.photo.editor.magic.pic.effect.R;
import com.prirara.video.editor.effect.libads.BaseAdActivity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import app.filter.BitmapDrawCallback;
import app.image.util.ImageUtils;
import app.resource.SquareImageRes;
import app.square.callbacks.BitmapResultCallback;
import app.square.callbacks.SquareActionClickListener;
import app.square.callbacks.SquareMainClickListener;
import app.square.callbacks.ToolBarItemClickListener;

/**
 * Base of the square editor: opens the picture of the intent's data in the square over a blurred
 * copy of itself, routes the bottom toolbar to the tools, and renders the square on save.
 */
public class MCSquareMainActivity extends BaseAdActivity {
    public MCSquareView squareView;
    public MCSquareUiMainToolBarView toolBarView;
    /** The sheets of the tools are added here. */
    public ViewGroup bottomContainer;
    public View editorContainer;
    public View bottomLayout;
    public View loadingView;
    public MCSquareUiEditorToolBarView editorToolBarView;
    public MCSquareUiShapeBarView shapeBarView;
    public MCSquareUiFrameToolBarView frameToolBarView;
    public MCXlbStickerBarView stickerBarView;
    /** The picture the shapes cut, as it was when the shape bar opened. */
    public Bitmap shapeSource;
    /**
     * True while one of the sheets is open; hideSubTools clears it.
     */
    public boolean toolShowing = false;
    public CSSquareUiBlurAdjustView blurAdjustView;
    /**
     * Last ratio given to applyBlur, 0 to 1.
     */
    public float blurRatio = 0.0F;
    public String blurMode;
    public Bitmap originBitmap;
    public Uri sourceUri;
    public Uri originalUri;
    public int pickImageRequestCode = 1001;
    public LinearLayout colorPanel;
    public LinearLayout backgroundPanel;
    public String backgroundType;
    public String selectedStyle;
    public String selectedEffect;
    public boolean isCreating;
    /**
     * A HashSet, so a name added many times is kept once.
     */
    public Collection<String> usedItems = new HashSet<>();
    public String blurLog = "";
    public String filterLog = "";
    public String ratioLog = "";
    public String backgroundLog = "";
    public String stickerLog = "";
    public String textLog = "";
    public String frameLog = "";
    public String glitchLog = "";
    public String editorActionTag = "";
    public String frameTag = "";
    public String filterTag = "";
    public String backgroundTag = "";
    public String filterName;
    public int filterPosition;
    public int framePosition;
    public int selectedBackgroundIndex;
    /**
     * While false, shapes flagged as locked are applied like any other instead of going to
     * onLockedResClick.
     */
    public boolean lockEnabled = false;

    /**
     * Holds the activity for the editor toolbar's listeners.
     */
    public class EditorBarListener implements MCSquareUiEditorToolBarView.EditorToolBarListener {
        public final MCSquareMainActivity activity = MCSquareMainActivity.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.square_activity_main);
        // Null when the intent carries no data, and then the crop task below is skipped.
        sourceUri = getIntent().getData();
        squareView = findViewById(R.id.squareMainView);
        toolBarView = findViewById(R.id.mainToolBarView);
        toolBarView.setOnSquareUiMainToolBarViewListner(new ToolBarItemClickListener(this));
        bottomContainer = findViewById(R.id.layout_sub_toolbar);
        editorContainer = findViewById(R.id.layout_editor_container);
        bottomLayout = findViewById(R.id.layout_bottom);
        findViewById(R.id.ly_back).setOnClickListener(new SquareActionClickListener(this));
        findViewById(R.id.ly_done).setOnClickListener(new SquareMainClickListener(this));
        if (sourceUri != null) {
            ImageUtils.startCropTask(this, sourceUri, ImageUtils.cachedInt,
                    new BitmapResultCallback(this, ImageUtils.cachedInt));
        }
    }

    /** Blurs the background picture at ratio 0 to 1. */
    public void applyBlur(float ratio, boolean fromFilter) {
        blurRatio = ratio;
        squareView.setBlurBackground(0.0F, ratio, fromFilter);
    }

    /** Keeps the square above an open sheet of the given height in dp; 0 gives the room back. */
    public void setSubToolHeight(int dp) {
        // Only the part of the sheet taller than bottomLayout becomes margin: 120 dp at a density
        // of 3 is 360 px, and with a 200 px bar the margin is 160. Math.max keeps it at 0 when the
        // sheet is shorter, which is also how 0 dp gives the room back; before layout the bar's
        // height reads 0, so the whole sheet height is used.
        int margin = Math.max(0, SizeUtils.dp2px(dp) - bottomLayout.getHeight());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editorContainer.getLayoutParams();
        params.bottomMargin = margin;
        editorContainer.setLayoutParams(params);
    }

    public void showLoadingView() {
        // Created on first use, added centred over the content, then reused; hideLoadingView does
        // nothing before the first show.
        if (loadingView == null) {
            loadingView = new ProgressBar(this);
            addContentView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void refresh() {
        squareView.invalidate();
    }

    /** Closes every sheet and deselects the toolbar. */
    public void hideSubTools() {
        // The open methods test these fields for their toggle, so every sheet removed here must be
        // nulled here too.
        bottomContainer.removeAllViews();
        editorToolBarView = null;
        shapeBarView = null;
        frameToolBarView = null;
        stickerBarView = null;
        toolShowing = false;
        for (MCSquareUiMainToolBarView.SquareBottomItem item : MCSquareUiMainToolBarView.SquareBottomItem.values()) {
            toolBarView.setItemSelected(item, false);
        }
        // Resets the margin after the sheets are gone so the square gets its full height back.
        setSubToolHeight(0);
    }

    /** Rotate, flip, fill and fit. */
    public void openEditor() {
        // A second call while the editor sheet is open closes it instead of building a new one.
        if (editorToolBarView != null) {
            closeEditorToolBar();
            return;
        }
        // Must come before the lines below: hideSubTools clears toolShowing and every toolbar
        // selection, which would undo them.
        hideSubTools();
        toolShowing = true;
        toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Editor, true);
        editorToolBarView = new MCSquareUiEditorToolBarView(this);
        editorToolBarView.setOnSquareUiEditorToolBarViewListner(new EditorBarListener());
        bottomContainer.addView(editorToolBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setSubToolHeight(120);
    }

    public void closeEditorToolBar() {
        hideSubTools();
    }

    /** Renders the square and hands the bitmap to onResultBitmap. */
    public void onShareClick() {
        // Before layout the size is 0 and Bitmap.createBitmap would throw
        // IllegalArgumentException, so nothing is rendered.
        if (squareView.getWidth() <= 0 || squareView.getHeight() <= 0) {
            return;
        }
        // Done before drawing so the output is rendered with no sticker selected.
        squareView.stickerView.cancelSelected();
        // Same size as the view and with alpha, so parts the square leaves transparent stay
        // transparent.
        Bitmap result = Bitmap.createBitmap(squareView.getWidth(), squareView.getHeight(), Bitmap.Config.ARGB_8888);
        squareView.getOutputBitmap(new BitmapDrawCallback(squareView, new Canvas(result), null));
        onResultBitmap(result);
    }

    /**
     * Empty here, so the rendered bitmap is dropped unless a subclass overrides this.
     */
    public void onResultBitmap(Bitmap bitmap) {
    }

    /** The top bar's back. */
    public void onCancelClicked() {
        finish();
    }

    /** The top bar's save/next. */
    public void onNextClicked() {
        onShareClick();
    }

    public void onBackClick() {
        finish();
    }

    /**
     * This and the click hooks below it have empty bodies here; a tap routed to them does nothing
     * unless a subclass overrides them.
     */
    public void onBlurClick() {
    }

    public void onBackgroundClick() {
    }

    public void onFilterClick() {
    }

    public void onGlitchClick() {
    }

    public void onCropClick() {
    }

    public void onRatioToolClick() {
    }

    public void onMirrorClick() {
    }

    public void onCutoutClick() {
    }

    public void onScrawlClick() {
    }

    public void onBlendClick() {
    }

    public void onSpiralClick() {
    }

    public void onMoreToolClick() {
    }

    public void onEffectToolClick() {
    }

    /** The text editor; its OK puts the text on the square's sticker canvas. */
    public void openText() {
        // Closes any open sheet first; the text view is bound to squareView.stickerView before it
        // adds its default text, so that text lands on the square.
        hideSubTools();
        MCISInstaTextView textView = findViewById(R.id.instaTextView);
        textView.setStickerCanvasView(squareView.stickerView);
        textView.setVisibility(View.VISIBLE);
        textView.addDefaultText();
        // Only marks that text was used; it holds no text content.
        textLog = "text";
    }

    /** Opens the sticker bar; a sticker tapped there goes on the square. */
    public void addSticker(String name) {
        // Toggle: with the bar already open, a call only closes it.
        if (stickerBarView != null) {
            hideSubTools();
            return;
        }
        hideSubTools();
        toolShowing = true;
        toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Sticker, true);
        stickerBarView = new MCXlbStickerBarView(this);
        // Set before the bar is added, so the pages it builds at layout already carry this
        // listener.
        stickerBarView.listener = new StickerBarCallback();
        bottomContainer.addView(stickerBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Heights differ per sheet: 120 dp for the editor, 130 for frame and shape, 220 here.
        setSubToolHeight(220);
    }

    /** The sticker bar's close. */
    public void handleStickerBarClick() {
        hideSubTools();
    }

    public class StickerBarCallback implements MCStickerGridViewAdapter.OnStickerClickListener {
        public final MCSquareMainActivity activity = MCSquareMainActivity.this;

        @Override
        public void onStickerClick(int layoutPosition, DMWBRes sticker, boolean isTie) {
            Bitmap bitmap = MCXlbStickerBarView.getStickerBitmap(activity, sticker);
            // Nothing is placed or recorded when the bitmap is null; stickerLog holds only the
            // latest sticker.
            if (bitmap != null) {
                squareView.stickerView.addSticker(bitmap);
                stickerLog = "sticker_" + sticker.getName();
                addUsedItem(sticker.getName());
            }
        }
    }

    /** Frames and the shadow, feather and overlay borders. */
    public void openFrame() {
        if (frameToolBarView != null) {
            closeFrameToolBar();
            return;
        }
        hideSubTools();
        toolShowing = true;
        toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Frame, true);
        // Hands the frame bar the square's current picture as it is when the bar opens.
        squareView.frameSource = squareView.getGlitchFilter();
        frameToolBarView = new MCSquareUiFrameToolBarView(this, framePosition);
        frameToolBarView.setOnSquareUiFrameToolBarViewListener(new FrameBarListener());
        frameToolBarView.frameSelectListener = new FrameToolBarCallback();
        bottomContainer.addView(frameToolBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setSubToolHeight(130);
    }

    public void closeFrameToolBar() {
        hideSubTools();
    }

    /**
     * Like EditorBarListener, carries only the outer activity, here for the frame bar's listener
     * interface.
     */
    public class FrameBarListener implements MCSquareUiFrameToolBarView.FrameToolBarListener {
        public final MCSquareMainActivity activity = MCSquareMainActivity.this;
    }

    public class FrameToolBarCallback implements MCSquareUiFrameToolBarView.OnFrameSelectListener {
        public final MCSquareMainActivity activity = MCSquareMainActivity.this;
    }

    /** Cuts the picture with the chosen shape; the first shape gives the whole picture back. */
    public void openShape() {
        if (shapeBarView != null) {
            hideSubTools();
            return;
        }
        hideSubTools();
        toolShowing = true;
        toolBarView.setItemSelected(MCSquareUiMainToolBarView.SquareBottomItem.Shape, true);
        // Taken once per opening, so every shape cuts this same picture rather than the result of
        // the previous cut, and position 0 can put it back.
        shapeSource = squareView.getGlitchFilter();
        shapeBarView = new MCSquareUiShapeBarView(this);
        shapeBarView.getShapadapter().listener = (position, res, lockFirst) -> {
            // lockEnabled starts false, so a locked shape is applied unless the lock is turned on.
            if (lockFirst && lockEnabled) {
                onLockedResClick(res.getName());
            } else if (shapeSource != null) {
                // A null shape, from position 0 or from the loader, restores shapeSource unmasked.
                Bitmap shape = position == 0 ? null : ImageUtils.loadAssetBitmap(this, res.getIconFileName());
                squareView.setGlitchFilter(shape == null ? shapeSource : maskWithShape(shapeSource, shape));
            }
        };
        // The bar's own event closes every sheet through hideSubTools.
        shapeBarView.setOnEventListener(this::hideSubTools);
        bottomContainer.addView(shapeBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setSubToolHeight(130);
    }

    /** The picture where the shape, fitted into its middle, is opaque; transparent elsewhere. */
    public static Bitmap maskWithShape(Bitmap picture, Bitmap shape) {
        // The result has the picture's size; the fitted shape is drawn first, and SRC_IN then
        // keeps each picture pixel only where that shape has alpha.
        int w = picture.getWidth();
        int h = picture.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Fits inside without cropping: a 1000x800 picture and a 500x500 shape give scale min(2,
        // 1.6) = 1.6, so the shape fills 800x800 at left 100, top 0, right 900, bottom 800.
        float scale = Math.min(w / (float) shape.getWidth(), h / (float) shape.getHeight());
        float sw = shape.getWidth() * scale;
        float sh = shape.getHeight() * scale;
        canvas.drawBitmap(shape, null, new RectF((w - sw) / 2, (h - sh) / 2, (w + sw) / 2, (h + sh) / 2), null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Drawn at 0,0 without scaling, which lines up because the result has the picture's own
        // size.
        canvas.drawBitmap(picture, 0, 0, paint);
        return result;
    }

    /** A locked item while the lock is on; the ad unlock is not part of this build. */
    public void onLockedResClick(String name) {
    }

    /** The filter bar's done: the filters stay and the bar closes. */
    public void onFilterSettingsClick() {
        hideSubTools();
    }

    public void addUsedItem(String name) {
        usedItems.add(name);
    }

    public void addUsedItems(Set<String> names) {
        usedItems.addAll(names);
    }

    public void setSelectedStyle(String style) {
        selectedStyle = style;
    }

    public void setSelectedEffect(String effect) {
        selectedEffect = effect;
    }

    public void setBackgroundType(String type) {
        backgroundType = type;
    }

    public SquareImageRes getImageRes() {
        return null;
    }

    /**
     * Selection hooks with empty bodies, like the click hooks above.
     */
    public void onTextSelected(String name) {
    }

    public void onEffectSelected(String name) {
    }

    public void onStickerSelected(String name) {
    }

    public void onFrameSelected(String name) {
    }
}
