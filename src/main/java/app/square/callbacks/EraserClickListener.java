/*
 * Puts the scrawl screen in eraser mode: selects the eraser button, deselects the brush and tells
 * the paint view to erase, the opposite of BrushModeClickListener.
 */
package app.square.callbacks;

import android.view.View;

import com.video.editor.magic.camera.ui.My_Scrawl_Activity;

/**
 * 涂鸦效果的 橡皮擦按钮
 */
public class EraserClickListener implements View.OnClickListener {
    private final My_Scrawl_Activity activity;

    public EraserClickListener(My_Scrawl_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.brushButton.setSelected(false);
        activity.eraserButton.setSelected(true);
        activity.paintView.setEraserModel(true);
    }
}
