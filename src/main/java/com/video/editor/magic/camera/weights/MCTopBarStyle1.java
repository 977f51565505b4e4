/*
 * Builds a top bar by inflating a layout into this FrameLayout, taking its title from an optional
 * styled attribute, and starting an animation on the img_save_light image. All three constructors
 * go through initView, so the bar is set up the same way whether it is built from code or from
 * XML.
 */
package com.video.editor.magic.camera.weights;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.photo.editor.magic.pic.effect.R;

public class MCTopBarStyle1 extends FrameLayout {

    public MCTopBarStyle1(Context context) {
        super(context);
        initView(context, null);
    }

    public MCTopBarStyle1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MCTopBarStyle1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_topbar_style1, this, true);

        // Index 0 is the first attribute of the TopBarStyle1 styleable. When no string is
        // supplied, as with the one-argument constructor passing null attrs, the title text from
        // the inflated layout stays.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBarStyle1);
        String titleString = typedArray.getString(0);
        if(titleString != null){
            ((TextView)findViewById(R.id.text_title)).setText(titleString);
        }
        // Recycled right after the read; typedArray must not be used past this point.
        typedArray.recycle();
        ImageView imgLight = (ImageView) findViewById(R.id.img_save_light);

        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.light_anim);

        // The animation starts during construction, before the view is attached to a window.
        imgLight.startAnimation(operatingAnim);
    }
}
