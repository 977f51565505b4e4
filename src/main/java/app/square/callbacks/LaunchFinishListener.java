/*
 * When launching finishes, opens the home activity and finishes the launch activity, so back
 * navigation from home does not return to it.
 */
package app.square.callbacks;

import android.content.Intent;

import com.video.editor.magic.camera.ui.MCHomeActivity;
import com.video.editor.magic.camera.ui.MCLaunchActivity;

public class LaunchFinishListener implements MCLaunchActivity.LaunchCallback {

  public final MCLaunchActivity activity;

  public LaunchFinishListener(MCLaunchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLaunchFinished() {
    Intent intent = new Intent(activity, MCHomeActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }
}
