/*
 * A sticker picker that fills itself from a layout holding a close button, a horizontal list of
 * sticker groups and a ViewPager with one page per group. Tapping a group selects it and moves the
 * pager to the same index, and swiping the pager updates the group highlight and scrolls the list
 * to follow it. Sticker taps on a page come back to this view's onItemClick, which looks the
 * sticker up and passes it to the chooser listener. While no listener is set, sticker taps and the
 * close button do nothing.
 */
package com.galmerix.libsticker.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.galmerix.libsticker.R;
import com.galmerix.libsticker.sticker2.DMStickerModeManager;
import com.galmerix.libsticker.sticker2.DMStickerPagerAdapter;

import app.image.util.ImageUtils;
import app.sticker.ui2.adapter.StickerBarAdapter;

import app.image.loader.util.DensityUtils;

import org.nordavia.lib.resource.DMWBRes;
import org.nordavia.lib.resource.widget.DMWBHorizontalListView;

public class DMStickerBarView extends FrameLayout implements AdapterView.OnItemClickListener {
	public DMWBHorizontalListView horizontalList;
	public StickerBarAdapter barAdapter;
	public ViewPager pager;

	/**
	 * Stays null until setOnStickerChooseListener is called, so every use checks it first.
	 */
	public StickerChooseListener chooseListener;
	public Context context;

	public DMStickerBarView(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	public DMStickerBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
	}

	public void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.dm_view_tool_sticker2, this, true);

		findViewById(R.id.layout_close).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (chooseListener != null) {
							chooseListener.onClose();
						}
					}
				});

		horizontalList = (DMWBHorizontalListView) findViewById(R.id.group_horizontalListView);
		barAdapter = new StickerBarAdapter(context);
		horizontalList.setAdapter(barAdapter);
		// Pager is assigned a few lines below, but this handler only runs on a user tap after
		// initView has finished, so pager is set by then.
		horizontalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				barAdapter.selectedPosition = position;
				barAdapter.updateSelection();
				barAdapter.notifyDataSetChanged();
				pager.setCurrentItem(position);
			}
		});

		pager = (ViewPager) findViewById(R.id.pager);
		// ViewPager raises a limit below 1 to its default of 1, so the pages next to the current
		// one are still kept.
		pager.setOffscreenPageLimit(0);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int page) {
				barAdapter.selectedPosition = page;
				barAdapter.updateSelection();
				barAdapter.notifyDataSetChanged();
				// Scroll the group list to follow the selected page
				int position = (DensityUtils.dpToPx(DMStickerBarView.this.context, 90.0F)) * page;
				position = position + ((DensityUtils.dpToPx(DMStickerBarView.this.context, 90.0F) - DensityUtils
						.getStatusBarHeight(DMStickerBarView.this.context)) / 2);
				horizontalList.scrollToOffset(position);
			}
		});

		DMStickerPagerAdapter adapter = new DMStickerPagerAdapter(context);
		pager.setAdapter(adapter);
		// Sends each sticker tap on any page to this view's onItemClick.
		adapter.setStickerOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped page's list must carry a StickerMode tag, and position indexes that mode's
		// sticker list.
		DMStickerModeManager.StickerMode mode = (DMStickerModeManager.StickerMode) parent.getTag();
		if (chooseListener != null) {
			chooseListener.onStickerChosen(ImageUtils.getStickerManager(
					context, mode).getSticker(position));
		}
	}

	public void setOnStickerChooseListener(StickerChooseListener chooseListener) {
		this.chooseListener = chooseListener;
	}

	public interface StickerChooseListener {
		public void onStickerChosen(DMWBRes sticker);

		public void onClose();
	}
}
