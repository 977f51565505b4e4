/*
 * Keeps the blur panel's size label in step with its seek bar and reports blur strength to the
 * panel's listener as progress divided by 100.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import com.melralin.libsquare.uiview.MCSquareUiBlurAdjustView;

public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	public final MCSquareUiBlurAdjustView blurView;

	public BlurSeekBarListener(MCSquareUiBlurAdjustView uiBlurAdjustView) {
		this.blurView = uiBlurAdjustView;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// While progress changes, the listener hears only when progress reaches 0 (ratio 0); other
		// values arrive when tracking stops, e.g. releasing at 40 sends 0.4.
		float ratio = (float) blurView.seekBar.getProgress() / 100.0f;
		if (ratio == 0f && blurView.listener != null) {
			blurView.listener.onRatioChanged(ratio);
		}
		blurView.sizeText.setText("" + blurView.seekBar.getProgress());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		blurView.sizeText.setText("" + blurView.seekBar.getProgress());
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Progress is read from the panel's seekBar, not from the callback's SeekBar argument.
		float ratio = (float) blurView.seekBar.getProgress() / 100.0f;
		blurView.listener.onRatioChanged(ratio);
		blurView.sizeText.setText("" + blurView.seekBar.getProgress());
	}
}
