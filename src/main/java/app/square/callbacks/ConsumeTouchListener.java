/*
 * Touch listener that returns true for every event, so each touch on the attached view counts as
 * consumed and goes no further.
 */
package app.square.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

public class ConsumeTouchListener implements View.OnTouchListener {

  public final MCFxSquareMainActivity activity;

  public ConsumeTouchListener(MCFxSquareMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
