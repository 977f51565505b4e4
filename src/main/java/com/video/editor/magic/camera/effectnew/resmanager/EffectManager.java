/*
 * Holds the app-wide catalogue of effects: it starts from one bundled effect, merges in effects
 * fetched from a remote JSON API, and rebuilds three views from the merged list. These are the
 * editor groups (effectGroupRes, flattened into effectGroupResForSimple), the working gallery
 * groups, and a gallery snapshot published to observers. getOnlineRes chooses between a fresh
 * cache, a stale cache plus a refetch, or a plain fetch. Parsed JSON goes through setupOnlineRes,
 * which calls initDefaultData first and ends in notifyDataChange. Observers get a bare
 * notification on new data and a string starting "date_error" on failure, while claimed gift ids,
 * today's gift and per-effect click counts live in preferences.
 */
package com.video.editor.magic.camera.effectnew.resmanager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.video.editor.magic.camera.ui.MCApplication;

import app.image.util.ImageUtils;
import app.net.Backend;

import app.image.loader.util.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Extends Observable so screens can register with addObserver; every notification in this class is
 * posted through MCApplication.postRunnable instead of being sent on the calling thread.
 */
public class EffectManager extends Observable {
    public static final String TAG = "EffectManagerT";
    /**
     * Created lazily by getInstance; it is public and non-final, so it is only known to be set
     * once getInstance has run.
     */
    public static EffectManager mInstance;

    public static final String effectUrl = "https://api.effects.example/V2/PicBlend/getGroupMattingNews";

    /**
     * Flat list of all effects: the bundled default first, then the online effects that
     * setupOnlineRes appends; every grouping is rebuilt from it.
     */
    public List<EffectRes> effectRes = new ArrayList<>();

    /**
     * Only the effects parsed from the latest JSON; dataError checks its size to decide whether a
     * failure is reported.
     */
    public List<EffectRes> effectOnlineRes = new ArrayList<>();

    /**
     * Editor grouping: a one-item Transparent group plus one list per group name, leaving out Hot
     * and New after an online load. Each inner list is non-empty, which sortGroupList and
     * resetEffectGroupResForSimple rely on.
     */
    public List<List<EffectRes>> effectGroupRes = new ArrayList<>();

    public List<EffectRes> getEffectGroupResForSimple() {
        return effectGroupResForSimple;
    }

    /**
     * effectGroupRes flattened in group order; getItem and getSimpleItemIndexByName use positions
     * in this list.
     */
    public List<EffectRes> effectGroupResForSimple = new ArrayList<>();

    public List<String> getEffectGroupNameForSimple() {
        return effectGroupNameForSimple;
    }

    /**
     * One name per effectGroupRes list, taken from its first element, so index i names group i,
     * not simple item i.
     */
    public List<String> effectGroupNameForSimple = new ArrayList<>();

    public List<List<EffectRes>> getEffectGroupResForGallery() {
        return effectGroupResForGallery1;
    }

    /**
     * Working gallery grouping, rebuilt under the instance lock. After an online load, index 0 is
     * a shuffled list of every effect and the rest are sorted by group sort.
     */
    public List<List<EffectRes>> effectGroupResForGallery = new ArrayList<>();
    /**
     * Published copy of effectGroupResForGallery made in notifyDataChange's posted task;
     * getEffectGroupResForGallery returns this one, so callers see new groups only once that task
     * runs.
     */
    public List<List<EffectRes>> effectGroupResForGallery1 = new ArrayList<>();

    /**
     * Set at the end of getOnlineRes and handed to cutTimeAyEvent when JSON arrives.
     */
    public long loadStartTime;


    /**
     * True while a fetch started by getOnlineRes is pending; both callback paths clear it, and
     * while it is set, getOnlineRes returns at once.
     */
    public boolean inPorcess = false;

    public List<String> getGotGiftEffectRes() {
        return gotGiftEffectRes;
    }

    /**
     * Claimed gift uniqids, newest first, read once at construction from the string that
     * arrayToString wrote; getGift changes it in place and saves it back.
     */
    public final List<String> gotGiftEffectRes = stringToArray(DensityUtils.getPreference(
            MCApplication.appContext,
            EffectOnlineRes.class.getSimpleName(),
            "gotGiftEffectRes"));

    /**
     * Lookup cache filled by getEffectOnlineResByUniqid; nothing in this class removes entries, so
     * an id keeps resolving to the object found first, even after setupOnlineRes builds new ones.
     */
    public final HashMap<String, EffectOnlineRes> effectOnlineResHashMap = new HashMap<>();


    /**
     * Hits are looked up by id alone, so a cached entry is returned whatever position is passed.
     * On a miss, a position past the end of the published gallery snapshot gives null.
     */
    private EffectOnlineRes getEffectOnlineResByUniqid(int position, String id) {
        if (effectOnlineResHashMap.containsKey(id)) return effectOnlineResHashMap.get(id);

        List<List<EffectRes>> gallery = getEffectGroupResForGallery();
        if (position >= gallery.size()) return null;
        List<EffectRes> group = (List<EffectRes>) gallery.get(position);
        // Scans the group linearly, skips bundled entries, and caches the first match by id.
        for (int i = 0; i < group.size(); ++i) {
            if (!(group.get(i) instanceof EffectOnlineRes)) continue;

            EffectOnlineRes effectOnlineRes = (EffectOnlineRes) group.get(i);
            if (id.equals(effectOnlineRes.getUniqid())) {
                effectOnlineResHashMap.put(id, effectOnlineRes);
                return effectOnlineRes;
            }
        }

        return null;
    }


    /**
     * Produces the bracketed, comma-and-space form, e.g. [a1, b2]; a null list gives null.
     */
    private String arrayToString(List<String> array) {
        return array == null ? null : Arrays.toString(array.toArray());
    }

    /**
     * Reverses arrayToString by stripping the brackets and all spaces, then splitting on commas,
     * e.g. "[a1, b2]" gives [a1, b2]. Null or empty input yields a new empty mutable list, so
     * callers can add to it.
     */
    private List<String> stringToArray(String string) {
        return TextUtils.isEmpty(string) ? new ArrayList<String>() :
                new ArrayList<String>(
                        Arrays.asList(
                                string
                                        .replace("[", "")
                                        .replace("]", "")
                                        .replace(" ", "")
                                        .split(",")
                        )
                );
    }

    // Measures the load time; the time buckets currently trigger nothing.
    private void cutTimeAyEvent(long startTime) {
        // Elapsed time is wall-clock milliseconds since the loadStartTime that getOnlineRes
        // stamps.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed < 2000) return;
        if (elapsed < 4000) return;
        if (elapsed < 6000) return;
        if (elapsed < 8000) return;
        if (elapsed < 10000) return;
        if (elapsed == 10000) return;
    }

    /**
     * Synchronized so that concurrent first callers build a single instance; the first call fills
     * the bundled defaults and posts a notification.
     */
    public synchronized static EffectManager getInstance() {
        if (mInstance == null) {
            mInstance = new EffectManager();
            mInstance.initDefaultData(true);
        }
        return mInstance;
    }

    /**
     * Counts the flattened editor list, Transparent entry included.
     */
    public int getCount() {
        return effectGroupResForSimple.size();
    }

    public EffectRes getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        if (position < 0 || position >= this.effectGroupResForSimple.size())
            return null;
        return effectGroupResForSimple.get(position);
    }

    /**
     * Reads the working gallery lists under the instance lock, not the published snapshot, so it
     * can see groups before observers are told; a group or position at or past the end gives null.
     */
    public synchronized EffectRes getGalleryEffectItem(int group, int position) {
        if (effectGroupResForGallery.size() <= group) {
            return null;
        }
        List<EffectRes> data = effectGroupResForGallery.get(group);
        if (data.size() <= position) {
            return null;
        }
        return data.get(position);
    }

    /**
     * position indexes the claimed-gift list; group is only the gallery group searched when the id
     * is not cached yet.
     */
    public EffectRes getGotGiftEffectItem(int group, int position) {
        if (gotGiftEffectRes.size() <= position)
            return null;

        return getEffectOnlineResByUniqid(group, gotGiftEffectRes.get(position));
    }

    /**
     * Matches the effect name, not the group name, and returns the index of the group that holds
     * it; a miss returns 0, the same as a hit in the first group.
     */
    public int getGroupIndexByName(String groupName) {
        for (int i = 0; i < this.effectGroupRes.size(); ++i) {
            List<EffectRes> groupList = this.effectGroupRes.get(i);
            for (int j = 0; j < groupList.size(); ++j) {
                EffectRes effectRes = groupList.get(j);
                if (groupName.equals(effectRes.getName()))
                    return i;
            }
        }
        return 0;
    }

    /**
     * Same search as getGroupIndexByName, but returns the effect itself, or null on a miss.
     */
    public EffectRes getGroupItemByName(String groupName) {
        for (int i = 0; i < this.effectGroupRes.size(); ++i) {
            List<EffectRes> groupList = this.effectGroupRes.get(i);
            for (int j = 0; j < groupList.size(); ++j) {
                EffectRes effectRes = groupList.get(j);
                if (groupName.equals(effectRes.getName()))
                    return this.effectGroupRes.get(i).get(j);
            }

        }
        return null;
    }

    /**
     * Returns the flattened position of the first effect with this name; a miss also returns 0.
     */
    public int getSimpleItemIndexByName(String groupName) {
        for (int i = 0; i < this.effectGroupResForSimple.size(); ++i) {
            EffectRes effectRes = effectGroupResForSimple.get(i);
            if (groupName.equals(effectRes.getName()))
                return i;
        }
        return 0;
    }

    /**
     * Only the exact string "Video" maps to Video; null, empty and any other text give Img.
     */
    private EffectRes.Type getType(String type) {
        EffectRes.Type resType = EffectRes.Type.Img;
        if (type != null && type.length() > 0) {
            switch (type) {
                case "Video":
                    resType = EffectRes.Type.Video;
                    break;
            }
        }
        return resType;
    }

    /**
     * After an online load, gallery group 0 is the shuffled all-effects list, so it is refused
     * along with out-of-range indices. Returns the first online effect in the group whose uniqid
     * is unclaimed, e.g. [bundled, A (claimed), B] gives B; null when all are claimed.
     */
    public EffectOnlineRes getNextGift(int groupIndex) {
        if (groupIndex == 0 ||
                groupIndex >= getEffectGroupResForGallery().size())
            return null;

        @SuppressWarnings("unchecked") List<EffectRes> group = (List<EffectRes>)
                getEffectGroupResForGallery().get(groupIndex);

        for (int i = 0; i < group.size(); ++i) {
            EffectRes effectRes;
            if (!(group.get(i) instanceof EffectOnlineRes)) continue;

            effectRes = group.get(i);
            if (gotGiftEffectRes.contains(((EffectOnlineRes) effectRes).getUniqid())) continue;

            return (EffectOnlineRes) effectRes;
        }
        return null;
    }

    /**
     * An empty suffix means failure observers receive exactly "date_error".
     */
    public void getOnlineRes() {
        getOnlineRes("");
    }

    public void getOnlineRes(String errorString) {
        // While a request is pending, a call does nothing, not even serving the cache.
        if (inPorcess) return;

        // A new cache helper is made on each call; its callback reports back through
        // setupOnlineRes or dataError.
        final NetJsonCache2 netJsonCache = new NetJsonCache2(MCApplication.appContext, "effect");
        netJsonCache.setCacheCallback(new NetJsonCache2.CacheCallback() {
            @Override
            public void jsonDown(String json) {
                inPorcess = false;
                if (JSON.isValid(json)) {
                    setupOnlineRes(netJsonCache, json);
                    // After a good download the cache's max age becomes 120 * 60 * 1000 =
                    // 7,200,000 ms, i.e. two hours.
                    netJsonCache.setNetApiMaxAge(MCApplication.appContext, effectUrl, 120 * 60 * 1000L);
                    cutTimeAyEvent(loadStartTime);
                } else {
                    dataError();
                }
            }

            @Override
            public void dataError() {
                inPorcess = false;
                // Reports only when no online effects are loaded, so a failed refresh behind a
                // stale cache already shown stays silent.
                if (effectOnlineRes.size() <= 0) {
                    MCApplication.postRunnable(() -> {
                        setChanged();
                        notifyObservers("date_error" + errorString);
                    });
                }
            }
        });

        String cache = netJsonCache.get(effectUrl);
        // There are three paths. A valid, unexpired cache is used with no request. An expired
        // cache for which isMaxSet holds is shown at once and refetched with mode 1. Otherwise
        // nothing is built until a fetch with mode 0 returns.
        if (!netJsonCache.isExpires(MCApplication.appContext, effectUrl) &&
                JSON.isValid(cache)
        ) {
            setupOnlineRes(netJsonCache, netJsonCache.get(effectUrl));
        } else {
            inPorcess = true;
            if (netJsonCache.isMaxSet(MCApplication.appContext, effectUrl)) {
                setupOnlineRes(netJsonCache, netJsonCache.get(effectUrl));
                netJsonCache.getJsonFromNet(getCall(), effectUrl, 1);
            } else {
                netJsonCache.getJsonFromNet(getCall(), effectUrl, 0);
            }
        }
        loadStartTime = System.currentTimeMillis();
    }


    /**
     * Builds a fresh OkHttpClient for every request and posts the encrypted form to the address
     * that Backend.url derives from effectUrl.
     */
    private Call getCall() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(20, TimeUnit.SECONDS)//设置写的超时时间
                .build()
                .newCall(
                        new Request.Builder()
                                .url(Backend.url(effectUrl))
                                .post(getRequestBody())
                                .build()
                );
    }

    // The request payload is RSA-encrypted with the server's public key.
    private RequestBody getRequestBody() {
        JSONObject obj = getJMData();
        FormBody.Builder builder = new FormBody.Builder();
        // If encryption throws, the trace is printed and the form goes out with no data field.
        try {
            builder.add("data", ImageUtils.rsaEncryptWithKey(obj.toString(),
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAto4URLiN/OkTVcD1XNF8\nZ7Guj0TP6ZhsWb3qr9ycv6ZG4ZUI/781SmzKqJLYlb2xAXJj+6wqkiqwLWE/VYlI\n+42G3o466iZt2KCfu/ce+OAeJYbAcFUzkZFGnH+VorZ63YMWx6SHIpJHKYsFdCcg\nwcbPlXkOL37/f9VrzcD1DJAMPAFn7kMRWbWKqCzQskJzi3KyJmcnydbuP8bvXs4/\nYSKqTg0kH12aWZbeNVTGhNli7raOONeN4LTYcgaihER1Rkp0a1gb86bfoco2c3IA\njPp8D9NMeR8t7IRoy70Fhn9H2oJZ3o6RSMCiaSNokK+XYyxTUbdZfxwdy8l9P2CB\n1QIDAQAB"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();
    }

    /**
     * Plain JSON built before encryption: statue 2, the package name, and ts in whole seconds
     * (integer division, e.g. 5,999 ms gives 5).
     */
    private JSONObject getJMData() {
        JSONObject jsonData = new JSONObject();
        jsonData.put("statue", 2);
        Context context = MCApplication.appContext;
        jsonData.put("package", context.getPackageName());
        jsonData.put("ts", System.currentTimeMillis() / 1000);
        return jsonData;
    }

    /**
     * Synchronized on the instance, like initDefaultData and getGalleryEffectItem. It turns each
     * material of each group into an EffectOnlineRes, appends them to effectRes and rebuilds both
     * groupings. Any exception is printed and stops the rebuild where it happened, with no
     * notification.
     */
    private synchronized void setupOnlineRes(NetJsonCache2 netJsonCache, String jsonString) {
        // Resetting first keeps repeated loads, such as a stale cache followed by a fresh
        // download, from appending the online effects twice to effectRes.
        initDefaultData(false);

        effectOnlineRes = new ArrayList<>();
        try {
            List<EffectOnlineJson.DataDataBean> data = JSON.parseObject(jsonString, EffectOnlineJson.class).getData();
            for (EffectOnlineJson.DataDataBean dataDataBean : data) {
                for (EffectOnlineJson.DataDataBean.MaterialDataBean materialDataBean : dataDataBean.getMaterial()) {
                    EffectOnlineRes effectOnlineRes = new EffectOnlineRes();
                    effectOnlineRes.setUniqid(materialDataBean.getUniqid());
                    effectOnlineRes.setName(materialDataBean.getName());

                    effectOnlineRes.setDisIconPath(materialDataBean.getImage());

                    // Compared ignoring case here, while getType needs the exact text: Video
                    // materials use rawimg as the list icon and all others use image.
                    if ("Video".equalsIgnoreCase(materialDataBean.getType())) {
                        effectOnlineRes.setIconPath(materialDataBean.getRawimg());
                    } else {
                        effectOnlineRes.setIconPath(materialDataBean.getImage());
                    }

                    effectOnlineRes.setImg_w_h(materialDataBean.getImage_w_h());
                    effectOnlineRes.setZipUri(materialDataBean.getData_zip());
                    // Group name and group sort come from the enclosing group; the material's
                    // position string becomes its own sort.
                    effectOnlineRes.setGroupname(dataDataBean.getName());
                    effectOnlineRes.setGroupsort(dataDataBean.getSort_num());
                    effectOnlineRes.setSort(materialDataBean.getPosition());
                    // Any non-zero integer counts as true.
                    effectOnlineRes.setHot(materialDataBean.getIs_hot() != 0);
                    effectOnlineRes.setNew(materialDataBean.getIs_new() != 0);
                    effectOnlineRes.setRec(materialDataBean.getIs_rec() != 0);
                    effectOnlineRes.setType(getType(materialDataBean.getType()));

                    this.effectOnlineRes.add(effectOnlineRes);
                }
            }

            // An empty response leaves the bundled defaults from initDefaultData in place and
            // posts a bare "date_error"; notifyDataChange is not called.
            if (effectOnlineRes.size() <= 0) {
                MCApplication.postRunnable(() -> {
                    setChanged();
                    notifyObservers("date_error");
                });

                return;
            }

            effectRes.addAll(effectOnlineRes);

            effectGroupRes = new ArrayList<>();
            effectGroupResForGallery = new ArrayList<>();

            {

                // Transparent goes in as its own group first; Hot and New groups reach only the
                // gallery grouping.
                effectGroupRes.add(getTransparentEffectRes());
                for (EffectRes effect : effectRes) {
                    String group = effect.getGroupname();
                    if (!group.equals("Hot") && !group.equals("New")) {
                        List<EffectRes> realGroup = getList(group, effectGroupRes);
                        realGroup.add(effect);
                    }
                }
                sortGroupList(effectGroupRes);
            }


            {
                for (EffectRes effect : effectRes) {
                    List<EffectRes> group = getList(effect.getGroupname(), effectGroupResForGallery);
                    group.add(effect);
                }
                sortGroupList(effectGroupResForGallery);


                // Gallery index 0 is a shuffled copy of every effect, the bundled one included; it
                // is inserted after sorting so the sort cannot move it.
                List<EffectRes> arrayList = new ArrayList<>(effectRes);
                Collections.shuffle(arrayList);


                effectGroupResForGallery.add(0, arrayList);
            }

            resetEffectGroupResForSimple();
            notifyDataChange();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the publish step. Taking the instance lock there waits out any rebuild in progress;
     * then a new snapshot is swapped in and observers are notified with no argument, which they
     * can tell apart from the "date_error" strings.
     */
    private void notifyDataChange() {
        MCApplication.postRunnable(() -> {
            synchronized (EffectManager.getInstance()) {
                ArrayList<List<EffectRes>> tempList = new ArrayList<>();
                // A fresh outer list is used, so a list a caller already got from
                // getEffectGroupResForGallery is never modified.
                effectGroupResForGallery1 = tempList;
                tempList.addAll(effectGroupResForGallery);
                setChanged();
                notifyObservers();
            }
        });
    }

    private void sortGroupList(List<List<EffectRes>> listList) {
        // Sorts ascending by each list's first groupsort; Collections.sort is stable, so equal
        // keys keep insertion order. Every inner list must be non-empty.
        Collections.sort(listList, (o1, o2) -> o1.get(0).getGroupsort() - o2.get(0).getGroupsort());
    }

    /**
     * Each group adds all its effects in order plus one name, so the name list is as long as
     * effectGroupRes, not as long as the flattened list.
     */
    public void resetEffectGroupResForSimple() {
        this.effectGroupResForSimple = new ArrayList<>();
        effectGroupNameForSimple = new ArrayList<>();

        for (List<EffectRes> effectList : this.effectGroupRes) {
            this.effectGroupResForSimple.addAll(effectList);
            effectGroupNameForSimple.add(effectList.get(0).groupname);
        }
    }

    /**
     * Returns the first group holding any effect with this group name. If none does, it appends a
     * new empty list to the outer list and returns it, so the caller must add to it at once to
     * keep groups non-empty; e.g. effects in Fire, Fire, Sky yield two groups.
     */
    private List<EffectRes> getList(String groupname, List<List<EffectRes>> effectGroupRes) {
        List<EffectRes> list = null;
        for (List<EffectRes> group : effectGroupRes) {
            for (EffectRes res : group)
                if (groupname.equals(res.getGroupname())) {
                    list = group;
                    break;
                }
            if (list != null) break;
        }
        if (list == null) {
            list = new ArrayList<>();
            effectGroupRes.add(list);
        }
        return list;
    }

    /**
     * Bundled effects get type ImgAssets; the call in initDefaultData binds to this overload
     * because all six arguments are Strings.
     */
    private EffectRes getEffectRes(String name, String groupname, String fgPath, String bgPath, String iconPath, String disIconPath) {
        EffectRes effectRes = new EffectRes();
        effectRes.setName(name);
        effectRes.setGroupname(groupname);
        effectRes.setFgPath(fgPath);
        effectRes.setBgPath(bgPath);
        effectRes.setIconPath(iconPath);
        effectRes.setDisIconPath(disIconPath);
        effectRes.setType(EffectRes.Type.ImgAssets);
        return effectRes;
    }

    private EffectRes getEffectRes(String name, String bgPath, String fgPath, String iconPath, EffectRes.Type type, String disIconPath) {
        EffectRes effectRes = new EffectRes();
        effectRes.setName(name);
        effectRes.setBgPath(bgPath);
        effectRes.setFgPath(fgPath);
        effectRes.setIconPath(iconPath);
        effectRes.setDisIconPath(disIconPath);
        effectRes.setType(type);
        return effectRes;
    }

    /**
     * Transparent has type None and group None and always comes wrapped in its own one-item list.
     */
    private ArrayList<EffectRes> getTransparentEffectRes() {
        EffectRes transparent = new EffectRes();
        transparent.setName("Transparent");
        transparent.setIconPath("effect_de/default_bg.png");
        transparent.setDisIconPath("effect_de/default_bg.png");
        transparent.setGroupname("None");
        transparent.setType(EffectRes.Type.None);
        ArrayList<EffectRes> list = new ArrayList<>();
        list.add(transparent);
        return list;
    }

    /**
     * Resets every list except effectOnlineRes, effectGroupNameForSimple and the gift state. It
     * rebuilds from the one bundled effect: editor groups Transparent and Fire, and a gallery
     * holding only the Fire group with no shuffled list. getInstance asks for a notification;
     * setupOnlineRes does not.
     */
    public synchronized void initDefaultData(boolean notifyDataChange) {
        effectRes = new ArrayList<>();

        effectGroupRes = new ArrayList<>();
        effectGroupResForSimple = new ArrayList<>();
        effectGroupResForGallery = new ArrayList<>();

        effectRes.add(getEffectRes("Fire11", "Fire", "effect_de/Fire11/data/back.data", "effect_de/Fire11/data/front.data", "effect_de/Fire11/icon.png", "effect_de/Fire11/icon.png"));

        effectGroupRes.add(getTransparentEffectRes());
        for (EffectRes effect : effectRes) {
            List<EffectRes> group = getList(effect.getGroupname(), effectGroupRes);
            group.add(effect);
        }
        for (List<EffectRes> list : effectGroupRes) {
            effectGroupResForSimple.addAll(list);
        }


        for (EffectRes effect : effectRes) {
            List<EffectRes> group = getList(effect.getGroupname(), effectGroupResForGallery);
            group.add(effect);
        }
        sortGroupList(effectGroupResForGallery);

        if (notifyDataChange) {
            notifyDataChange();
        }


    }

    public boolean hasGotGift() {
        return !gotGiftEffectRes.isEmpty();
    }

    /**
     * A new uniqid goes to the front, and a repeat claim only logs. The whole list is then saved
     * as one string, e.g. [b2, a1]; with showReminder the current time in ms is also stored for
     * getLastGetGiftDate.
     */
    public void getGift(EffectOnlineRes item, boolean showReminder) {
        if (!gotGiftEffectRes.contains(item.getUniqid())) {
            gotGiftEffectRes.add(0, item.getUniqid());
        } else {
            Log.e(TAG, "getGiftError: " + arrayToString(gotGiftEffectRes));
        }

        resetEffectGroupResForSimple();
        DensityUtils.setPreference(MCApplication.appContext, EffectOnlineRes.class.getSimpleName(), "gotGiftEffectRes", arrayToString(gotGiftEffectRes));
        if (showReminder) {
            DensityUtils.setPreference(MCApplication.appContext, EffectOnlineRes.class.getSimpleName(), "getGiftDate", "" + new Date().getTime());
        }
    }

    /**
     * Clearing the stored id makes the next getTodayGift pick a fresh unclaimed gift.
     */
    public void resetTodayGift() {
        DensityUtils.setPreference(MCApplication.appContext, EffectOnlineRes.class.getSimpleName(), "todayGift", "");
    }

    /**
     * With no stored id, it takes getNextGift(groupIndex) and stores its uniqid so later calls
     * return the same gift. With a stored id, it resolves that id through the cache or the given
     * gallery group and returns null if it is not found there.
     */
    public EffectOnlineRes getTodayGift(int groupIndex) {
        String todayGift = DensityUtils.getPreference(MCApplication.appContext, EffectOnlineRes.class.getSimpleName(), "todayGift");
        if (TextUtils.isEmpty(todayGift)) {

            EffectOnlineRes gift = getNextGift(groupIndex);
            if (gift != null) {
                todayGift = gift.getUniqid();
                DensityUtils.setPreference(MCApplication.appContext, EffectOnlineRes.class.getSimpleName(), "todayGift", todayGift);
                return gift;
            }

            return null;
        } else {

            return getEffectOnlineResByUniqid(groupIndex, todayGift);
        }

    }

    /**
     * Returns the time that getGift saved with showReminder, or null if none was saved.
     */
    public Date getLastGetGiftDate() {
        String dateString = DensityUtils.getPreference(MCApplication.appContext, EffectOnlineRes.class.getSimpleName(), "getGiftDate");
        if (TextUtils.isEmpty(dateString)) return null;

        return new Date(Long.parseLong(dateString));
    }

    private String getResClickRecordJson() {
        return DensityUtils.getPreference(MCApplication.appContext, "EffectResInfo", "downloadRecord");
    }

    private void setResClickRecordJson(String json) {
        DensityUtils.setPreference(MCApplication.appContext, "EffectResInfo", "downloadRecord", json);
    }

    /**
     * Keeps a JSON object of uniqid to click count in preferences; e.g. {"a1":2} becomes {"a1":3},
     * and a new id starts at 1.
     */
    public void onResClick(EffectOnlineRes res) {
        String json = getResClickRecordJson();
        if (TextUtils.isEmpty(json)) json = "{}";
        JSONObject obj = JSON.parseObject(json);
        if (obj.containsKey(res.getUniqid())) {
            obj.put(res.getUniqid(), Integer.parseInt(obj.get(res.getUniqid()).toString()) + 1);
        } else {
            obj.put(res.getUniqid(), 1);
        }
        setResClickRecordJson(obj.toJSONString());
    }

    /**
     * Uses the long version code from Android P on and the int versionCode before that; returns 0
     * if the package lookup fails.
     */
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context
                    .getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            appVersionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                    packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }
}
