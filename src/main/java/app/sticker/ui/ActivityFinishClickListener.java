/*
 * Click handler doing the same two steps as ActivityExitClickListener: beforeFinish on the
 * settings activity, then finish.
 */
package app.sticker.ui;

import android.view.View;

import com.miribex.libuiinstalens.xlbsticker.stickersetting.MCStickerSettingActivity;

public class ActivityFinishClickListener implements View.OnClickListener {
    public final MCStickerSettingActivity activity;

    public ActivityFinishClickListener(MCStickerSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public void onClick(View view) {
        MCStickerSettingActivity.beforeFinish(activity);
        // finish comes last, after beforeFinish has already run on the still-open activity.
        activity.finish();
    }
}
