/*
 * Process-wide holder for cutout preview data shared between screens. It keeps a preview bitmap
 * and style name with a ready flag, a colour group list, and a result bitmap with its own ready
 * flag.
 */
package app.square.callbacks;

import android.graphics.Bitmap;

import com.video.editor.magic.camera.bean.GetGroupMattingNewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储扣图预览中的变量
 */
public class PreviewState {


    public Bitmap previewBitmap;
    /**
     * 扣图预览变量
     */
    public String styleName;
    /**
     * 扣图预览变量
     */
    public boolean previewReady;
    public List<GetGroupMattingNewsBean.DataBean> colorGroups = new ArrayList<>();

    /**
     * Created on the first getInstance call; the second null check inside the class lock stops two
     * threads that both saw null from making two instances.
     */
    public static PreviewState instance;


    public static PreviewState getInstance() {
        if (instance == null) {
            synchronized (PreviewState.class) {
                if (instance == null) {
                    instance = new PreviewState();
                }
            }
        }
        return instance;
    }

    public Bitmap resultBitmap;
    public boolean resultReady;


}
