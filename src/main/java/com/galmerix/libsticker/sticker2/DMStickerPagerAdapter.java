/*
 * A PagerAdapter that builds one GridView for each StickerMode except STICKERALL up front, in enum
 * order, and keeps them all for its lifetime. Each grid carries its mode as a tag and a
 * StickerGridAdapter bound to that mode's sticker manager. instantiateItem and destroyItem only
 * attach and detach these prebuilt views, releasing the grid's adapter on detach, so page i is the
 * i-th mode other than STICKERALL.
 */
package com.galmerix.libsticker.sticker2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.galmerix.libsticker.R;
import com.galmerix.libsticker.sticker2.DMStickerModeManager.StickerMode;

import app.image.util.ImageUtils;
import app.sticker.ui2.adapter.StickerGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class DMStickerPagerAdapter extends PagerAdapter {
	public Context context;

	public List<GridView> gridViews;
	public DMStickerPagerAdapter(Context context) {
		this.context = context;
		StickerGridAdapter gridAdapter;

		gridViews = new ArrayList<GridView>();
		for(StickerMode mode : StickerMode.values()){
			if(mode == StickerMode.STICKERALL) continue;

			// Inflated with no parent, so the grid gets its layout params only when
			// instantiateItem adds it to the pager.
			GridView gridView = (GridView) LayoutInflater.from(context).inflate(R.layout.dm_sticker_gridview, null, false);
			// DMLibStickerBarView.onItemClick reads this tag back to find which mode's sticker was
			// tapped.
			gridView.setTag(mode);
			gridAdapter = new StickerGridAdapter(context);
			gridAdapter.mode = mode;
			gridAdapter.stickerManager = ImageUtils.getStickerManager(gridAdapter.context, mode);
			gridView.setAdapter(gridAdapter);
			gridViews.add(gridView);
		}
	}

	@Override
	public int getCount() {
		return gridViews == null || gridViews.size() < 0 ? 0 : gridViews.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// The default returns POSITION_UNCHANGED, so notifyDataSetChanged never rebuilds the
		// pages.
		return super.getItemPosition(object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the GridView itself as the page key, so an identity check is
		// enough.
		return view == object;
	}

	/**
	 * 移除view
	 */
	@Override
	public void destroyItem(ViewGroup container, int index, Object paramObject) {
		GridView gridView = (GridView)gridViews.get(index);
		if (gridView!=null){
			StickerGridAdapter gridAdapter = (StickerGridAdapter) gridView.getAdapter();
			if(gridAdapter != null){
				// The same GridView and adapter are added back later by instantiateItem without
				// being rebuilt.
				gridAdapter.release();
			}
		}
		container.removeView(gridView);
	}

	/**
	 * 给空间设置内容
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int index) {
		container.addView(gridViews.get(index));
		return gridViews.get(index);
	}

	/**
	 * The grids are fixed after the constructor, so one call sets the listener for every page.
	 */
	public void setStickerOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener){
		for(GridView grid : gridViews){
			grid.setOnItemClickListener(onItemClickListener);
		}
	}
}
