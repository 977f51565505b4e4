/*
 * Click handler that calls the settings activity's beforeFinish and then closes the activity.
 */
package app.sticker.ui;

import android.view.View;

import com.miribex.libuiinstalens.xlbsticker.stickersetting.MCStickerSettingActivity;

public class ActivityExitClickListener implements View.OnClickListener {
    public final MCStickerSettingActivity activity;

    public ActivityExitClickListener(MCStickerSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public void onClick(View view) {
        // beforeFinish runs first, while the activity has not yet been asked to finish.
        MCStickerSettingActivity.beforeFinish(activity);
        activity.finish();
    }
}
