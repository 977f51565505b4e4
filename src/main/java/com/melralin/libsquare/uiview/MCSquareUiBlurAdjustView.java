/*
 * Blur adjustment panel that inflates its layout and connects a seek bar, a close control and a
 * done button to listener objects that each receive this view. setCurrentRatio maps a ratio onto
 * the seek bar by scaling it by 100. Callers register a BlurAdjustListener through the setter.
 */
package com.melralin.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melralin.libsquare.R;

import app.editor.listeners.BlurAdjustCancelListener;
import app.editor.listeners.BlurAdjustConfirmListener;
import app.editor.listeners.BlurSeekBarListener;

public class MCSquareUiBlurAdjustView extends FrameLayout {

    public SeekBar seekBar;
    public TextView sizeText;
    public View closeButton;
    public ImageView doneButton;

    public MCSquareUiBlurAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public MCSquareUiBlurAdjustView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Both constructors run this after super, so seekBar exists before setCurrentRatio or any
     * setter can be called.
     */
    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_blur_adjust, this, true);
        sizeText = (TextView) findViewById(R.id.size);
        seekBar = (SeekBar) findViewById(R.id.seekBlur);
        seekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        closeButton = findViewById(R.id.ly_close);
        closeButton.setOnClickListener(new BlurAdjustCancelListener(this));

        doneButton = (ImageView) findViewById(R.id.img_done);
        doneButton.setOnClickListener(new BlurAdjustConfirmListener(this));
    }

    public interface BlurAdjustListener {
        void onConfirm();
        void onClose();
        void onRatioChanged(float ratio);
    }

    public void setCurrentRatio(float ratio) {
        // Scaled by 100 and truncated, so 0.456 gives progress 45; SeekBar clamps the value to its
        // range and, when it changes, calls onProgressChanged with fromUser false.
        seekBar.setProgress((int)(ratio * 100));
    }

    public BlurAdjustListener listener;

    public void setOnSquareUiBlurAdjustViewListener(BlurAdjustListener listener) {
        this.listener = listener;
    }
}
