/*
 * Saves the scrawl: it marks the shared scrawl state as ready, stores a capture of the output
 * layout as the result bitmap, and then closes the screen.
 */
package app.square.callbacks;

import android.view.View;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;
import com.video.editor.magic.camera.ui.My_Scrawl_Activity;

/**
 * 涂鸦效果  的保存按钮监听器
 */
public class SaveAndExitListener implements View.OnClickListener {
    private final My_Scrawl_Activity activity;

    public SaveAndExitListener(My_Scrawl_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PreviewState previewState =activity.scrawlData;
        previewState.resultReady=true;
        // Captured before finish, while the layout still shows the drawing.
        previewState.resultBitmap = MCFxSquareMainActivity.captureView(activity.outBitmapLayout);
        activity.finish();
    }
}
