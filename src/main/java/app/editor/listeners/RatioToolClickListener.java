/*
 * Turns a tap on the main toolbar's Ratio button into an onBottomItemClick call carrying
 * SquareBottomItem.Ratio on the toolbar's listener.
 */
package app.editor.listeners;

import android.view.View;

import com.melralin.libsquare.uiview.MCSquareUiMainToolBarView;

import app.square.callbacks.ToolBarItemClickListener;

public class RatioToolClickListener implements View.OnClickListener {
	public final MCSquareUiMainToolBarView toolBar;

	public RatioToolClickListener(MCSquareUiMainToolBarView uiMainToolBar) {
		this.toolBar = uiMainToolBar;
	}

	@Override
	public void onClick(View v) {
		// Taps are dropped while no listener is set; the cast requires a ToolBarItemClickListener.
		if (toolBar.listener != null) {
			((ToolBarItemClickListener) toolBar.listener).onBottomItemClick(MCSquareUiMainToolBarView.SquareBottomItem.Ratio);
		}
	}
}
