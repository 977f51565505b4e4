/*
 * Handles the positive button of a background dialog with an empty body, so pressing it changes
 * nothing on the toolbar.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.melralin.libsquare.uiview.MCSquareUiBgToolBarView;

public class BgDialogPositiveListener implements DialogInterface.OnClickListener {
	public final MCSquareUiBgToolBarView bgToolBar;

	public BgDialogPositiveListener(MCSquareUiBgToolBarView uiBgToolBar) {
		this.bgToolBar = uiBgToolBar;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
