/*
 * A FrameLayout that, from either constructor, inflates dm_sticker2_icon_item into itself and adds
 * no behaviour of its own.
 */
package com.galmerix.libsticker.sticker2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galmerix.libsticker.R;

public class DMSticker2IconItemView extends FrameLayout {

	public DMSticker2IconItemView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.initView();
	}

	public DMSticker2IconItemView(Context context) {
		super(context);
		this.initView();
	}
	
	/**
	 * 初始化View
	 */
	public final void initView(){
		// Inflating with attach set to true makes the layout a child of this view; initView is
		// final because the constructors call it.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.dm_sticker2_icon_item, DMSticker2IconItemView.this, true);
	}
}
