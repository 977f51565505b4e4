/*
 * Closes the background toolbar when its cancel control is tapped, by calling
 * hideBackgroundToolBar on the activity held in the listener's this$0.
 */
package app.editor.listeners;

import android.view.View;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;
import com.melralin.libsquare.uiview.MCSquareUiBackgroundToolBarView;

public class BackgroundCancelClickListener implements View.OnClickListener {
	public final MCSquareUiBackgroundToolBarView bgToolBar;

	public BackgroundCancelClickListener(MCSquareUiBackgroundToolBarView uiBgToolBar) {
		this.bgToolBar = uiBgToolBar;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens without a listener; a set one must be a
		// MCSquareMainActivity.BackgroundBarListener for the cast to succeed.
		if (bgToolBar.listener != null) {
			((MCSquareMainActivity.BackgroundBarListener) bgToolBar.listener).this$0.hideBackgroundToolBar();
		}
	}
}
