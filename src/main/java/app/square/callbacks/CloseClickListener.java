/*
 * Closes the scrawl screen by finishing its activity on click, without touching the shared scrawl
 * state the save button fills.
 */
package app.square.callbacks;

import android.view.View;

import com.video.editor.magic.camera.ui.My_Scrawl_Activity;

public class CloseClickListener implements View.OnClickListener {
    private final My_Scrawl_Activity activity;

    public CloseClickListener(My_Scrawl_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
