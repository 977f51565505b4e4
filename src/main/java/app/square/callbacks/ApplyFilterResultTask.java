/*
 * Shows the filtered result bitmap held by the activity in the square view, then hides the loading
 * indicator; the filter task posts it to the UI thread.
 */
package app.square.callbacks;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

public class ApplyFilterResultTask implements Runnable {

  public final MCFxSquareMainActivity activity;

  public ApplyFilterResultTask(MCFxSquareMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.squareView.setGlitchFilter(activity.resultBitmap);
    activity.setLoadingVisible(false);
  }
}
