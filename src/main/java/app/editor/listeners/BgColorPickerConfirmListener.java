/*
 * On the color dialog's button, reads the color currently shown in the picker's colorView and
 * hands it to the picker's colorListener, if one is set.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.melralin.libsquare.uiview.MCSquareUiBgToolBarView;

import lib.base.common.widget.color.OnColorChangedListener;

public class BgColorPickerConfirmListener implements DialogInterface.OnClickListener {
	public final MCSquareUiBgToolBarView bgToolBar;

	public BgColorPickerConfirmListener(MCSquareUiBgToolBarView uiBgToolBar) {
		this.bgToolBar = uiBgToolBar;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog and the button index are not consulted; only the picker's current state
		// decides the color.
		OnColorChangedListener listener = bgToolBar.colorPicker.colorListener;
		if (listener != null) {
			listener.onColorChanged(bgToolBar.colorPicker.colorView.getColor());
		}
	}
}
