/*
 * Inflates a selector layout and adds two icon item views that share the container's space
 * equally. It then gives the container a minimum width of 100 dp.
 */
package com.galmerix.libsticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galmerix.libsticker.sticker2.DMSticker2IconItemView;

import app.image.loader.util.DensityUtils;

public class DMStickerLibChooseView2 extends FrameLayout {

    public DMStickerLibChooseView2(Context context) {
        super(context);
        initViews();
    }

    public DMStickerLibChooseView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LinearLayout container;

    /**
     * Both constructors call this, so the container field is always set once construction ends.
     */
    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dm_view_selector_sticker, this, true);

        container = (LinearLayout) findViewById(R.id.ly_container);

        DMSticker2IconItemView itemView = new DMSticker2IconItemView(getContext());
        // Weight 1 on both items splits the spare width evenly between them.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        container.addView(itemView,params);

        DMSticker2IconItemView itemView2 = new DMSticker2IconItemView(getContext());
        // A separate params object is used because each child view keeps the LayoutParams instance
        // it is given.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        container.addView(itemView2,params2);
        // The 100 dp minimum is converted to pixels for the current density, for example 300 px at
        // density 3.
        container.setMinimumWidth(DensityUtils.dpToPx(getContext(),100f));
    }

}
