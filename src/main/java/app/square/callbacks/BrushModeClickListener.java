/*
 * Puts the scrawl screen in brush mode: selects the brush button, deselects the eraser and turns
 * the paint view's eraser mode off, the reverse of EraserClickListener.
 */
package app.square.callbacks;

import android.view.View;

import com.video.editor.magic.camera.ui.My_Scrawl_Activity;

public class BrushModeClickListener implements View.OnClickListener {

    private final My_Scrawl_Activity activity;

    public BrushModeClickListener(My_Scrawl_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eraserButton.setSelected(false);
        activity.brushButton.setSelected(true);
        activity.paintView.setEraserModel(false);
    }
}
