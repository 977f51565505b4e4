/*
 * Turns a tap on the main toolbar's Background button into an onBottomItemClick call carrying
 * SquareBottomItem.Background on the toolbar's listener.
 */
package app.editor.listeners;

import android.view.View;

import com.melralin.libsquare.uiview.MCSquareUiMainToolBarView;

import app.square.callbacks.ToolBarItemClickListener;

public class BackgroundToolClickListener implements View.OnClickListener {
	public final MCSquareUiMainToolBarView toolBar;

	public BackgroundToolClickListener(MCSquareUiMainToolBarView uiMainToolBar) {
		this.toolBar = uiMainToolBar;
	}

	@Override
	public void onClick(View v) {
		// Ignored while no listener is set; the listener must be a ToolBarItemClickListener for
		// the cast.
		if (toolBar.listener != null) {
			((ToolBarItemClickListener) toolBar.listener).onBottomItemClick(MCSquareUiMainToolBarView.SquareBottomItem.Background);
		}
	}
}
