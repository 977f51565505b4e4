/*
 * Builds a fixed, ordered catalogue of background choices and serves it through the
 * ResourceProvider interface. The constructor fills one list with solid colours, then two-colour
 * gradients, then asset-backed images, using three factory methods that each stamp the shared
 * context, a name and a visible label onto a new entry. Callers then read entries by position with
 * getResource and getCount, or by name with findByName. Every factory reads the context field, so
 * it must be set before any entry is created, which the constructor does before its first add.
 */
package app.background2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.melralin.libsquare.R;

import java.util.ArrayList;
import java.util.List;

import app.resource.GradientRes;
import h.b.c.resource.ResourceEntry;
import base.lib.core.resource.manager.ResourceProvider;
import org.nordavia.lib.resource.DMWBImageRes;
import org.nordavia.lib.resource.DMWBRes;

public class BackgroundResources implements ResourceProvider {
	/**
	 * Insertion order is the index order seen by getResource, so reordering the adds below changes
	 * which background each index selects.
	 */
	public List<DMWBRes> resources;
	public Context context;

	public static BackgroundResources instance;

	/**
	 * The list ends with 41 entries: 5 colours, 7 gradients, 10 "b" images, 13 "k" images and 6
	 * looped "b0" images.
	 */
	public BackgroundResources(Context context) {
		resources=new ArrayList<DMWBRes>();
		this.context = context;
		resources.clear();

		resources.add(createColorRes("bg_fresh0",R.color.white,"P1"));
		resources.add(createColorRes("bg_fresh30",R.color.black,"P2"));
		resources.add(createColorRes("auto_bg1", R.color.bg_fresh1,"P3"));
		resources.add(createColorRes("auto_bg2", R.color.bg_fresh2,"P4"));
		resources.add(createColorRes("auto_bg3", R.color.bg_fresh3,"P5"));

		// The first colour id becomes the gradient's first colour, so the _2 id is given before
		// the _1 id in some calls.
		resources.add(createGradientRes("auto_gradient", R.color.bg_gradient_3_2, R.color.bg_gradient_3_1, GradientDrawable.Orientation.TR_BL, 0,"G1"));
		resources.add(createGradientRes("gradient4", R.color.bg_gradient_4_1, R.color.bg_gradient_4_2, GradientDrawable.Orientation.TL_BR, 0,"G2"));

		resources.add(createGradientRes("gradient5", R.color.bg_gradient_5_2, R.color.bg_gradient_5_1, GradientDrawable.Orientation.TOP_BOTTOM, 0,"G3"));
		resources.add(createGradientRes("gradient6", R.color.bg_gradient_6_1, R.color.bg_gradient_6_2, GradientDrawable.Orientation.TOP_BOTTOM, 0,"G4"));
		resources.add(createGradientRes("gradient9", R.color.bg_gradient_9_1, R.color.bg_gradient_9_2, GradientDrawable.Orientation.TL_BR, 0,"G5"));
		resources.add(createGradientRes("gradient10", R.color.bg_gradient_10_2, R.color.bg_gradient_10_1, GradientDrawable.Orientation.TOP_BOTTOM, 0,"G6"));
		resources.add(createGradientRes("gradient11", R.color.bg_gradient_11_1, R.color.bg_gradient_11_2, GradientDrawable.Orientation.TOP_BOTTOM, 0,"G7"));

		resources.add(createImageRes("b1", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_1.png","start_bg/image/img_1.jpg","B1"));
		resources.add(createImageRes("b2", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_2.png","start_bg/image/img_2.jpg","B2"));
		resources.add(createImageRes("b3", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_3.png","start_bg/image/img_3.jpg","B3"));
		resources.add(createImageRes("b4", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_4.png","start_bg/image/img_4.jpg","B4"));
		resources.add(createImageRes("b5", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_5.png","start_bg/image/img_5.jpg","B5"));
		resources.add(createImageRes("b6", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_6.png","start_bg/image/img_6.jpg","B6"));
		resources.add(createImageRes("b7", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_7.png","start_bg/image/img_7.jpg","B7"));
		resources.add(createImageRes("b8", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_8.png","start_bg/image/img_8.jpg","B8"));
		resources.add(createImageRes("b9", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_9.png","start_bg/image/img_9.jpg","B9"));
		resources.add(createImageRes("b10", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_10.png","start_bg/image/img_10.jpg","B10"));

		// The "k" names are added out of numeric order, while the K labels run 1 to 13 in list
		// order.
		resources.add(createImageRes("k13", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_02_13.png","start_bg/image/img_02_13.jpg","K1"));
		resources.add(createImageRes("k12", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_02_12.png","start_bg/image/img_02_12.jpg","K2"));
		resources.add(createImageRes("k07", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_02_07.png","start_bg/image/img_02_07.jpg","K3"));
		resources.add(createImageRes("k08", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_02_08.png","start_bg/image/img_02_08.jpg","K4"));
		resources.add(createImageRes("k09", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_02_09.png","start_bg/image/img_02_09.jpg","K5"));
		resources.add(createImageRes("k10", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_02_10.png","start_bg/image/img_02_10.jpg","K6"));
		resources.add(createImageRes("k11", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_02_11.png","start_bg/image/img_02_11.jpg","K7"));
		resources.add(createImageRes("k01", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_02_01.png","start_bg/image/img_02_01.jpg","K8"));
		resources.add(createImageRes("k02", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_02_02.png","start_bg/image/img_02_02.jpg","K9"));
		resources.add(createImageRes("k03", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_02_03.png","start_bg/image/img_02_03.jpg","K10"));
		resources.add(createImageRes("k04", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_02_04.png","start_bg/image/img_02_04.jpg","K11"));
		resources.add(createImageRes("k05", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_02_05.png","start_bg/image/img_02_05.jpg","K12"));
		resources.add(createImageRes("k06", DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_02_06.png","start_bg/image/img_02_06.jpg","K13"));

		// With i running 1 to 6, names are b01 to b06 and paths use icon_03_0i.jpg. The labels B1
		// to B6 repeat those of b1 to b6, so only the name tells these entries apart.
		for(int i=1; i<7; i++){
			resources.add(createImageRes("b0"+i, DMWBImageRes.FitType.SCALE,"start_bg/icon/icon_03_0"+i+".jpg","start_bg/image/img_03_0"+i+".jpg","B"+i));
		}

	}

	/**
	 * Index 0 is bg_fresh0 and 40 the last. Any index outside 0 to getCount() - 1 makes List.get
	 * throw IndexOutOfBoundsException.
	 */
	@Override
	public DMWBRes getResource(int index) {
		return resources.get(index);
	}

	public DMWBRes findByName(String name) {
		for(int i=0; i<resources.size();i++){
			DMWBRes res=resources.get(i);
			// compareTo returning 0 means the two strings are equal. A null name throws
			// NullPointerException here once the list has entries.
			if(res.getName().compareTo(name)==0){
				return res;
			}
		}
		// Reached when no entry has that name, so callers must handle null.
		return null;
	}

	/**
	 * Builds an entry whose icon and full image are both read from the app's assets folder.
	 * assertName is the full-size image path and iconAssertName the thumbnail path.
	 */
	public DMWBImageRes createImageRes(String name, DMWBImageRes.FitType fitType,
									   String iconAssertName, String assertName,String text) {
		DMWBImageRes res = new DMWBImageRes();

		res.setContext(context);
		res.setName(name);

		res.setIconFileName(iconAssertName);
		res.setIconType(DMWBRes.LocationType.ASSERT);

		res.assetPath = assertName;
		res.locationType = DMWBRes.LocationType.ASSERT;
		res.fitType = fitType;

		res.setShowText(text);
		res.setIsShowText(true);
		return res;
	}

	public GradientRes createGradientRes(String name, int color1, int color2, GradientDrawable.Orientation orientation, int gradientType,String text) {
		// Colour ids are resolved to colour values once, at creation. A bad id throws
		// Resources.NotFoundException, which would abort the constructor.
		int colors[] = { context.getResources().getColor(color1), context.getResources().getColor(color2) };
		GradientRes res = new GradientRes();
		res.setContext(context);
		res.setName(name);
		res.colors = colors;

		res.orientation = orientation;
		res.gradientType = gradientType;
		res.setShowText(text);
		res.setIsShowText(true);
		return res;
	}


	public ResourceEntry createColorRes(String name, int color,String text) {
		ResourceEntry res = new ResourceEntry();

		res.setContext(context);
		res.setName(name);
		// The colour id is resolved through the entry itself, after setContext has given it the
		// context.
		res.color = res.getResources().getColor(color);

		res.setIsShowText(true);
		res.setShowText(text);
		return res;
	}

	/**
	 * Equals the list size, 41 after construction unless callers change the public list.
	 */
	@Override
	public int getCount() {
		return resources.size();
	}
}
