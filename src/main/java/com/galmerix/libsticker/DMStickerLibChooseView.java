/*
 * Builds a sticker picker panel. It inflates its layout, fills a grid from a sticker manager of
 * the first type, and wires six category icons, the grid and a back button to listener objects.
 * Each listener is built with this view as its only argument. The public fields expose the grid,
 * adapter, icons, current type and host listener to them. A host registers a StickerChooseListener
 * to hear when a sticker is chosen or the panel is closed.
 */
package com.galmerix.libsticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galmerix.libsticker.sticker.DMStickerManager;

import app.image.loader.util.DensityUtils;
import app.sticker.ui2.CloseClickListener;
import app.sticker.ui2.Sticker1ClickListener;
import app.sticker.ui2.Sticker2ClickListener;
import app.sticker.ui2.Sticker3ClickListener;
import app.sticker.ui2.Sticker4ClickListener;
import app.sticker.ui2.Sticker5ClickListener;
import app.sticker.ui2.Sticker6ClickListener;
import app.sticker.ui2.StickerItemClickListener;
import app.sticker.ui2.adapter.StickerAdapter;

import org.nordavia.lib.resource.DMWBRes;

public class DMStickerLibChooseView extends FrameLayout {

    /**
     * Callback supplied through setOnStickerChooseListener and kept in chooseListener; no method
     * shown here calls it.
     */
    public interface StickerChooseListener {
        void onStickerChosen(DMWBRes res);
        void onClose();
    }

    public GridView stickerGrid;
    public StickerAdapter stickerAdapter;

    public ImageView emojiOne;
    public ImageView emojiTwo;
    public ImageView emojiThree;
    public ImageView emojiFour;
    public ImageView emojiFive;
    public ImageView emojiSix;

    public StickerChooseListener chooseListener;

    /**
     * Records which sticker set the grid shows; it starts as STICKER1 to match the manager built
     * in initViews.
     */
    public DMStickerManager.EStickerType stickerType;

    public DMStickerLibChooseView(Context context) {
        super(context);
        initViews();
    }

    public DMStickerLibChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Both constructors call this, so every instance is inflated and wired once construction ends.
     * Passing true attaches the inflated views as children of this frame, which is what lets
     * findViewById reach them.
     */
    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dm_sticker_lib_choose_view, this, true);

        // Alpha runs from 0 to 255, so 95 draws the backdrop at about 37% opacity.
        findViewById(R.id.layout_bg).getBackground().setAlpha(95);

        emojiOne = (ImageView) findViewById(R.id.img_imoji_1);
        // The first category starts with its selected drawable, matching the STICKER1 data loaded
        // below; setEmojiImages later restores the plain drawables.
        emojiOne.setImageResource(R.drawable.dm_emoji_one_select);
        stickerGrid = (GridView) findViewById(R.id.sticker_gridView);
        //init adapter
        stickerAdapter = new StickerAdapter();
        // The adapter is given the context first, then its data, and only then is it attached to
        // the grid.
        stickerAdapter.init(getContext());

        DMStickerManager stickerManager = new DMStickerManager(getContext(), DMStickerManager.EStickerType.STICKER1);
        stickerType = DMStickerManager.EStickerType.STICKER1;

        stickerAdapter.setData(stickerManager);
        stickerGrid.setAdapter(stickerAdapter);

        findViewById(R.id.vChooseStickerBack).setOnClickListener(new CloseClickListener(this));
        stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));

        emojiOne.setOnClickListener(new Sticker1ClickListener(this));

        emojiTwo = (ImageView) findViewById(R.id.img_imoji_2);
        emojiTwo.setOnClickListener(new Sticker2ClickListener(this));

        emojiThree = (ImageView) findViewById(R.id.img_imoji_3);
        emojiThree.setOnClickListener(new Sticker3ClickListener(this));

        emojiFour = (ImageView) findViewById(R.id.img_imoji_4);
        emojiFour.setOnClickListener(new Sticker4ClickListener(this));

        emojiFive = (ImageView) findViewById(R.id.img_imoji_5);
        emojiFive.setOnClickListener(new Sticker5ClickListener(this));

        emojiSix = (ImageView) findViewById(R.id.img_imoji_6);
        emojiSix.setOnClickListener(new Sticker6ClickListener(this));

        LinearLayout ly_group_container = (LinearLayout)findViewById(R.id.ly_group_container);
        // The screen width is converted to dp and compared with 510. A 1080 px screen at density 3
        // is 360 dp, so the row gets 510 dp, which is 1530 px and wider than the screen. A 1600 px
        // screen at density 2 is 800 dp, so its minimum width is just the screen width.
        int dp510 = DensityUtils.pxToDp(getContext(),getContext().getResources().getDisplayMetrics().widthPixels);
        if(dp510 > 510){
            ly_group_container.setMinimumWidth(DensityUtils.getScreenWidth(getContext()));
        }else{
            ly_group_container.setMinimumWidth(DensityUtils.dpToPx(getContext(),510));
        }
    }

    /**
     * Sets all six icons to their unselected drawables and highlights none, so a caller that wants
     * one marked must set its drawable afterwards.
     */
    public static void setEmojiImages(DMStickerLibChooseView dsv) {
        dsv.emojiOne.setImageResource(R.drawable.dm_emoji_one);
        dsv.emojiTwo.setImageResource(R.drawable.dm_emoji_two);
        dsv.emojiThree.setImageResource(R.drawable.dm_emoji_three);
        dsv.emojiFour.setImageResource(R.drawable.dm_emoji_four);
        dsv.emojiFive.setImageResource(R.drawable.dm_emoji_five);
        dsv.emojiSix.setImageResource(R.drawable.dm_emoji_six);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnStickerChooseListener(StickerChooseListener listener){
        chooseListener = listener;
    }
}
