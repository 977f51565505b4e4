/*
 * Draws a circular download indicator: a white outlined circle, with a half-transparent filled pie
 * wedge that grows clockwise from the top in step with progress, read as a value from 0 to 100.
 * Once progress passes 99 the view draws nothing. Nothing in this class redraws when progress
 * changes, so callers must trigger the redraw.
 */
package com.miribex.libuiinstalens.xlbsticker.onlinestore.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.image.loader.util.DensityUtils;

public class MCDownloadView extends View {

    public Paint paint;

    public int progress = 0;

    public MCDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        DensityUtils.dpToPx(getContext(), 10.0f);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At 100 or more the whole indicator disappears, not just the wedge.
        if (progress > 99) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(255);
        paint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 2.0f));
        // The circle sits in a fixed box from 5dp to 70dp, so its diameter is 65dp whatever size
        // the view is.
        RectF oval = new RectF(DensityUtils.dpToPx(getContext(), 5.0f),
                DensityUtils.dpToPx(getContext(), 5.0f),
                DensityUtils.dpToPx(getContext(), 70.0f),
                DensityUtils.dpToPx(getContext(), 70.0f));

        canvas.drawOval(oval, paint);
        // Filled pie segment for the progress, starting at the top
        int angle = progress * 360 / 100;
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(150);
        // A start angle of -90 puts the wedge's first edge at twelve o'clock, and useCenter makes
        // it a pie slice. Progress 37 gives 37*360/100 = 133 degrees, because integer division
        // drops the .2.
        canvas.drawArc(oval, -90, angle, true, paint);
    }


}
