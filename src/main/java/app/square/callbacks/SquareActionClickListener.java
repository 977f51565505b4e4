/*
 * Click listener that sends every click, whichever view it came from, to the square activity's
 * cancel handler.
 */
package app.square.callbacks;

import android.view.View;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;

public class SquareActionClickListener implements View.OnClickListener {

  public final MCSquareMainActivity activity;

  public SquareActionClickListener(MCSquareMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onCancelClicked();
  }
}
