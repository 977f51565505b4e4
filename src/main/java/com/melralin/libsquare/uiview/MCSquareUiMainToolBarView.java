/*
 * Builds the bottom toolbar of the square editor by inflating a fixed layout, binding one view per
 * SquareBottomItem and giving each view its own click listener object built with this toolbar. The
 * public listener field holds the SquareToolBarListener set through
 * setOnSquareUiMainToolBarViewListner, and the item views are public fields as well.
 * setItemSelected changes the selected state of one view per call, so callers who want a single
 * highlighted tool must clear the previous one themselves. Both constructors run initViews, so
 * every item field is set before the view is handed out.
 */
package com.melralin.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melralin.libsquare.R;

import app.editor.listeners.AdjustToolClickListener;
import app.editor.listeners.BackToolClickListener;
import app.editor.listeners.BackgroundToolClickListener;
import app.editor.listeners.BlurToolClickListener;
import app.editor.listeners.BordToolClickListener;
import app.editor.listeners.CropToolClickListener;
import app.editor.listeners.EditorToolClickListener;
import app.editor.listeners.FilterToolClickListener;
import app.editor.listeners.FrameToolClickListener;
import app.editor.listeners.GlitchToolClickListener;
import app.editor.listeners.RatioToolClickListener;
import app.editor.listeners.ShapeItemClickListener;
import app.editor.listeners.StickerToolClickListener;
import app.editor.listeners.TextItemClickListener;
import app.editor.listeners.VagueToolClickListener;
import app.image.loader.util.DensityUtils;

public class MCSquareUiMainToolBarView extends FrameLayout {


    /**
     * Each of these fifteen constants has its own branch in setItemSelected, so adding a constant
     * needs a matching view field, lookup and branch.
     */
    public enum SquareBottomItem {
        Editor, Blur, Background, Filter, Text, Sticker, Frame, Shape, Glitch, Crop, Ratio, Adjust, Back, Vague, Bord
    }

    /**
     * Receives the item of each toolbar click. The setter only stores the object in the public listener field.
     */
    public interface SquareToolBarListener {
        void onBottomItemClick(SquareBottomItem item);
    }

    /**
     * Stays null until a listener is set; nothing in this class calls it directly, since the
     * per-item click listener objects are given this toolbar instead.
     */
    public SquareToolBarListener listener;
    /**
     * Filled by initViews from the inflated layout; a field is null before that, and if the layout
     * lacks the id the setOnClickListener call right after the lookup throws.
     */
    public View backItem, bordItem, backgroundItem, blurItem, frameItem, stickerItem, vagueItem,
            textItem, filterItem, glitchItem, adjustItem, cropItem, ratioItem, editorItem, shapeItem;

    public MCSquareUiMainToolBarView(Context context) {
        super(context);
        initViews();
    }

    public MCSquareUiMainToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflates with attachToRoot true so the layout's children become children of this
     * FrameLayout; every findViewById below depends on that happening first. Then it pairs each
     * item view with a click listener and sets the pager row's minimum width.
     */
    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_ui_main_toolbar_view, this, true);
        backItem = findViewById(R.id.item_back);
        backItem.setOnClickListener(new BackToolClickListener(this));
        bordItem = findViewById(R.id.item_bord);
        bordItem.setOnClickListener(new BordToolClickListener(this));
        vagueItem = findViewById(R.id.item_vague);
        vagueItem.setOnClickListener(new VagueToolClickListener(this));
        frameItem = findViewById(R.id.item_frame);
        frameItem.setOnClickListener(new FrameToolClickListener(this));
        blurItem = findViewById(R.id.item_blur);
        blurItem.setOnClickListener(new BlurToolClickListener(this));
        backgroundItem = findViewById(R.id.item_background);
        backgroundItem.setOnClickListener(new BackgroundToolClickListener(this));
        stickerItem = findViewById(R.id.item_sticker);
        stickerItem.setOnClickListener(new StickerToolClickListener(this));
        filterItem = findViewById(R.id.item_filter);
        filterItem.setOnClickListener(new FilterToolClickListener(this));
        glitchItem = findViewById(R.id.item_glitch);
        glitchItem.setOnClickListener(new GlitchToolClickListener(this));
        adjustItem = findViewById(R.id.item_adjust);
        adjustItem.setOnClickListener(new AdjustToolClickListener(this));
        cropItem = findViewById(R.id.item_crop);
        cropItem.setOnClickListener(new CropToolClickListener(this));
        ratioItem = findViewById(R.id.item_ratio);
        ratioItem.setOnClickListener(new RatioToolClickListener(this));
        textItem = findViewById(R.id.item_text);
        textItem.setOnClickListener(new TextItemClickListener(this));
        shapeItem = findViewById(R.id.item_shap);
        shapeItem.setOnClickListener(new ShapeItemClickListener(this));
        editorItem = findViewById(R.id.item_editor);
        editorItem.setOnClickListener(new EditorToolClickListener(this));
        // The cast requires layout_pager to be a LinearLayout in the inflated layout, or a
        // ClassCastException is thrown here.
        LinearLayout pagerLayout = (LinearLayout) findViewById(R.id.layout_pager);
        // Minimum pager width derived from the screen width in dp
        double dw = DensityUtils.pxToDp(getContext(), getContext().getResources()
                .getDisplayMetrics().widthPixels);
        // Worked example: a 360 dp wide screen gives n = 360 / 5.7 * 14.0 ≈ 884.2, which is not
        // below dw, so the else branch sets a minimum width of 884.2 dp converted to pixels.
        double n = dw / 5.7 * 14.0;
        if (dw > n) {
            // Here the minimum width is the full screen width in pixels as reported by
            // DensityUtils.
            pagerLayout.setMinimumWidth(DensityUtils.getScreenWidth(getContext()));
        } else {
            pagerLayout.setMinimumWidth(DensityUtils.dpToPx(getContext(), (float) n));
        }
    }

    /**
     * Finds the view that matches the item and calls setSelected with the given flag; other items
     * keep their state, so selecting Blur while Filter is selected leaves both selected. A null
     * item matches no branch and the call does nothing.
     */
    public void setItemSelected(SquareBottomItem mainBottomItem, boolean isSelected) {
        if (mainBottomItem == SquareBottomItem.Editor) {
            if (isSelected) {
                editorItem.setSelected(true);
            } else {
                editorItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Background) {
            if (isSelected) {
                backgroundItem.setSelected(true);
            } else {
                backgroundItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Blur) {
            if (isSelected) {
                blurItem.setSelected(true);
            } else {
                blurItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Filter) {
            if (isSelected) {
                filterItem.setSelected(true);
            } else {
                filterItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Text) {
            if (isSelected) {
                textItem.setSelected(true);
            } else {
                textItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Sticker) {
            if (isSelected) {
                stickerItem.setSelected(true);
            } else {
                stickerItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Frame) {
            if (isSelected) {
                frameItem.setSelected(true);
            } else {
                frameItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Shape) {
            if (isSelected) {
                shapeItem.setSelected(true);
            } else {
                shapeItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Adjust) {
            if (isSelected) {
                adjustItem.setSelected(true);
            } else {
                adjustItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Glitch) {
            if (isSelected) {
                glitchItem.setSelected(true);
            } else {
                glitchItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Crop) {
            if (isSelected) {
                cropItem.setSelected(true);
            } else {
                cropItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Ratio) {
            if (isSelected) {
                ratioItem.setSelected(true);
            } else {
                ratioItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Vague) {
            if (isSelected) {
                vagueItem.setSelected(true);
            } else {
                vagueItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Back) {
            if (isSelected) {
                backItem.setSelected(true);
            } else {
                backItem.setSelected(false);
            }
        } else if (mainBottomItem == SquareBottomItem.Bord) {
            if (isSelected) {
                bordItem.setSelected(true);
            } else {
                bordItem.setSelected(false);
            }
        }
    }


    /**
     * Only replaces the stored listener; passing null clears it, and each call overrides the one
     * before.
     */
    public void setOnSquareUiMainToolBarViewListner(SquareToolBarListener listener) {
        this.listener = listener;
    }
}
