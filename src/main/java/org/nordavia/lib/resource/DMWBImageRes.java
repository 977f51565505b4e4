/*
 * An image resource entry that records where its image lives (locationType), how it fits
 * (fitType), an asset path and a used flag. isAvailable treats RES, ASSERT, CACHE and a null
 * location as ready, and ONLINE only when getCachedFilePath finds the downloaded file.
 * loadLocationBitmap decodes only the RES and ASSERT cases. loadIcon asks an ImageLoader for the
 * icon file and returns whatever comes back at once.
 */
package org.nordavia.lib.resource;

import android.content.Context;
import android.graphics.Bitmap;

import app.image.util.ImageUtils;

import app.common.text.util.PathJoiner;

import base.media.core.loader.ImageLoader;

import java.io.File;

public class DMWBImageRes extends DMWBRes {
    public FitType fitType;
    public LocationType locationType;
    public String assetPath;

    public Boolean isUsed = false;

    /**
     * Any location value not tested here returns false.
     */
    public boolean isAvailable(Context context) {
        if (this.locationType == LocationType.RES) {
            return true;
        } else if (this.locationType == LocationType.ASSERT) {
            return true;
        } else if (this.locationType == null) {
            return true;
        } else if (this.locationType == LocationType.CACHE) {
            return true;
        } else if (this.locationType == LocationType.ONLINE) {
            if (this.getCachedFilePath(context) != null) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * The expected layout is <filesDir>/material/<name>/<name>, so a name "frame1" resolves to
     * files/material/frame1/frame1; null is returned when either the folder or the file inside it
     * is missing.
     */
    public final String getCachedFilePath(Context context) {
        String path = context.getFilesDir().getAbsolutePath();
        String localFilePath = PathJoiner.join(path, "/material");
        File Mfile = new File(localFilePath);
        // Creates the material folder on first use, a side effect even of a plain availability
        // check.
        if (!Mfile.exists()) {
            Mfile.mkdir();
        }

        localFilePath = PathJoiner.builder(path, "/material/")
                .append(this.getName())
                .toString();
        File file = new File(localFilePath);
        // The file is looked up only after its folder is confirmed to exist.
        if (file.exists()) // 判断文件是否存在
        {
            localFilePath = PathJoiner.builder(path, "/material/")
                    .append(this.getName())
                    .append("/")
                    .append(this.getName())
                    .toString();
            File target = new File(localFilePath);
            if (target.exists()) {
                return localFilePath;
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * A null location and the CACHE and ONLINE locations all yield null here.
     */
    public Bitmap loadLocationBitmap() {
        if (this.locationType == null) {
            return null;
        } else if (this.locationType == LocationType.RES) {
            return ImageUtils.loadRawResourceBitmap(this.getResources(), 0);
        } else if (this.locationType == LocationType.ASSERT) {
            return ImageUtils.loadAssetImage(this.getResources(), this.assetPath);
        } else {
            return null;
        }
    }

    /**
     * Stores the flag into the boxed isUsed field.
     */
    public void setUsed(boolean needHighlight) {
        this.isUsed = needHighlight;
    }

    public enum FitType {
        TITLE, SCALE
    }

    public interface Callback2 {
    }

    public interface ImageCallback {
    }

    /**
     * Returns only the bitmap the loader hands back at once; the callback ignores later results,
     * so the result is null when the icon is not yet available.
     */
    public Bitmap loadIcon() {
        ImageLoader loadManager = new ImageLoader();
        Bitmap bitmap = loadManager.loadBitmap(context, this.getIconFileName(), new ImageLoader.ImageCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onLoaded(Bitmap bitmap) {

            }
        });

        if (bitmap != null) {
            return bitmap;
        } else {
            return null;
        }
    }
}
