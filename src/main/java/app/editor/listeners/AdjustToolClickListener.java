/*
 * Turns a tap on the main toolbar's Adjust button into an onBottomItemClick call carrying
 * SquareBottomItem.Adjust on the toolbar's listener.
 */
package app.editor.listeners;

import android.view.View;

import com.melralin.libsquare.uiview.MCSquareUiMainToolBarView;

import app.square.callbacks.ToolBarItemClickListener;

public class AdjustToolClickListener implements View.OnClickListener {
	public final MCSquareUiMainToolBarView toolBar;

	public AdjustToolClickListener(MCSquareUiMainToolBarView uiMainToolBar) {
		this.toolBar = uiMainToolBar;
	}

	@Override
	public void onClick(View v) {
		// Taps are dropped while no listener is set; a set listener must be a
		// ToolBarItemClickListener or the cast fails.
		if (toolBar.listener != null) {
			((ToolBarItemClickListener) toolBar.listener).onBottomItemClick(MCSquareUiMainToolBarView.SquareBottomItem.Adjust);
		}
	}
}
