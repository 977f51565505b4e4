/*
 * Inflates bp_view_cut_save and builds a two-second ValueAnimator from 0 to 100 that repeats
 * without end, writing each value into the ring through setCurrent.
 */
package com.video.editor.magic.camera.pic.bestcutout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.weights.VideoSaveProgressView;

/**
 * Overlay shown while an effect downloads: a ring that animation keeps turning from 0 to 100.
 */
public class BpCutResProgressView extends FrameLayout {
    /**
     * The constructor only builds it; the ring moves once start is called on it.
     */
    public Animator animation;
    public VideoSaveProgressView progressBar;

    public BpCutResProgressView(Context context) {
        this(context, null);
    }

    public BpCutResProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.bp_view_cut_save, this);
        progressBar = findViewById(R.id.save_progress_v);
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(2000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // The cast matches ofInt, whose animated values are boxed Integers.
        animator.addUpdateListener(a -> progressBar.setCurrent((Integer) a.getAnimatedValue()));
        animation = animator;
    }
}
