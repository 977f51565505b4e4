/*
 * Holds the frame toolbar for an OnFrameSelectedListener; the class declares no methods beyond its
 * constructor, so it adds no selection handling.
 */
package app.editor.listeners;

import com.melralin.libsquare.adapter.MCSquareFrameBarViewAdapter;
import com.melralin.libsquare.uiview.MCSquareUiFrameToolBarView;

public class FrameAdapterListener implements MCSquareFrameBarViewAdapter.OnFrameSelectedListener {
	public final MCSquareUiFrameToolBarView toolBarView;

	public FrameAdapterListener(MCSquareUiFrameToolBarView uiFrameToolBar) {
		this.toolBarView = uiFrameToolBar;
	}
}
