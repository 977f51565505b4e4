package app.square.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

public class ConsumeTouchListener implements View.OnTouchListener {

  public final MCFxSquareMainActivity activity;

  public ConsumeTouchListener(MCFxSquareMainActivity activity2) {
    activity = activity2;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
