/*
 * Removes cached sticker files from disk. clearStickerCache builds the path of one material's
 * inner directory, then deleteDirectory empties it recursively and File.delete removes the emptied
 * directory itself. Failed File.delete calls go unreported, and exceptions while clearing are only
 * logged.
 */
package app.sticker.download;

import android.content.Context;

import com.blankj.utilcode.util.SDCardUtils;

import java.io.File;

public class StickerFiles {
    public static Class clazz;
    public StickerFiles() {
    }
    // Deletes the contents of the directory; returns whether a subdirectory was found.
    public static boolean deleteDirectory(String dirPath) {
        File dirFile = new File(dirPath);
        // A missing path or a plain file returns false without deleting anything, the same result
        // as a directory that holds only files.
        if (!dirFile.exists()) {
            return false;
        }
        if (!dirFile.isDirectory()) {
            return false;
        }
        boolean hasSubdirectory = false;
        String[] files = dirFile.list(); // 该文件目录下文件全部放入数组
        for (int i = 0; i < files.length; i++) {
            File delFile;
            // Avoids a doubled separator when the caller's path already ends with one, e.g. "/a/"
            // plus "x" gives "/a/x".
            if (dirPath.endsWith(File.separator)) {
                delFile = new File(new StringBuilder(dirPath).append(files[i]).toString());
            } else {
                delFile = new File(new StringBuilder(dirPath).append(File.separator).append(files[i]).toString());
            }
            if (delFile.isFile()) {
                delFile.delete();
            }
            if (delFile.isDirectory()) {
                deleteDirectory(
                        new StringBuilder(dirPath).append("/").append(files[i]).toString());
                // Once the recursive calls have emptied the subdirectory, File.delete can remove
                // it, since it only removes empty directories; the directory at dirPath itself is
                // never removed here, so callers delete it afterwards.
                String path = dirPath + "/" + files[i];
                if (path != null) {
                    try {
                        deleteDirectory(path);
                        new File(path).delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                hasSubdirectory = true;
            }
        }
        return hasSubdirectory;
    }

    /**
     * Uses app-specific external storage when the SD card is mounted, otherwise internal storage. The
     * name appears twice in the path: "cat" gives .../sticker/cat/cat, and only that inner
     * directory is removed.
     */
    public static void clearStickerCache(String material_name, Context newBase) {
        String packageName = newBase.getApplicationContext().getPackageName();
        String path = "";
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            path = newBase.getExternalFilesDir(null).getPath()
                    + "/" + packageName + ".sticker" + "/" + ".material"
                    + "/" + "sticker" + "/" + material_name + "/" + material_name;
        } else {
            path = newBase.getFilesDir().getAbsolutePath()
                    + "/" + packageName + ".sticker" + "/" + ".material"
                    + "/" + "sticker" + "/" + material_name + "/" + material_name;
        }
        if (path != null) {
            try {
                StickerFiles.deleteDirectory(path);
                // deleteDirectory leaves the named directory in place, so it is removed here once
                // empty; the outer material_name directory stays.
                new File(path).delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
