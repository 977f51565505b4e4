/*
 * Loads the effect groups on a background thread. It reads the saved update time and max age for
 * the groups URL. A stale entry triggers a network request whose reply reaches parseGroups through
 * GroupLoadCallback. A fresh one reads the JSON from the client's disk cache and parses it
 * directly.
 */
package app.cutout.effect;

import android.content.Context;
import android.content.SharedPreferences;
import com.bumptech.glide.disklrucache.DiskLruCache;

import app.net.Backend;
import app.net.NetworkClient;

import org.json.JSONObject;

public class GroupLoadTask implements Runnable {
    public final CutoutEffectManager manager;
    public final Context context;
    public final String type;
    public GroupLoadTask(CutoutEffectManager manager, Context context, String type) {
        this.manager = manager;
        this.context = context;
        this.type = type;
    }
    @Override
    public void run() {
        NetworkClient that = new NetworkClient(context);
        that.listener = new GroupLoadCallback(this, that);
        long mMaxAge;
        long mUpdateAt;
        String key = Backend.url("http://api.example/V2/PicBlend/getGroupMattingNews");
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "net_api_max_age", Context.MODE_PRIVATE);
        mUpdateAt = sharedPreferences.getLong(key + "_now", -1);
        mMaxAge = sharedPreferences.getLong(key + "_max_age", -1);
        // Stale when no max age is stored or when the saved time plus max age has passed. For
        // example, a saved time of 1000 and a max age of 500 are stale from 1500 on.
        boolean mModified = mMaxAge == -1 || ((mUpdateAt + mMaxAge) <= System.currentTimeMillis());
        if (mModified) {
            JSONObject params = new JSONObject();
            try {
                params.put("statue", 2);
                params.put("package", "photo.editor.background.eraser.blend.pic");
                // ts is in whole seconds, not milliseconds.
                params.put("ts", System.currentTimeMillis() / 1000);
                // Re-reads the stored max age. The last request argument is 0 when none exists and
                // 1 otherwise.
                mMaxAge = context.getSharedPreferences("net_api_max_age", Context.MODE_PRIVATE).getLong(Backend.url("http://api.example/V2/PicBlend/getGroupMattingNews") + "_max_age", -1) == -1 ? 0 : 1;
                if (mMaxAge != 0) {
                    that.request(key, params, 1);
                } else {
                    that.request(key, params, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If building the request fails, the current cache is re-published and observers
                // are notified, as parseGroups does on failure.
                manager.postEffects();
                CutoutEffectManager.markDirty(manager);
                manager.notifyObservers();
            }

        } else {
            DiskLruCache diskCache = that.diskCache;
            // Stays null when there is no disk cache, no record or a read error. parseGroups then
            // treats it as a missing reply and clears the max age.
            String cachedJson = null;
            if (diskCache != null) {
                try {
                    DiskLruCache.Value record = diskCache.get(that.getCacheKey(key));
                    if (record != null) {
                        DiskLruCache.Editor writer = record.edit();
                        String json = writer.getString(0);
                        writer.commit();
                        that.diskCache.flush();
                        cachedJson = json;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            CutoutEffectManager.parseGroups(manager, cachedJson, context, type);
        }
    }
}
