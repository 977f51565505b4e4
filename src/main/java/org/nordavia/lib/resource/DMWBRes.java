package org.nordavia.lib.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.image.util.ImageUtils;

/**
 * The base of every resource item (sticker, background, shape, store group ...): its name, the
 * text it shows, and its icon with where that icon lies.
 */
public class DMWBRes {
    public Context context;
    public String name;
    public String showText;
    public String iconFileName;
    public LocationType iconType;
    public boolean isShowText;

    public enum LocationType {
        RES, ASSERT, CACHE, ONLINE
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Resources getResources() {
        return context == null ? null : context.getResources();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public void setIsShowText(boolean isShowText) {
        this.isShowText = isShowText;
    }

    /**
     * The icon decoded from the assets or from a cached file; null for other locations, whose
     * callers load the icon themselves.
     */
    public Bitmap getIconBitmap() {
        if (iconFileName == null) {
            return null;
        }
        if (iconType == LocationType.ASSERT) {
            return ImageUtils.loadAssetImage(getResources(), iconFileName);
        }
        if (iconType == LocationType.CACHE) {
            return BitmapFactory.decodeFile(iconFileName);
        }
        return null;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public LocationType getIconType() {
        return iconType;
    }

    public void setIconType(LocationType iconType) {
        this.iconType = iconType;
    }
}
