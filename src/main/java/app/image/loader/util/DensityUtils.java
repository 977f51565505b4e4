package app.image.loader.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ZipUtils;
import com.photo.editor.magic.pic.effect.R;

import org.nordavia.lib.filter.gpu.GPUFilter;
import org.nordavia.lib.filter.gpu.GPUFilterType;
import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * The app's small shared helpers: dp/px, screen size, string preferences, sharing, apps, unzip,
 * free storage and the GPU filter of a filter type.
 */
public class DensityUtils {
    private static final String TAG = "DensityUtils";
    private static final String INSTAGRAM = "com.instagram.android";

    public static int dpToPx(Context context, float dp) {
        return app.image.util.ImageUtils.dpToPx(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return app.image.util.ImageUtils.getStatusBarHeight();
    }

    /**
     * The string saved under key in the preference file name, or null when none was saved.
     */
    public static String getPreference(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setPreference(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts startActivityName of an installed app, or opens the app's store page.
     */
    public static void openApp(Activity activity, String packageName, String startActivityName) {
        try {
            if (isAppInstalled(activity, packageName)) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName(packageName, startActivityName));
                activity.startActivity(intent);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            }
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "openApp " + packageName, e);
        }
    }

    public static String getShareText(Context context) {
        return "#" + context.getString(R.string.app_name).replace(" ", "");
    }

    /**
     * Sends the image at uri to packageName, or through the chooser titled title when packageName
     * is null.
     */
    public static void shareImage(Activity activity, String packageName, String title, String text, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            if (packageName == null) {
                activity.startActivity(Intent.createChooser(intent, title));
            } else {
                intent.setPackage(packageName);
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.warning_no_installed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the image to Instagram; with checkInstalled a missing Instagram only gets a toast.
     */
    public static void shareImageToInstagram(Activity activity, Uri uri, boolean checkInstalled) {
        if (checkInstalled && !isAppInstalled(activity, INSTAGRAM)) {
            Toast.makeText(activity, R.string.warning_no_installed, Toast.LENGTH_LONG).show();
            return;
        }
        shareImage(activity, INSTAGRAM, "shareInstagram", getShareText(activity), uri);
    }

    /**
     * Unpacks the zip file at zipPath into the folder destDir; false when that fails.
     */
    public static boolean unzip(String zipPath, String destDir) {
        try {
            return ZipUtils.unzipFile(zipPath, destDir) != null;
        } catch (IOException e) {
            Log.e(TAG, "unzip " + zipPath, e);
            return false;
        }
    }

    /**
     * Free bytes on the external storage.
     */
    public static long getAvailableStorage() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }

    public static GPUImageFilter createFilter(Context context, GPUFilterType type) {
        return GPUFilter.createFilterForType(context, type);
    }

    /**
     * Draws src through filter on the GPU into a new bitmap.
     */
    public static Bitmap filterBitmap(Context context, Bitmap src, GPUImageFilter filter) {
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied(src);
    }
}
