/*
 * Applies a color chosen in the color widget to the background toolbar's own background, then
 * passes the same color on to the toolbar's listener.
 */
package app.editor.listeners;

import com.melralin.libsquare.uiview.MCSquareUiBgToolBarView;

import lib.base.common.widget.color.OnColorChangedListener;

public class BgColorChangeListener implements OnColorChangedListener {
	public final MCSquareUiBgToolBarView bgToolBar;

	public BgColorChangeListener(MCSquareUiBgToolBarView uiBgToolBar) {
		this.bgToolBar = uiBgToolBar;
	}

	@Override
	public void onColorChanged(int color) {
		// The toolbar is recolored even when no listener is set.
		bgToolBar.setBackgroundColor(color);
		if (bgToolBar.listener != null) {
			bgToolBar.listener.onColorSelected(color);
		}
	}
}
