/*
 * When the gradient dialog's button is pressed, builds a drawable from the toolbar's gradient
 * picker and sends it to the toolbar's listener as the new background.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.melralin.libsquare.uiview.MCSquareUiBgToolBarView;

public class BgGradientDialogListener implements DialogInterface.OnClickListener {
	public final MCSquareUiBgToolBarView bgToolBar;

	public BgGradientDialogListener(MCSquareUiBgToolBarView uiBgToolBar) {
		this.bgToolBar = uiBgToolBar;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The drawable is only built when a listener is there to receive it.
		if (bgToolBar.listener != null) {
			bgToolBar.listener.onBackgroundDrawable(bgToolBar.gradientPicker.getGradientDrawable());
		}
	}
}
