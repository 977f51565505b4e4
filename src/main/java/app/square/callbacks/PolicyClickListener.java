/*
 * Opens the web view screen from settings. The intent carries the action string "policy" and no
 * extras, so the action is the only data the web view screen receives from this click.
 */
package app.square.callbacks;

import android.content.Intent;
import android.view.View;

import com.video.editor.magic.camera.ui.SetingActivity;
import com.video.editor.magic.camera.utils.CSWebViewActivity;

public class PolicyClickListener implements View.OnClickListener {

    private final SetingActivity activity;

    public PolicyClickListener(SetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SetingActivity setingActivity = activity;
        Intent intent = new Intent(setingActivity, CSWebViewActivity.class);
        intent.setAction("policy");
        setingActivity.startActivity(intent);
    }
}
