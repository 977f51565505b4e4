/*
 * Invisible overlay that never draws and consumes ACTION_DOWN touches landing on chosen cells of a
 * 4x4 grid over its own area. Other touches go to the default handling. The cell numbers come from
 * the comma-separated remote config value fb_ad_mask or from setMasks. If the config yields no
 * array, the view hides itself. onMeasure recomputes the cell size that the hit test divides by.
 */
package com.prirara.video.editor.effect.libads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import ads.admob.AdConfig;

public class NativeMaskView extends View {
    public int cellWidth;
    public int cellHeight;

    /**
     * Cell numbers from 1 to 16, counted row by row; null means no cell is blocked.
     */
    public int[] masks;

    public NativeMaskView(Context context) {
        this(context, null);
    }

    public NativeMaskView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The empty draw skips even the background, so the view stays invisible while still receiving
     * touches.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(Canvas canvas) {

    }

    public NativeMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        String mask = AdConfig.getRawConfig("fb_ad_mask");
        if (!TextUtils.isEmpty(mask)) {
            String[] maskArray = mask.split(",");
            try {
                // The array is allocated before parsing, so a bad entry leaves masks partly filled
                // rather than null. For example, "3,x" gives [3,0], and 0 matches no cell.
                // Integer.parseInt does not trim, so " 4" also fails.
                masks = new int[maskArray.length];
                for (int i = 0; i < maskArray.length; i++) {
                    int intValue = Integer.parseInt(maskArray[i]);
                    masks[i] = intValue;
                }
            } catch (NumberFormatException numberFormatException) {
            }
        }
        // Hidden when the config is empty or missing; setMasks does not change visibility.
        if (masks == null) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division; e.g. width 403 gives cells of 100 px, so x 401 would give column 4,
        // which onTouchEvent keeps in the last column.
        cellWidth = getMeasuredWidth() / 4;
        cellHeight = getMeasuredHeight() / 4;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (masks != null) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                float x = event.getX();
                float y = event.getY();
                // Cells of a 4x4 grid are numbered 1..16 row by row
                int column = Math.min((int) (x / cellWidth), 3);
                // With 100x50 px cells, a touch at (250, 120) gives column 2 and row 2, so the
                // index is 2*4+2+1=11. Rows are not clamped, so a y at or beyond four cell heights
                // gives an index above 16.
                int index = (int) (y / cellHeight) * 4 + column + 1;
                for (int mask : masks) {
                    if (mask == index) {
                        // Consuming the down event gives this view the rest of the gesture, so
                        // views underneath receive none of it.
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Stores the given array as is, without copying; null turns masking off.
     */
    public void setMasks(int... masks) {
        this.masks = masks;
    }


}
