/*
 * Turns a tap on the main toolbar's Editor button into an onBottomItemClick call carrying
 * SquareBottomItem.Editor on the toolbar's listener.
 */
package app.editor.listeners;

import android.view.View;

import com.melralin.libsquare.uiview.MCSquareUiMainToolBarView;

import app.square.callbacks.ToolBarItemClickListener;

public class EditorToolClickListener implements View.OnClickListener {
	public final MCSquareUiMainToolBarView toolBar;

	public EditorToolClickListener(MCSquareUiMainToolBarView uiMainToolBar) {
		this.toolBar = uiMainToolBar;
	}

	@Override
	public void onClick(View v) {
		// Taps are dropped while no listener is set; the cast requires a ToolBarItemClickListener.
		if (toolBar.listener != null) {
			((ToolBarItemClickListener) toolBar.listener).onBottomItemClick(MCSquareUiMainToolBarView.SquareBottomItem.Editor);
		}
	}
}
