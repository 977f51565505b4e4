/*
 * getGroups builds one group per asset folder, then one per downloaded group named in the
 * "group_names" prefs whose content folder holds files. Each downloaded group gets its colour
 * style from "sticker_colorstyle". Every group then gets an index from ORDER_PREFS and the list is
 * sorted with StickerGroupComparator. saveOrder writes each group's list position back into the
 * same prefs, so the next getGroups reads it. createGroup turns a group name and its file paths
 * into a group of named stickers, and sorted orders file names shorter-first.
 */
package app.sticker.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.miribex.libuiinstalens.xlbsticker.onlinestore.resource.MCMaterialRes;
import com.miribex.libuiinstalens.xlbsticker.stickerbar.MCStickerGroup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.nordavia.lib.resource.DMWBRes;

/**
 * The sticker groups of the sticker bar: one per folder of assets/sticker, then the groups
 * downloaded from the store (pref "group_names"), in the order saved by the sticker settings.
 */
public class StickerGroupManager {
    /**
     * StickerManager builds its asset paths from this same folder.
     */
    public static final String ASSET_DIR = "sticker";
    /**
     * Maps each group name to its saved position.
     */
    public static final String ORDER_PREFS = "sticker_group_order";

    public Context context;

    public StickerGroupManager(Context context) {
        this.context = context;
    }

    public List<MCStickerGroup> getGroups() {
        List<MCStickerGroup> groups = new ArrayList<>();
        try {
            Set<String> names = new LinkedHashSet<>();
            // The LinkedHashSet collapses entries such as "a/1.png" and "a/2.png" into the single
            // folder name "a".
            for (String entry : context.getAssets().list(ASSET_DIR)) {
                // the folder name (Robolectric lists the files' paths below it)
                names.add(entry.split("/")[0]);
            }
            for (String name : sorted(names.toArray(new String[0]))) {
                List<String> files = new ArrayList<>();
                for (String file : sorted(context.getAssets().list(ASSET_DIR + "/" + name))) {
                    files.add(ASSET_DIR + "/" + name + "/" + file);
                }
                groups.add(createGroup(name, files, DMWBRes.LocationType.ASSERT));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Colour styles are keyed by the same pref key as the group_names entry, not by the group
        // name.
        SharedPreferences colorStyles = context.getSharedPreferences("sticker_colorstyle", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : context.getSharedPreferences("group_names", Context.MODE_PRIVATE).getAll().entrySet()) {
            // The entry's value, whatever its stored type, is the group name.
            String name = String.valueOf(entry.getValue());
            File dir = new File(MCMaterialRes.getContentPath(context, name));
            String[] names = dir.list();
            // A download whose folder is missing (list returns null) or empty gets no group.
            if (names == null || names.length == 0) {
                continue;
            }
            List<String> files = new ArrayList<>();
            for (String file : sorted(names)) {
                // Downloaded sticker paths are absolute file paths, unlike the asset-relative
                // ones.
                files.add(new File(dir, file).getAbsolutePath());
            }
            MCStickerGroup group = createGroup(name, files, DMWBRes.LocationType.ONLINE);
            try {
                // The style is stored as a string and a missing key reads as "1".
                group.setColorStyle(Integer.parseInt(colorStyles.getString(entry.getKey(), "1")));
            } catch (NumberFormatException e) {
                // the group keeps the first colour style
            }
            groups.add(group);
        }
        SharedPreferences order = context.getSharedPreferences(ORDER_PREFS, Context.MODE_PRIVATE);
        for (int i = 0; i < groups.size(); i++) {
            // A group without a saved position gets groups.size()+i; with 5 groups, an unsaved
            // group at i=3 gets 8, above the positions 0 to 4 that saveOrder writes for five
            // groups.
            groups.get(i).index = order.getInt(groups.get(i).getName(), groups.size() + i);
        }
        Collections.sort(groups, new StickerGroupComparator(this));
        return groups;
    }

    /** Keeps the groups' current order for the next getGroups. */
    public void saveOrder(List<MCStickerGroup> groups) {
        SharedPreferences.Editor editor = context.getSharedPreferences(ORDER_PREFS, Context.MODE_PRIVATE).edit();
        for (int i = 0; i < groups.size(); i++) {
            // The in-memory index is set too, so it matches what the next getGroups will read;
            // apply writes asynchronously.
            groups.get(i).index = i;
            editor.putInt(groups.get(i).getName(), i);
        }
        editor.apply();
    }

    private MCStickerGroup createGroup(String name, List<String> files, DMWBRes.LocationType type) {
        MCStickerGroup group = new MCStickerGroup(context);
        group.setName(name);
        // Any type other than ONLINE maps to ASSERT.
        group.type = type == DMWBRes.LocationType.ONLINE
                ? MCStickerGroup.StickerGroupType.ONLINE : MCStickerGroup.StickerGroupType.ASSERT;
        for (int i = 0; i < files.size(); i++) {
            NamedImageRes sticker = new NamedImageRes();
            // Stickers are named with the group name plus their position, such as heart0; path and
            // assetPath hold the same string.
            sticker.setName(name + i);
            sticker.path = files.get(i);
            sticker.assetPath = files.get(i);
            sticker.locationType = type;
            group.stickers.add(sticker);
        }
        return group;
    }

    /** File names in natural order, so 10.png comes after 9.png. */
    private static List<String> sorted(String[] names) {
        // A null listing gives an empty list.
        List<String> list = names == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(names));
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Shorter names come first, then equal lengths compare by character: "9.png" (5
                // chars) precedes "10.png" (6), and "zz" precedes "aaa".
                return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
            }
        });
        return list;
    }
}
