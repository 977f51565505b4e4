/*
 * Holds the filter toolbar for an OnFilterSelectedListener; the class declares no methods beyond
 * its constructor, so it adds no selection handling.
 */
package app.editor.listeners;

import com.melralin.libsquare.adapter.MCSquareRecyclerViewAdapter;
import com.melralin.libsquare.uiview.MCSquareUiFilterToolBarView;

public class FilterAdapterListener implements MCSquareRecyclerViewAdapter.OnFilterSelectedListener {
	public final MCSquareUiFilterToolBarView filterToolBar;

	public FilterAdapterListener(MCSquareUiFilterToolBarView uiFilterToolBar) {
		this.filterToolBar = uiFilterToolBar;
	}
}
