package cutout.core.history;

import android.graphics.Bitmap;
import android.net.Uri;

import app.cutout.mask.MaskPathRecorder;

import java.util.ArrayList;

/**
 * The mask edit session kept between the mask screen and the paste screen: the picture's Uri and
 * the stroke lists BpSplashContainerView.saveHistory stores and loadHistory replays.
 */
public class PathHistory {
    public static PathHistory instance;

    public Uri imageUri;
    public ArrayList<MaskPathRecorder> paths;
    public ArrayList<MaskPathRecorder> recentPaths;
    public ArrayList<MaskPathRecorder> undonePaths;
    public MaskPathRecorder currentPath;
    public MaskPathRecorder tempPath;
    public Bitmap baseBitmap;
    public Bitmap maskBitmap;
    public Bitmap resultBitmap;

    public static PathHistory getInstance() {
        if (instance == null) {
            synchronized (PathHistory.class) {
                if (instance == null) {
                    instance = new PathHistory();
                }
            }
        }
        return instance;
    }
}
