/*
 * Reports a tap on the blur panel's cancel control to the panel's listener as onClose; without a
 * listener the tap is ignored.
 */
package app.editor.listeners;

import android.view.View;

import com.melralin.libsquare.uiview.MCSquareUiBlurAdjustView;

public class BlurAdjustCancelListener implements View.OnClickListener {
	public final MCSquareUiBlurAdjustView blurView;

	public BlurAdjustCancelListener(MCSquareUiBlurAdjustView uiBlurAdjustView) {
		this.blurView = uiBlurAdjustView;
	}

	@Override
	public void onClick(View v) {
		if (blurView.listener != null) {
			blurView.listener.onClose();
		}
	}
}
