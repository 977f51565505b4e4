/*
 * Loads the cutout effect groups and publishes them to observers. requestGroups runs a
 * GroupLoadTask on a background executor; that task either requests the groups JSON or reads the
 * cached copy, and both paths end in parseGroups. parseGroups builds a new GroupCache on the
 * caller's thread and posts UpdateGroupsTask to handler, so groupCache, effects and groupLiveData
 * are replaced only on the handler's thread. Each outcome of parseGroups ends with setChanged and
 * notifyObservers, so java.util.Observable listeners hear about failures as well as successes.
 */
package app.cutout.effect;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res.BpCutEffectRes;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res.BpWBEffectResType;

import app.cutout.effect.lib.base.core.common.shared.task.AsyncExecutors;
import app.cutout.effect.model.EffectGroup;
import app.cutout.effect.model.GroupCache;
import app.net.Backend;
import app.net.NetworkClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CutoutEffectManager extends Observable {

    /**
     * Flat list of the resources behind the latest load. UpdateGroupsTask or postEffects replaces
     * it as a whole on the handler thread.
     */
    public List<BpCutEffectRes> effects;
    /**
     * Latest published groups. parseGroups builds a separate cache and never edits this one.
     */
    public GroupCache groupCache;
    /**
     * Carries groupCache to UI observers. setValue is only called from runnables posted to
     * handler, because LiveData.setValue must run on the main thread.
     */
    public MutableLiveData<GroupCache> groupLiveData;
    /**
     * Resources kept on the device. parseGroups adds them to the combined list, and postEffects
     * does nothing while this list is null or empty.
     */
    public List<BpCutEffectRes> localEffects;
    /**
     * Created with the no-argument Handler, so it is bound to the looper of the thread that first
     * calls getInstance. That thread needs a looper, and it must be the main thread for the
     * LiveData updates to work.
     */
    public Handler handler;
    /**
     * Prefix that ResItemClickListener puts before the package name when it builds effect download
     * paths.
     */
    public static String baseDir = "";

    /**
     * Returns the app-specific external files directory with a trailing slash. When that directory
     * is unavailable, it returns the shared storage root without one, so callers appending names
     * must allow for both forms.
     */
    public static String getExternalDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        return externalFilesDir != null ? (externalFilesDir.getAbsolutePath() + "/") : Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * volatile, so the double-checked locking in getInstance never hands out a reference to a
     * half-built manager.
     */
    public static volatile CutoutEffectManager instance;

    /**
     * Lazily creates the one shared manager. The second null check inside the lock stops two
     * threads that both saw null from creating two instances.
     */
    public static CutoutEffectManager getInstance() {
        if (instance == null) {
            synchronized (CutoutEffectManager.class) {
                if (instance == null) {
                    instance = new CutoutEffectManager();
                }
            }
        }
        return instance;
    }

    public CutoutEffectManager() {
        this.effects = new ArrayList<>();
        this.localEffects = new ArrayList<>();
        this.groupCache = new GroupCache();
        this.groupLiveData = new MutableLiveData<>();
        handler = new Handler();
        // Marks the new manager changed, so the first notifyObservers call reaches observers even
        // before a load has marked it.
        setChanged();
    }

    /**
     * Static wrapper that GroupLoadCallback uses to re-run postEffects after parsing.
     */
    public static void refreshEffects(CutoutEffectManager manager) {
        manager.postEffects();
    }

    // setChanged() is protected in Observable; these let the loader classes mark the manager as changed
    public static void markChanged(CutoutEffectManager manager) {
        manager.setChanged();
    }

    /**
     * Same effect as markChanged; GroupLoadTask calls it on its error path.
     */
    public static void markDirty(CutoutEffectManager manager) {
        manager.setChanged();
    }

    /**
     * Posts a runnable to handler that sets effects to a new list created here and republishes the
     * current groupCache through groupLiveData. Nothing is posted while localEffects is null or
     * empty.
     */
    public final void postEffects() {
        if (localEffects != null && localEffects.size() > 0) {
            List<BpCutEffectRes> copyEffects = new ArrayList<>();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    GroupCache temp = CutoutEffectManager.this.groupCache;
                    CutoutEffectManager.this.effects = copyEffects;
                    groupLiveData.setValue(temp);
                }
            });
        }
    }

    public void requestGroups(Context context, String type) {
        AsyncExecutors.getExecutor().execute(new GroupLoadTask(CutoutEffectManager.this, context, type));
    }

    //解析json数据
    public static void parseGroups(CutoutEffectManager CutOutEffectManager, String effectJson, Context context, String type) {
        try {
            // A null reply means nothing was fetched or read from cache. Storing a max age of 0
            // makes GroupLoadTask's check (saved time plus max age not after now) treat the entry
            // as stale, so the next request goes to the network.
            if (effectJson == null) {
                new NetworkClient(context).saveMaxAge(context, Backend.url("http://api.example/V2/PicBlend/getGroupMattingNews"), 0L);
                CutOutEffectManager.postEffects();
                CutOutEffectManager.setChanged();
                CutOutEffectManager.notifyObservers();
                return;
            }
            GroupCache groupCache = new GroupCache();
            List<BpCutEffectRes> allResList;
            JSONObject object = new JSONObject(effectJson);
            // Any status other than 200 skips parsing and only re-publishes the current cache
            // through postEffects.
            if (object.getInt("status") == 200) {
                JSONArray data = object.getJSONArray("data");
                // With an empty data array nothing is posted, and only the final notification
                // runs.
                if (null != data && data.length() > 0) {
                    JSONObject obj = null;
                    JSONObject tempobj = null;
                    EffectGroup group = null;
                    JSONArray material = null;
                    ArrayList<BpCutEffectRes> resList = null;
                    BpCutEffectRes res = null;
                    // The previous cache lists are left untouched here. Anything still holding
                    // them keeps seeing them until UpdateGroupsTask installs the new cache.
                    allResList = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        obj = (JSONObject) data.get(i);
                        group = new EffectGroup();
                        if (type.equals("S")) {
                            if ((obj.get("name")).equals("Spiral") || (obj.get("name")).equals("Drip") || (obj.get("name")).equals("None")) {
                                group.name = CutOutEffectManager.optString(obj, "name");
                                // 过滤掉包括VideoEffect的数据
                                if (group.name.equals("VideoEffect"))
                                    continue;
                                CutOutEffectManager.optString(obj, "icon");
                                CutOutEffectManager.optInt(obj, "sort_num");
                                // resList is reset for each group, so a group without materials is
                                // not added with the previous group's list.
                                resList = null;
                                try {
                                    material = (JSONArray) obj.get("material");
                                    if (null != material && material.length() > 0) {
                                        resList = new ArrayList<>();
                                        for (int j = 0; j < material.length(); j++) {
                                            res = new BpCutEffectRes();
                                            tempobj = (JSONObject) material.get(j);
                                            res.setResType(BpWBEffectResType.ONLINE);
                                            res.setUniqueId(CutOutEffectManager.optString(tempobj, "uniqid"));
                                            res.setGname(group.name);
                                            res.setMin_version(CutOutEffectManager.optString(tempobj, "min_version"));
                                            res.setMax_version(CutOutEffectManager.optString(tempobj, "max_version"));
                                            res.setIs_hot(CutOutEffectManager.optInt(tempobj, "is_hot"));
                                            res.setIs_new(CutOutEffectManager.optInt(tempobj, "is_new"));
                                            res.setResId(CutOutEffectManager.optString(tempobj, "id"));
                                            res.setResName(CutOutEffectManager.optString(tempobj, "name"));
                                            res.setImgUrl(CutOutEffectManager.optString(tempobj, "image"));
                                            res.setRawimg(CutOutEffectManager.optString(tempobj, "rawimg"));
                                            res.setZipUrl(CutOutEffectManager.optString(tempobj, "data_zip"));
                                            res.setImage_w_h(CutOutEffectManager.optString(tempobj, "image_w_h"));
                                            res.setDesc(CutOutEffectManager.optString(tempobj, "desc"));
                                            allResList.add(res);
                                            resList.add(res);
                                        }
                                    }
                                } catch (Exception e) {
                                    // keep the items parsed before the failure
                                }
                                if (resList != null)
                                    groupCache.addGroup(group, resList);
                            }
                        }
                        // This check is independent of the "S" check. A type that is neither "S"
                        // nor "B" skips every server group and leaves only local resources in the
                        // combined group.
                        if (type.equals("B"))
                            if ((obj.get("name")).equals("Blend") || (obj.get("name")).equals("None")) {
                                group.name = CutOutEffectManager.optString(obj, "name");
                                // 过滤掉包括VideoEffect的数据
                                if (group.name.equals("VideoEffect"))
                                    continue;
                                CutOutEffectManager.optString(obj, "icon");
                                CutOutEffectManager.optInt(obj, "sort_num");
                                resList = null;
                                try {
                                    material = (JSONArray) obj.get("material");
                                    if (null != material && material.length() > 0) {
                                        resList = new ArrayList<>();
                                        for (int j = 0; j < material.length(); j++) {
                                            res = new BpCutEffectRes();
                                            tempobj = (JSONObject) material.get(j);
                                            res.setResType(BpWBEffectResType.ONLINE);
                                            res.setUniqueId(CutOutEffectManager.optString(tempobj, "uniqid"));
                                            res.setGname(group.name);
                                            res.setMin_version(CutOutEffectManager.optString(tempobj, "min_version"));
                                            res.setMax_version(CutOutEffectManager.optString(tempobj, "max_version"));
                                            res.setIs_hot(CutOutEffectManager.optInt(tempobj, "is_hot"));
                                            res.setIs_new(CutOutEffectManager.optInt(tempobj, "is_new"));
                                            res.setResId(CutOutEffectManager.optString(tempobj, "id"));
                                            res.setResName(CutOutEffectManager.optString(tempobj, "name"));
                                            res.setImgUrl(CutOutEffectManager.optString(tempobj, "image"));
                                            res.setRawimg(CutOutEffectManager.optString(tempobj, "rawimg"));
                                            res.setZipUrl(CutOutEffectManager.optString(tempobj, "data_zip"));
                                            res.setImage_w_h(CutOutEffectManager.optString(tempobj, "image_w_h"));
                                            res.setDesc(CutOutEffectManager.optString(tempobj, "desc"));
                                            allResList.add(res);
                                            resList.add(res);
                                            Log.e("size", allResList.size() + "!");
                                        }
                                    }
                                } catch (Exception e) {
                                    // keep the items parsed before the failure
                                }
                                if (resList != null)
                                    groupCache.addGroup(group, resList);
                            }
                    }
                    // Local resources join the pool before the shuffle, so their position among
                    // server items varies from load to load.
                    if (CutOutEffectManager.localEffects != null && CutOutEffectManager.localEffects.size() > 0) {
                        allResList.addAll(0, CutOutEffectManager.localEffects);
                    }
                    // Shuffles in place. allResList is also the list installed as manager.effects,
                    // so the flat list and the combined group share the same random order.
                    Collections.shuffle(allResList);
                    EffectGroup effectGroup = new EffectGroup();
                    effectGroup.name = ("Blend");
                    // A separate copy, so later changes to the effects list do not alter the
                    // combined group's items.
                    ArrayList<BpCutEffectRes> blendItems = new ArrayList<>(allResList);
                    if (groupCache.groups == null) {
                        groupCache.groups = new ArrayList<>();
                    }
                    // The combined "Blend" group goes to index 0 of both groups and effectLists,
                    // so the two lists stay aligned by index with the combined group first.
                    groupCache.groups.add(0, effectGroup);
                    if (groupCache.effectLists == null) {
                        groupCache.effectLists = new ArrayList<>();
                    }
                    groupCache.effectLists.add(0, blendItems);
                    // The finished cache is installed only on the handler thread. Until
                    // UpdateGroupsTask runs, readers still see the previous cache.
                    CutOutEffectManager.handler.post(new UpdateGroupsTask(CutOutEffectManager, groupCache, allResList));

                }
            } else {
                CutOutEffectManager.postEffects();
            }
        } catch (Exception e) {
            e.printStackTrace();
            new NetworkClient(context).saveMaxAge(context, Backend.url("http://api.example/V2/PicBlend/getGroupMattingNews"), 0L);
            CutOutEffectManager.postEffects();
        }
        // Reached on every path except the null reply, which notifies and returns on its own.
        CutOutEffectManager.setChanged();
        CutOutEffectManager.notifyObservers();
    }

    /**
     * Returns -1 when the key is missing or JSON null. A value that is present but not a number
     * makes getInt throw JSONException, which parseGroups catches.
     */
    public int optInt(JSONObject json, String key) throws JSONException {
        if (json.isNull(key)) {
            return -1;
        }
        return json.getInt(key);
    }

    /**
     * Returns an empty string for a missing or JSON-null key. Other values go through getString,
     * which coerces them to strings.
     */
    public final String optString(JSONObject json, String key) throws JSONException {
        if (json.isNull(key)) {
            return "";
        }
        return json.getString(key);
    }
}
