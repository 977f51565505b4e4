/*
 * Turns a tap on the main toolbar's Bord button into an onBottomItemClick call carrying
 * SquareBottomItem.Bord on the toolbar's listener.
 */
package app.editor.listeners;

import android.view.View;

import com.melralin.libsquare.uiview.MCSquareUiMainToolBarView;

import app.square.callbacks.ToolBarItemClickListener;

public class BordToolClickListener implements View.OnClickListener {
	public final MCSquareUiMainToolBarView toolBar;

	public BordToolClickListener(MCSquareUiMainToolBarView uiMainToolBar) {
		this.toolBar = uiMainToolBar;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens without a listener; the cast requires a ToolBarItemClickListener.
		if (toolBar.listener != null) {
			((ToolBarItemClickListener) toolBar.listener).onBottomItemClick(MCSquareUiMainToolBarView.SquareBottomItem.Bord);
		}
	}
}
