/*
 * Keeps the shared list of background groups and turns their items into drawables for the square.
 * loadGroups fills groups once, in this order: the colour group, the gradient group, then one
 * group per ONLINE_GROUPS entry. A picture group already unzipped under filesDir/background/NAME
 * gets its items read at once; any other picture group gets a zip URL and isNew instead.
 * getItemsObservable later downloads, unzips and reads such a group on an io thread, then on the
 * main thread stores the items and notifies the observers. The context field is set only by
 * loadGroups and is read by both observables, so loadGroups has to run before either.
 */
package app.background;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.net.Backend;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The square's backgrounds: a colour group, a gradient group and picture groups whose pictures
 * come in a zip from the backend the first time the group is opened. Observers hear when the
 * groups are loaded and when a group's download ends.
 */
public class BackgroundRepository extends java.util.Observable {

    /**
     * Holder is initialised on first access, so the one instance is created lazily, and class
     * initialisation makes that creation thread-safe.
     */
    public static class Holder {
        public static final BackgroundRepository instance = new BackgroundRepository();
    }

    public static BackgroundRepository getInstance() {
        return Holder.instance;
    }

    /** Picture groups on the backend: name, title; each is a zip of pictures. */
    public static final String[][] ONLINE_GROUPS = {{"bg1", "Nature"}, {"bg2", "Texture"}, {"bg3", "Love"}};
    /**
     * loadGroups appends NAME.zip to this base, for example ZIP_URL + "bg1.zip", and
     * getItemsObservable passes the result through Backend.url.
     */
    public static final String ZIP_URL = "http://api.example/material/background/";

    /**
     * After loadGroups, index 0 is the colour group, index 1 is the gradient group, and the
     * picture groups follow in ONLINE_GROUPS order.
     */
    public final List<BackgroundGroup> groups = new ArrayList<>();
    /**
     * This is the application context stored by loadGroups, and it is null until then.
     */
    public Context context;

    /**
     * In the shown builders, the colour group sets only color, the gradient group sets only
     * colors, and readItems sets only file.
     */
    public static class BackgroundItem {
        public String name;
        public int color;
        public int[] colors;
        public File file;

        /** What the list shows: a colour or gradient drawable, or the picture file. */
        public Object toDrawable() {
            // A file takes precedence over colors, and colors over color, so the checks run in
            // that order.
            if (file != null) {
                return file;
            }
            if (colors != null) {
                return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            }
            // For example, a colour item with 0xFF000000 gives a black ColorDrawable.
            return new ColorDrawable(color);
        }

        /** The background itself; pictures are decoded off the main thread. */
        public Observable<Drawable> toDrawableObservable() {
            // Without a file the drawable is built at once, and the cast holds because toDrawable
            // then returns a ColorDrawable or a GradientDrawable.
            if (file == null) {
                return Observable.just((Drawable) toDrawable());
            }
            // The decode runs on Schedulers.io and there is no observeOn, so subscribers receive
            // the drawable on that io thread and must switch threads themselves before touching
            // views.
            return Observable.fromCallable(() -> (Drawable) new BitmapDrawable(getInstance().context.getResources(),
                    BitmapFactory.decodeFile(file.getPath()))).subscribeOn(Schedulers.io());
        }
    }

    /**
     * The group is an inner class, so it reaches the outer context and the outer setChanged and
     * notifyObservers. A null items means the pictures are not loaded yet.
     */
    public class BackgroundGroup {
        public String name;
        public String title;
        public String icon;
        public String zipUrl;
        public boolean loading;
        public boolean isHot;
        public boolean isNew;
        public List<BackgroundItem> items;

        /**
         * The group's items; a picture group not yet on the device downloads and unzips its zip
         * first, then tells the observers.
         */
        public Observable<List<BackgroundItem>> getItemsObservable() {
            // Once items is set, for colour, gradient and already-read groups, no file or network
            // work happens.
            if (items != null) {
                return Observable.just(items);
            }
            return Observable.fromCallable(() -> {
                File dir = new File(context.getFilesDir(), "background/" + name);
                // Work starts only when the group directory is missing or empty. A directory
                // already filled on an earlier run skips straight to readItems.
                if (!dir.isDirectory() || dir.list().length == 0) {
                    // The zip is written to the cache directory and deleted once it has been
                    // unzipped.
                    File zip = new File(context.getCacheDir(), name + ".zip");
                    Request request = new Request.Builder().url(Backend.url(zipUrl)).build();
                    // Try-with-resources closes the file, the body stream and the response even
                    // when the copy throws.
                    try (Response response = new OkHttpClient().newCall(request).execute();
                         InputStream in = response.body().byteStream();
                         FileOutputStream out = new FileOutputStream(zip)) {
                        // The thrown error reaches doOnError. That handler leaves items null, so
                        // the next call tries the download again.
                        if (!response.isSuccessful()) {
                            throw new java.io.IOException("download failed: " + response.code());
                        }
                        byte[] buffer = new byte[8192];
                        // The loop copies 8 KB chunks and stops when read returns -1 at the end of
                        // the stream.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // The pictures are unzipped into the group directory, where readItems then
                    // picks them up.
                    ZipUtils.unzipFile(zip, dir);
                    zip.delete();
                }
                return readItems(dir);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(list -> {
                // This runs on the main thread because of observeOn. Caching the list makes later
                // calls return Observable.just. Observers get the group as the argument, whereas
                // loadGroups notifies with no argument.
                items = list;
                loading = false;
                setChanged();
                notifyObservers(this);
            }).doOnError(e -> {
                // On failure the observers are still told, so they can stop waiting. The error
                // itself still goes on to the subscriber.
                loading = false;
                setChanged();
                notifyObservers(this);
            });
        }
    }

    /**
     * Returns an empty list when dir does not exist, because listFiles then returns null. Sorting
     * by path keeps the item order the same on each read.
     */
    public static List<BackgroundItem> readItems(File dir) {
        List<BackgroundItem> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                // Only png, jpg and jpeg files count, in any letter case. For example, "Leaf.JPG"
                // passes and "notes.txt" is skipped.
                if (!file.getName().matches("(?i).*\\.(png|jpe?g)$")) {
                    continue;
                }
                BackgroundItem item = new BackgroundItem();
                // Only the last extension is removed, so "a.b.png" becomes "a.b".
                item.name = file.getName().replaceFirst("\\.[^.]*$", "");
                item.file = file;
                list.add(item);
            }
        }
        return list;
    }

    /** Builds the groups once: colours, gradients, then the picture groups. */
    public void loadGroups(Context context) {
        // The context is replaced on every call, even when the groups already exist. The
        // application context is used so that no activity is held.
        this.context = context.getApplicationContext();
        // A second call returns here without notifying the observers again.
        if (!groups.isEmpty()) {
            return;
        }
        groups.add(getColorGroup());
        groups.add(createGradientGroup());
        for (String[] online : ONLINE_GROUPS) {
            BackgroundGroup group = new BackgroundGroup();
            group.name = online[0];
            group.title = online[1];
            group.icon = "file:///android_asset/start_bg/total/total_" + online[0] + ".png";
            File dir = new File(this.context.getFilesDir(), "background/" + online[0]);
            // A group already on the device keeps zipUrl null and isNew false.
            if (dir.isDirectory() && dir.list().length > 0) {
                group.items = readItems(dir);
            } else {
                group.zipUrl = ZIP_URL + online[0] + ".zip";
                group.isNew = true;
            }
            groups.add(group);
        }
        // java.util.Observable only notifies after setChanged, so without this call the observers
        // would hear nothing.
        setChanged();
        notifyObservers();
    }

    /**
     * Eight opaque colours, named C1 to C8 in array order; for example, i = 0 gives "C1" for
     * white.
     */
    public BackgroundGroup getColorGroup() {
        BackgroundGroup group = new BackgroundGroup();
        group.name = "color";
        group.title = "Color";
        group.icon = "file:///android_asset/start_bg/total/color.png";
        group.items = new ArrayList<>();
        int[] colors = {0xFFFFFFFF, 0xFF000000, 0xFFFFD3B6, 0xFFDCEDC1, 0xFFA8E6CF, 0xFFFF8B94, 0xFF6A37ED, 0xFF2193B0};
        for (int i = 0; i < colors.length; i++) {
            BackgroundItem item = new BackgroundItem();
            item.name = "C" + (i + 1);
            item.color = colors[i];
            group.items.add(item);
        }
        return group;
    }

    /**
     * Eight two-colour gradients, named G1 to G8, each drawn top to bottom by toDrawable.
     */
    public BackgroundGroup createGradientGroup() {
        BackgroundGroup group = new BackgroundGroup();
        group.name = "gradient";
        group.title = "Gradient";
        group.icon = "file:///android_asset/start_bg/total/gradient.png";
        group.items = new ArrayList<>();
        int[][] colors = {{0xFFFF5F6D, 0xFFFFC371}, {0xFF2193B0, 0xFF6DD5ED}, {0xFFCC2B5E, 0xFF753A88},
                {0xFF42275A, 0xFF734B6D}, {0xFFDE6262, 0xFFFFB88C}, {0xFF06BEB6, 0xFF48B1BF},
                {0xFFEB5757, 0xFF000000}, {0xFF56AB2F, 0xFFA8E063}};
        for (int i = 0; i < colors.length; i++) {
            BackgroundItem item = new BackgroundItem();
            item.name = "G" + (i + 1);
            // The item keeps the row array itself, so a change to colors[i] would also change this
            // item.
            item.colors = colors[i];
            group.items.add(item);
        }
        return group;
    }
}
