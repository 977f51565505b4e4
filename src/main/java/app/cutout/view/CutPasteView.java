package app.cutout.view;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;
import com.video.editor.magic.camera.effectnew.view.EffectView;

/**
 * The effect view CutSpiralActivity shows in its container. Effect views (BaseCutView,
 * VideoEfView) take the effect through setEffect and save through requestResult; config views
 * (BackForeWithFilterView, StuffBodyView, PasteView) take their config.json "view" params and the
 * cut-out, and render the result at a given width. What a view does not take does nothing.
 */
public interface CutPasteView {
    default EffectRes getRes() {
        return null;
    }

    default String getVideoSavePath() {
        return "";
    }

    default void onDestroy() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void setEffect(EffectRes res, Bitmap sourceBitmap, Bitmap alphaBitmap, Rect contentRect) {
    }

    default void requestResult(EffectView.EffectCompleteListener listener) {
    }

    /**
     * dirPath is the effect's folder (file path or file:///android_asset url), params the
     * config's "view" JSON.
     */
    default void setConfig(String dirPath, String params) {
    }

    /**
     * The cut-out (source kept where the mask is) and the person's bounds in it, or null.
     */
    default void setBitmapWithRect(Bitmap bitmap, RectF rect) {
    }

    default void setBitmap(Bitmap bitmap) {
    }

    default Bitmap createResultBitmap(int width) {
        return null;
    }
}
