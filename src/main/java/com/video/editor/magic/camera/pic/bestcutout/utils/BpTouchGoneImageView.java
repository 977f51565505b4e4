/*
 * Image view that hides itself on touch: each touch event dispatched while it is VISIBLE stops any
 * running animation and posts a task that clears the drawable, sets the view GONE and then
 * notifies the optional GoneListener. The touch still goes on through normal dispatch.
 */
package com.video.editor.magic.camera.pic.bestcutout.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class BpTouchGoneImageView extends AppCompatImageView {

    public GoneListener listener;

    public BpTouchGoneImageView(Context context) {
        super(context);
    }

    public BpTouchGoneImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BpTouchGoneImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setITouchGone(GoneListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int visibility = getVisibility();
        if (visibility == View.VISIBLE) {
            clearAnimation();
            // Posted rather than done inline, so the drawable and visibility change run after the
            // current event has been dispatched.
            post(new Runnable() {
                @Override
                public void run() {
                    setImageDrawable(null);
                    setVisibility(GONE);
                    // With no listener registered the view still hides, just without a callback.
                    if (listener != null) {
                        listener.onGone();
                    }
                }
            });
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface GoneListener {
        void onGone();
    }
}
