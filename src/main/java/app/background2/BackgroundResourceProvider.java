/*
 * Builds the fixed list of background image resources that a resource-manager consumer reads by
 * count and position. The constructor's index picks one asset group, or -1 takes every group.
 * Groups are appended in the order their tests appear in the constructor, so the index decides
 * which entry sits at each position. Every entry is made by createImageRes, which reads the
 * context field, so that field is assigned before any entry is created. getCount and getRes only
 * read the resulting list.
 */
package app.background2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.nordavia.lib.resource.DMWBImageRes;
import org.nordavia.lib.resource.DMWBRes;

import lib.base.common.resource.manager.ResManager;

public class BackgroundResourceProvider implements ResManager {
    /**
     * Public and mutable; getCount and getRes read it live, so entries added or removed after
     * construction change what each position returns.
     */
    public List<DMWBImageRes> images = new ArrayList<DMWBImageRes>();

    /**
     * Handed to every resource built by createImageRes; the constructor sets it before the first
     * entry is created.
     */
    public Context context;

    public BackgroundResourceProvider(Context context, int index) {
        this.context = context;
        images.clear();

        // Each group test also accepts -1, so -1 yields all 43 entries (7+7+6+14+9). An index that
        // matches no group leaves the list empty and getCount returns 0.
        if (index == 65280 || index == -1) {

            // Entries in this group pass an empty string as the asset path, while the later groups
            // pair each icon with a separate image under start_bg/image.
            images.add(createImageRes("none", DMWBImageRes.FitType.SCALE, "start_bg/total/none.png", ""));
            images.add(createImageRes("color", DMWBImageRes.FitType.SCALE, "start_bg/total/color.png", ""));
            images.add(createImageRes("grid", DMWBImageRes.FitType.SCALE, "start_bg/total/gridient.png", ""));
            images.add(createImageRes("bg1", DMWBImageRes.FitType.SCALE, "start_bg/total/total_bg1.png", ""));
            images.add(createImageRes("bg2", DMWBImageRes.FitType.SCALE, "start_bg/total/total_bg2.png", ""));
            images.add(createImageRes("bg3", DMWBImageRes.FitType.SCALE, "start_bg/total/total_bg3.png", ""));
            images.add(createImageRes("bg5", DMWBImageRes.FitType.SCALE, "start_bg/total/total_bg5.png", ""));
        }
        // Tests run in this order, not in numeric order of the index values, so with -1 this
        // group's entries land at positions 7-13, the next group's at 14-19, then 20-33 and 34-42.
        if (index == 65283 || index == -1) {
            // Icon and full image share the same name stem, with the icon file carrying an _i
            // suffix under start_bg/icon.
            images.add(createImageRes("2_1", DMWBImageRes.FitType.SCALE, "start_bg/icon/2/2_1_i.jpg", "start_bg/image/2/2_1.jpg"));
            images.add(createImageRes("2_2", DMWBImageRes.FitType.SCALE, "start_bg/icon/2/2_2_i.jpg", "start_bg/image/2/2_2.jpg"));
            images.add(createImageRes("2_3", DMWBImageRes.FitType.SCALE, "start_bg/icon/2/2_3_i.jpg", "start_bg/image/2/2_3.jpg"));
            images.add(createImageRes("2_4", DMWBImageRes.FitType.SCALE, "start_bg/icon/2/2_4_i.jpg", "start_bg/image/2/2_4.jpg"));
            images.add(createImageRes("2_5", DMWBImageRes.FitType.SCALE, "start_bg/icon/2/2_5_i.jpg", "start_bg/image/2/2_5.jpg"));
            images.add(createImageRes("2_6", DMWBImageRes.FitType.SCALE, "start_bg/icon/2/2_6_i.jpg", "start_bg/image/2/2_6.jpg"));
            images.add(createImageRes("2_8", DMWBImageRes.FitType.SCALE, "start_bg/icon/2/2_8_i.jpg", "start_bg/image/2/2_8.jpg"));
        }
        if (index == 65281 || index == -1) {

            images.add(createImageRes("3_1", DMWBImageRes.FitType.SCALE, "start_bg/icon/3/3_1_i.jpg", "start_bg/image/3/3_1.jpg"));
            images.add(createImageRes("3_2", DMWBImageRes.FitType.SCALE, "start_bg/icon/3/3_2_i.jpg", "start_bg/image/3/3_2.jpg"));
            images.add(createImageRes("3_3", DMWBImageRes.FitType.SCALE, "start_bg/icon/3/3_3_i.jpg", "start_bg/image/3/3_3.jpg"));
            images.add(createImageRes("3_6", DMWBImageRes.FitType.SCALE, "start_bg/icon/3/3_6_i.jpg", "start_bg/image/3/3_6.jpg"));
            images.add(createImageRes("3_7", DMWBImageRes.FitType.SCALE, "start_bg/icon/3/3_7_i.jpg", "start_bg/image/3/3_7.jpg"));
            images.add(createImageRes("3_8", DMWBImageRes.FitType.SCALE, "start_bg/icon/3/3_8_i.jpg", "start_bg/image/3/3_8.jpg"));
        }

        if (index == 65285 || index == -1) {

            images.add(createImageRes("4_4", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_4_i.jpg", "start_bg/image/4/4_4.jpg"));
            images.add(createImageRes("4_5", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_5_i.jpg", "start_bg/image/4/4_5.jpg"));
            images.add(createImageRes("4_15", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_15_i.jpg", "start_bg/image/4/4_15.jpg"));
            images.add(createImageRes("4_16", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_16_i.jpg", "start_bg/image/4/4_16.jpg"));
            images.add(createImageRes("4_19", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_19_i.jpg", "start_bg/image/4/4_19.jpg"));
            images.add(createImageRes("4_24", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_24_i.jpg", "start_bg/image/4/4_24.jpg"));
            images.add(createImageRes("4_32", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_32_i.jpg", "start_bg/image/4/4_32.jpg"));
            images.add(createImageRes("4_35", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_35_i.jpg", "start_bg/image/4/4_35.jpg"));
            images.add(createImageRes("4_36", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_36_i.jpg", "start_bg/image/4/4_36.jpg"));
            images.add(createImageRes("4_41", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_41_i.jpg", "start_bg/image/4/4_41.jpg"));
            images.add(createImageRes("4_42", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_42_i.jpg", "start_bg/image/4/4_42.jpg"));
            images.add(createImageRes("4_43", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_43_i.jpg", "start_bg/image/4/4_43.jpg"));
            images.add(createImageRes("4_44", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_44_i.jpg", "start_bg/image/4/4_44.jpg"));
            images.add(createImageRes("4_46", DMWBImageRes.FitType.SCALE, "start_bg/icon/4/4_46_i.jpg", "start_bg/image/4/4_46.jpg"));

        }

        if (index == 65282 || index == -1) {

            images.add(createImageRes("5_6", DMWBImageRes.FitType.SCALE, "start_bg/icon/5/5_6_i.jpg", "start_bg/image/5/5_6.jpg"));
            images.add(createImageRes("5_10", DMWBImageRes.FitType.SCALE, "start_bg/icon/5/5_10_i.jpg", "start_bg/image/5/5_10.jpg"));
            images.add(createImageRes("5_11", DMWBImageRes.FitType.SCALE, "start_bg/icon/5/5_11_i.jpg", "start_bg/image/5/5_11.jpg"));
            images.add(createImageRes("5_18", DMWBImageRes.FitType.SCALE, "start_bg/icon/5/5_18_i.jpg", "start_bg/image/5/5_18.jpg"));
            images.add(createImageRes("5_20", DMWBImageRes.FitType.SCALE, "start_bg/icon/5/5_20_i.jpg", "start_bg/image/5/5_20.jpg"));
            images.add(createImageRes("5_23", DMWBImageRes.FitType.SCALE, "start_bg/icon/5/5_23_i.jpg", "start_bg/image/5/5_23.jpg"));
            images.add(createImageRes("5_24", DMWBImageRes.FitType.SCALE, "start_bg/icon/5/5_24_i.jpg", "start_bg/image/5/5_24.jpg"));
            images.add(createImageRes("5_25", DMWBImageRes.FitType.SCALE, "start_bg/icon/5/5_25_i.jpg", "start_bg/image/5/5_25.jpg"));
            images.add(createImageRes("5_27", DMWBImageRes.FitType.SCALE, "start_bg/icon/5/5_27_i.jpg", "start_bg/image/5/5_27.jpg"));

        }
    }

    /**
     * Number of entries for the chosen group, or 0 when the constructor's index matched none.
     */
    @Override
    public int getCount() {

        return images.size();
    }

    /**
     * position must lie in 0..getCount()-1; List.get throws IndexOutOfBoundsException otherwise.
     * The DMWBImageRes is returned as its DMWBRes type.
     */
    @Override
    public DMWBRes getRes(int position) {
        return images.get(position);

    }

    /**
     * Icon name and icon location go through setters, while the asset path, location type and fit
     * type are written straight to fields. Icon and asset are both marked as ASSERT locations. The
     * context field is read here, so calling this before it is assigned gives a resource with a
     * null context.
     */
    public DMWBImageRes createImageRes(String name, DMWBImageRes.FitType fitType, String iconFile, String resFile) {
        DMWBImageRes imageRes = new DMWBImageRes();
        imageRes.setContext(context);
        imageRes.setName(name);
        imageRes.setIconFileName(iconFile);
        imageRes.setIconType(DMWBRes.LocationType.ASSERT);
        imageRes.assetPath = resFile;
        imageRes.locationType = DMWBRes.LocationType.ASSERT;
        imageRes.fitType = fitType;
        return imageRes;
    }

}
