/*
 * Click listener with an empty handler: the attached view accepts clicks, and nothing happens.
 */
package app.square.callbacks;

import android.view.View;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

public class FxNoopClickListener implements View.OnClickListener {

  public final MCFxSquareMainActivity activity;

  public FxNoopClickListener(MCFxSquareMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Do nothing
  }
}
