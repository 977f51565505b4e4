/*
 * Turns a tap on the main toolbar's Glitch button into an onBottomItemClick call carrying
 * SquareBottomItem.Glitch on the toolbar's listener.
 */
package app.editor.listeners;

import android.view.View;

import com.melralin.libsquare.uiview.MCSquareUiMainToolBarView;

import app.square.callbacks.ToolBarItemClickListener;

public class GlitchToolClickListener implements View.OnClickListener {
	public final MCSquareUiMainToolBarView toolBar;

	public GlitchToolClickListener(MCSquareUiMainToolBarView uiMainToolBar) {
		this.toolBar = uiMainToolBar;
	}

	@Override
	public void onClick(View v) {
		// Taps are dropped while no listener is set; the cast requires a ToolBarItemClickListener.
		if (toolBar.listener != null) {
			((ToolBarItemClickListener) toolBar.listener).onBottomItemClick(MCSquareUiMainToolBarView.SquareBottomItem.Glitch);
		}
	}
}
