/*
 * Holds one group of stickers for the sticker bar: its list of sticker resources, an optional icon
 * file name, an index, a type, and a background color read from color resources. The constructor
 * starts with the style-1 color, and setColorStyle can switch to style 2.
 */
package com.miribex.libuiinstalens.xlbsticker.stickerbar;

import android.content.Context;

import com.miribex.libuiinstalens.R;

import app.sticker.model.NamedImageRes;

import java.util.ArrayList;
import java.util.List;

import org.nordavia.lib.resource.DMWBRes;

public class MCStickerGroup extends DMWBRes {
    public enum StickerGroupType {
        ASSERT, ONLINE,
    }

    public String iconFileName;

    public Context context;

    public int index;

    public int backgroundColor;

    /**
     * Starts empty rather than null, so adapters can read its size straight away.
     */
    public List<NamedImageRes> stickers = new ArrayList<>();

    //图片类型
    public StickerGroupType type;

    public MCStickerGroup(Context context){
        this.context = context;
        backgroundColor = context.getResources().getColor(R.color.style1_color1);
        int color2 = this.context.getResources().getColor(R.color.style1_color2);
    }

    /**
     * Only 1 and 2 are recognised. Any other value leaves backgroundColor as it was.
     */
    public void setColorStyle(int style){
        if(style ==1){
            backgroundColor = context.getResources().getColor(R.color.style1_color1);
            int color2 = context.getResources().getColor(R.color.style1_color2);
        }
        if(style ==2){
            backgroundColor = context.getResources().getColor(R.color.style2_color1);
            int color2 = context.getResources().getColor(R.color.style2_color2);
        }
    }
}
