/*
 * Forwards each click, whatever view sent it, to the square activity's next-step handler in the
 * square editor.
 */
package app.square.callbacks;

import android.view.View;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;

public class SquareMainClickListener implements View.OnClickListener {

  public final MCSquareMainActivity activity;

  public SquareMainClickListener(MCSquareMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onNextClicked();
  }
}
