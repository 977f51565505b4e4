/*
 * Supplies grid cells, each showing a bitmap and an optional caption taken from an item map under
 * the keys image, text and textColor. Every call to getView inflates a new cell. Cells without
 * text hide the caption and shrink the image to a centred icon.
 */
package h.b.c.resource.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.image.loader.util.DensityUtils;
import org.nordavia.lib.R;

/**
 * Grid Adapter for resources' preview.
 */
public class ResourceGridAdapter extends BaseAdapter {
	public List<Map<String,Object>> items;
	public Context context;
	
	/**
	 * These start in dp and are converted to pixels in the constructor, so after construction the
	 * fields hold pixels.
	 */
	public int cellWidth = 68;
	public int cellHeight = 28;
	/**
	 * Caption colour for the whole adapter. Any value other than black overrides each item's own
	 * textColor.
	 */
	public int textColor = Color.BLACK;
	
	/**
	 * Icon size in dp, used for cells that have no caption.
	 */
	public int iconHeightDp = 32;
	public int iconWidthDp = 32;
	
	public ResourceGridAdapter(Context context){
		super();
		this.context = context;
		items = new ArrayList<Map<String,Object>>();
		cellWidth = DensityUtils.dpToPx(context, cellWidth);
		cellHeight = DensityUtils.dpToPx(context, cellHeight);
	}
	
	public Map<String,Object> getItemMap(int position) {
		return items.get(position);
	}
	
	/**
	 * 重写getCount()方法，
	 * 作用：返回items的行数，即要显示列表项的个数
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * 重写getItem()方法
	 * 作用：根据position返回相对应的item
	 * */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	/**
	 * 重写getItemId()方法，
	 * 作用：返回当前position
	 * */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * 重写getView()方法，
	 * 作用：显示每一行的数据
	 * */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 得到布局管理器
		LayoutInflater inflater = LayoutInflater.from(context);
		// 得到布局资源
		View v = inflater.inflate(R.layout.dm_res_view_image_item, null);
		// 得到布局里面的资源
		ImageView image = (ImageView) v.findViewById(R.id.item_image);
		// 获取映射关系
		Map<String, Object> item = items.get(position);
		// The image value is cast straight to Bitmap, so it must be a Bitmap or absent.
		image.setImageBitmap((Bitmap)item.get("image"));
		
		TextView itemText = (TextView) v.findViewById(R.id.item_text);
		if(item.get("text") != null) {
			if(item.get("textColor") != null) {
				int textColor = ((Integer)item.get("textColor")).intValue();
				itemText.setTextColor(textColor);
			}
			String text = item.get("text").toString();
			// Drops everything up to and including the first underscore, so 3_Blue becomes Blue.
			// Text without an underscore stays whole, because indexOf gives -1 and the substring
			// starts at 0.
			text = text.substring(text.indexOf("_") + 1);
			itemText.setText(text);
			itemText.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the caption's space. The image is then centred at the icon size with
			// no top margin.
			itemText.setVisibility(View.INVISIBLE);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
			params.topMargin = 0;
			params.height = DensityUtils.dpToPx(context, iconHeightDp);
			params.width = DensityUtils.dpToPx(context, iconWidthDp);
			params.gravity = Gravity.CENTER;
		}
		
		if(textColor != Color.BLACK) {
			itemText.setTextColor(textColor);
		}
		return v;
	}
}
