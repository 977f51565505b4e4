/*
 * Reports a tap on the blur panel's confirm control to the panel's listener as onConfirm; without
 * a listener the tap is ignored.
 */
package app.editor.listeners;

import android.view.View;

import com.melralin.libsquare.uiview.MCSquareUiBlurAdjustView;

public class BlurAdjustConfirmListener implements View.OnClickListener {
	public final MCSquareUiBlurAdjustView blurView;

	public BlurAdjustConfirmListener(MCSquareUiBlurAdjustView uiBlurAdjustView) {
		this.blurView = uiBlurAdjustView;
	}

	@Override
	public void onClick(View v) {
		if (blurView.listener != null) {
			blurView.listener.onConfirm();
		}
	}
}
