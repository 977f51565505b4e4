package app.download.model;

import com.miribex.libuiinstalens.xlbsticker.onlinestore.resource.MCMaterialRes;

import java.util.List;

import org.nordavia.lib.resource.DMWBRes;

import app.util.StringBuilderUtil;

/**
 * A group of materials with its identity, display order, icon location, type and member resources.
 */
public class MaterialGroupRes extends DMWBRes {
    public String groupId;
    public String groupName;
    public String uniqueGroupName;
    public int groupOrder;
    public String groupIconUriPath;
    public DMWBRes.LocationType groupType;
    public List<MCMaterialRes> contents;

    public String toString() {
        // Builds a one-line debug form labelled MCMaterialGroupRes, with fields in the order the
        // appends below write them.
        StringBuilder stringBuilder = StringBuilderUtil.newBuilder("MCMaterialGroupRes [groupID=");
        stringBuilder.append(this.groupId);
        stringBuilder.append(", groupName=");
        stringBuilder.append(this.groupName);
        stringBuilder.append(", uniqueGroupName=");
        stringBuilder.append(this.uniqueGroupName);
        stringBuilder.append(", groupOrder=");
        stringBuilder.append(this.groupOrder);
        stringBuilder.append(", groupIconUriPath=");
        StringBuilderUtil.appendAll(stringBuilder, this.groupIconUriPath, ", groupIconFilePath=", null, ", groupType=");
        stringBuilder.append(this.groupType);
        stringBuilder.append(", contentCount=");
        stringBuilder.append(0);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
