/*
 * Turns a tap on the main toolbar's Back button into an onBottomItemClick call carrying
 * SquareBottomItem.Back on the toolbar's listener.
 */
package app.editor.listeners;

import android.view.View;

import com.melralin.libsquare.uiview.MCSquareUiMainToolBarView;

import app.square.callbacks.ToolBarItemClickListener;

public class BackToolClickListener implements View.OnClickListener {
	public final MCSquareUiMainToolBarView toolBar;

	public BackToolClickListener(MCSquareUiMainToolBarView uiMainToolBar) {
		this.toolBar = uiMainToolBar;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens without a listener; the cast requires the listener to be a
		// ToolBarItemClickListener.
		if (toolBar.listener != null) {
			((ToolBarItemClickListener) toolBar.listener).onBottomItemClick(MCSquareUiMainToolBarView.SquareBottomItem.Back);
		}
	}
}
