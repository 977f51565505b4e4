/*
 * Closes the frame toolbar when tapped, by calling closeFrameToolBar on the activity held by the
 * toolbar's FrameBarListener.
 */
package app.editor.listeners;

import android.view.View;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;
import com.melralin.libsquare.uiview.MCSquareUiFrameToolBarView;

public class FrameToolBarClickListener implements View.OnClickListener {
	public final MCSquareUiFrameToolBarView frameToolBar;

	public FrameToolBarClickListener(MCSquareUiFrameToolBarView uiFrameToolBar) {
		this.frameToolBar = uiFrameToolBar;
	}

	@Override
	public void onClick(View v) {
		// Ignored while no listener is set; a set one must be a FrameBarListener for the cast.
		if (frameToolBar.listener != null) {
			((MCSquareMainActivity.FrameBarListener) frameToolBar.listener).activity.closeFrameToolBar();
		}
	}
}
