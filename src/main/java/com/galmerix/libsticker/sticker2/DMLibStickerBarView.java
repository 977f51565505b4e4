/*
 * A FrameLayout that shows a horizontal strip of sticker group tabs above a ViewPager of sticker
 * grids, and reports taps to a StickerChooseListener. initView inflates the layout, links a tab
 * tap to a page change and a page change back to the tab highlight and the strip's scroll
 * position, then installs a DMStickerPagerAdapter whose grids send item taps to this view's
 * onItemClick. That callback reads the StickerMode stored as the tapped grid's tag and turns the
 * tapped position into a DMWBRes through that mode's sticker manager.
 */
package com.galmerix.libsticker.sticker2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.galmerix.libsticker.R;
import com.galmerix.libsticker.sticker2.DMStickerModeManager.StickerMode;

import app.image.loader.util.DensityUtils;
import app.image.util.ImageUtils;
import app.sticker.ui2.adapter.StickerBarAdapter;

import org.nordavia.lib.resource.DMWBRes;
import org.nordavia.lib.resource.widget.DMWBHorizontalListView;

/**
 * 贴纸选择器
 */
public class DMLibStickerBarView extends FrameLayout implements AdapterView.OnItemClickListener{
	public Context context;

	public DMWBHorizontalListView stickerGroupList;
	public ViewPager viewPager;

	public StickerBarAdapter groupAdapter;

	public DMLibStickerBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
	}

	public DMLibStickerBarView(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	/**
	 * Null until setOnStickerChooseListener is called; both places that call it check for null
	 * first, so taps before then are ignored.
	 */
	public StickerChooseListener chooseListener;
	public void initView(Context context) {

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.dm_view_tool_sticker, DMLibStickerBarView.this, true);

		// A tap on the root layout is reported as onBarClick, if a listener is set.
		findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (chooseListener != null){
					chooseListener.onBarClick();
				}
			}
		});

		// 贴纸按类型分组
		stickerGroupList = (DMWBHorizontalListView) findViewById(R.id.sticker_group_list);
		groupAdapter = new StickerBarAdapter(context);
		stickerGroupList.setAdapter(groupAdapter);
		stickerGroupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap and a swipe both set selectedPosition, which keeps the tab highlight and the
				// page in step. setCurrentItem then fires onPageSelected, which repeats the
				// update.
				groupAdapter.selectedPosition = position;
				groupAdapter.updateSelection();
				groupAdapter.notifyDataSetChanged();
				viewPager.setCurrentItem(position);
			}
		});

		// 列表图片控件
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		// ViewPager raises any limit below 1 to its default of 1, so the neighbouring pages are
		// still kept attached; pages outside that window go through destroyItem.
		viewPager.setOffscreenPageLimit(0);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				groupAdapter.selectedPosition = position;
				groupAdapter.updateSelection();
				groupAdapter.notifyDataSetChanged();

				//当前viewPager滑动到new position
				int num = DensityUtils.dpToPx(context, 100.0F) * position;
				int target = (DensityUtils.dpToPx(context, 100.0F) - DensityUtils.getScreenWidth(context))/2 + num;
				stickerGroupList.scrollToOffset(target);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// 适配器
		DMStickerPagerAdapter pagerAdapter = new DMStickerPagerAdapter(context);
		viewPager.setAdapter(pagerAdapter);
		// Every grid sends item taps to onItemClick below, with the grid itself as the
		// AdapterView.
		pagerAdapter.setStickerOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int postion, long id) {
		// The tag is the StickerMode that DMStickerPagerAdapter set on each grid, so the position
		// is an index into that mode's stickers and is passed straight to getRes.
		StickerMode model = (StickerMode)adapterView.getTag();

		if(chooseListener != null){
			chooseListener.onStickerSelected(ImageUtils.getStickerManager(context, model).getRes(postion));
		}
	}
	public void setOnStickerChooseListener(StickerChooseListener chooseListener){
		this.chooseListener = chooseListener;
	}

	/**
	 * Host callbacks: onBarClick for taps on the bar's root, onStickerSelected with the resource
	 * picked in a grid.
	 */
	public static interface StickerChooseListener {
		void onBarClick();
		void onStickerSelected(DMWBRes res);
	}
}
