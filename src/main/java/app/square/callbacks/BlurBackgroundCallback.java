/*
 * When a task finishes, refreshes the square activity reached through the toolbar callback. If its
 * blur amount is non-zero and the editor view reports a blurred background, it reapplies that blur
 * with the flag true.
 */
package app.square.callbacks;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;

import app.image.task.TaskFinishListener;

public class BlurBackgroundCallback implements TaskFinishListener {

  public final MCSquareMainActivity.FilterToolBarCallback activity;

  public BlurBackgroundCallback(MCSquareMainActivity.FilterToolBarCallback activity) {
    this.activity = activity;
  }

  @Override
  public void onFinished() {
    activity.activity.refresh();
    MCSquareMainActivity act = activity.activity;
    float blurAmount = act.blurAmount;
    if (blurAmount != 0.0f) {
      if (act.editorView.getIsBlurBackground()) {
        MCSquareMainActivity act2 = activity.activity;
        act2.applyBlur(act2.blurAmount, true);
      }
    }
  }
}
