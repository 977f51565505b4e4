/*
 * Describes one group of online sticker materials and builds a list of such groups from a JSON
 * store listing. parseList walks each group and then its content entries, turning each entry into
 * an MCMaterialRes whose icon and zip locations go through Backend.url and are marked online. Once
 * the whole listing has parsed, the raw JSON is written under the app's files directory with
 * FileWriteTask, on the calling thread. toString gives a one-line summary with a content count
 * instead of the full contents.
 */
package app.download.model;

import android.content.Context;

import app.net.Backend;

import com.miribex.libuiinstalens.xlbsticker.onlinestore.resource.MCMaterialRes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.nordavia.lib.resource.DMWBRes;

import app.util.text.builder.StringBuilderUtils;

public class MaterialGroupRes extends DMWBRes {
    public String groupId;
    public String groupName;
    public String uniqueGroupName;
    public int groupOrder;
    public String groupIconUriPath;
    public DMWBRes.LocationType groupType;
    public List<MCMaterialRes> contents;

    public String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder("MCMaterialGroupRes [groupID=");
        stringBuilder.append(this.groupId);
        stringBuilder.append(", groupName=");
        stringBuilder.append(this.groupName);
        stringBuilder.append(", uniqueGroupName=");
        stringBuilder.append(this.uniqueGroupName);
        stringBuilder.append(", groupOrder=");
        stringBuilder.append(this.groupOrder);
        stringBuilder.append(", groupIconUriPath=");
        StringBuilderUtils.appendAll(stringBuilder, this.groupIconUriPath, ", groupIconFilePath=", null, ", groupType=");
        stringBuilder.append(this.groupType);
        stringBuilder.append(", contentCount=");
        // Reports 0 when contents was never set, for a group not built by parseList.
        stringBuilder.append(this.contents == null ? 0 : this.contents.size());
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Reads the store list {"groups":[{"id","name","unique_name","order","icon","contents":[{"name",
     * "unique_name","icon","zip","size","backup_1","backup_2"}]}]} and keeps a copy in
     * filesDir/cacheName.
     */
    public static List<MaterialGroupRes> parseList(Context context, String json, String cacheName) throws JSONException {
        // A listing without a "groups" array throws here, before anything is parsed or cached.
        JSONArray groups = new JSONObject(json).getJSONArray("groups");
        List<MaterialGroupRes> list = new ArrayList<>();
        for (int i = 0; i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            MaterialGroupRes group = new MaterialGroupRes();
            group.setContext(context);
            // The opt readers fall back rather than throw: a missing id, name or unique_name gives
            // an empty string and a missing order gives 0.
            group.groupId = g.optString("id");
            group.groupName = g.optString("name");
            group.setName(group.groupName);
            group.uniqueGroupName = g.optString("unique_name");
            group.groupOrder = g.optInt("order");
            group.groupIconUriPath = Backend.url(g.optString("icon"));
            group.groupType = DMWBRes.LocationType.ONLINE;
            group.contents = new ArrayList<>();
            // Unlike the other group keys, "contents" is required, so one group without it fails
            // the whole parse.
            JSONArray contents = g.getJSONArray("contents");
            for (int j = 0; j < contents.length(); j++) {
                JSONObject c = contents.getJSONObject(j);
                MCMaterialRes res = new MCMaterialRes();
                res.setContext(context);
                // Name, icon and zip are read with getString, so an entry missing any of them
                // throws JSONException and aborts the list.
                res.setName(c.getString("name"));
                res.uniqueName = c.optString("unique_name");
                res.iconUriPath = Backend.url(c.getString("icon"));
                res.setIconType(DMWBRes.LocationType.ONLINE);
                res.contentUriPath = Backend.url(c.getString("zip"));
                res.content_size = c.optLong("size");
                // The explicit null fallback leaves absent backups as null rather than an empty
                // string.
                res.content_backup_1 = c.optString("backup_1", null);
                res.content_backup_2 = c.optString("backup_2", null);
                group.contents.add(res);
            }
            list.add(group);
        }
        // Reached only after every group and entry parsed, so a listing that throws partway is
        // never written to the cache file.
        new FileWriteTask(new File(context.getFilesDir(), cacheName), json).run();
        return list;
    }
}
