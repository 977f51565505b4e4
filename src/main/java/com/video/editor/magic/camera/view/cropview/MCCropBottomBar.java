/*
 * Builds one equal-width text item per RATIOS entry inside the inflated bottomImageLayout and
 * wires each to listener. Free starts highlighted, and no ratio is reported until a tap.
 */
package com.video.editor.magic.camera.view.cropview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.photo.editor.magic.pic.effect.R;

import org.nordavia.lib.resource.view.DMResImageLayout;

/**
 * The crop ratios: Free, 1:1, 3:4, 4:3, 9:16, 16:9. A tap reports width and height (0, 0 for
 * Free) and highlights the item.
 */
public class MCCropBottomBar extends FrameLayout {

    public interface OnCropRatioListener {
        void onRatio(int width, int height);
    }

    /**
     * Width and height pairs in item order; a zero width marks Free, and the rest are labelled
     * width:height, e.g. {9, 16} becomes "9:16".
     */
    public static final int[][] RATIOS = {{0, 0}, {1, 1}, {3, 4}, {4, 3}, {9, 16}, {16, 9}};
    public DMResImageLayout itemLayout;
    public OnCropRatioListener listener;

    public MCCropBottomBar(Context context) {
        this(context, null);
    }

    public MCCropBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_crop_bar, this, true);
        itemLayout = findViewById(R.id.bottomImageLayout);
        for (int i = 0; i < RATIOS.length; i++) {
            // Captured per item, so each click reports its own pair.
            final int[] ratio = RATIOS[i];
            TextView item = new TextView(context);
            item.setText(ratio[0] == 0 ? "Free" : ratio[0] + ":" + ratio[1]);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(i == 0 ? 0xFFFFD54F : 0xFFFFFFFF);
            item.setOnClickListener(v -> {
                // Every child of itemLayout is reset to white through a cast to TextView, so that
                // layout must hold only text items.
                for (int k = 0; k < itemLayout.getChildCount(); k++) {
                    ((TextView) itemLayout.getChildAt(k)).setTextColor(0xFFFFFFFF);
                }
                ((TextView) v).setTextColor(0xFFFFD54F);
                if (listener != null) {
                    listener.onRatio(ratio[0], ratio[1]);
                }
            });
            // Zero width with weight 1 splits the bar evenly among the items; -1 is MATCH_PARENT
            // height.
            itemLayout.addView(item, new LinearLayout.LayoutParams(0, -1, 1));
        }
    }
}
