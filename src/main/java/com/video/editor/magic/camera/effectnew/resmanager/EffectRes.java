package com.video.editor.magic.camera.effectnew.resmanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.image.util.ImageUtils;

public class EffectRes {

    /**
     * Starts as None. EffectOnlineRes calls getType().equals(...), so the type must never be set
     * to null there.
     */
    public Type type = Type.None;
    public String sort;
    /**
     * Starts as an empty string rather than null, so callers can compare group names without a
     * null check.
     */
    public String groupname = "";
    public String name;
    public int groupsort;

    public String disIconPath;
    public String iconPath;
    public String bgPath;
    public String fgPath;
    public Uri bgUri;
    /**
     * EffectOnlineRes declares its own field with this name, so this copy is read only through the
     * methods of this class.
     */
    public boolean isOnlineRes = false;
    public String img_w_h;
    public boolean isRec;
    public boolean isNew;
    public boolean isHot;

    public EffectRes() {
    }

    public boolean isRec() {
        return isRec;
    }

    public void setRec(boolean rec) {
        isRec = rec;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * The path from getBgPath() is treated as relative to the assets folder, so a subclass that
     * returns absolute file paths also overrides this method.
     */
    public Bitmap getBgBitmap(Context context) {
        return ImageUtils.decodeAssetBitmap(context.getResources(), getBgPath());
    }

    public String getBgPath() {
        return bgPath;
    }

    public Uri getBgUri() {
        return bgUri;
    }

    public void setBgUri(Uri bgUri) {
        this.bgUri = bgUri;
    }
    public Bitmap getFgBitmap(Context context) {
        return ImageUtils.decodeAssetBitmap(context.getResources(), getFgPath());
    }

    public String getFgPath() {
        return fgPath;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getName() {
        return name;
    }

    /**
     * Assets need no Context, so the parameter is unused here; the online subclass needs it to
     * reach its files folder. For example, "neon" gives effect_de/neon/data.
     */
    public String getResPath(Context context) {
        return "effect_de/" + name + "/data";
    }

    public Type getType() {
        return type;
    }

    /**
     * The stored iconPath is relative to the assets folder, so the prefix turns it into a URL that
     * image loaders accept.
     */
    public String getIconPath() {
        return "file:///android_asset/" + iconPath;
    }

    public String getImg_w_h() {
        return img_w_h;
    }

    public void setImg_w_h(String img_w_h) {
        this.img_w_h = img_w_h;
    }

    public boolean isOnlineRes() {
        return isOnlineRes;
    }

    public void setOnlineRes(boolean onlineRes) {
        isOnlineRes = onlineRes;
    }

    public String getDisIconPath() {
        return "file:///android_asset/" + disIconPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public void setDisIconPath(String disIconPath) {
        this.disIconPath = disIconPath;
    }

    public void setFgPath(String fgPath) {
        this.fgPath = fgPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getGroupsort() {
        return groupsort;
    }

    public void setGroupsort(int groupsort) {
        this.groupsort = groupsort;
    }

    /**
     * Video changes which foreground file and which marker file the online subclass uses. The
     * other values are treated alike in the code shown.
     */
    public enum Type {
        None, Video, Img, ImgAssets,custom
    }


}
