/*
 * Maps seek-bar progress to the background opacity of the edit view's text box, inverting it so
 * that raising the progress lowers the alpha, then redraws the text view.
 */
package app.font.online;

import android.widget.SeekBar;

import org.nordavia.instatextview.online.DM_OnlineEditTextView;

public class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final DM_OnlineEditTextView view;

    public AlphaSeekListener(DM_OnlineEditTextView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 gives alpha 255, fully opaque; progress 55 gives 200.
        int alpha = 255 - progress;
        view.editTextView.setBgAlpha(alpha);
        view.editTextView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Do nothing
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Do nothing
    }
}
