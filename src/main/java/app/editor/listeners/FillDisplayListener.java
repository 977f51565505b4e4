/*
 * Switches the square view's image to fill-to-screen display when tapped, and records the action
 * by appending "_fill" to the activity's editorActionTag.
 */
package app.editor.listeners;

import android.view.View;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;
import com.melralin.libsquare.uiview.MCSquareUiEditorToolBarView;
import com.melralin.libsquare.view.MCSquareView;

import app.util.text.builder.StringBuilderUtils;
import touch.android.library.imagezoom.MCImageViewTouchBase;

public class FillDisplayListener implements View.OnClickListener {
	public final MCSquareUiEditorToolBarView editorToolBar;

	public FillDisplayListener(MCSquareUiEditorToolBarView uiEditorToolBar) {
		this.editorToolBar = uiEditorToolBar;
	}

	@Override
	public void onClick(View v) {
		// Without a listener there is no way to reach the activity, so the tap does nothing; a set
		// listener must be an EditorBarListener.
		if (editorToolBar.listener != null) {
			MCSquareMainActivity.EditorBarListener editorListener = (MCSquareMainActivity.EditorBarListener) editorToolBar.listener;
			MCSquareView squareView = editorListener.activity.squareView;
			// Sets the type first, then asks the image view to refresh so the new type is applied.
			squareView.imageView.setDisplayType(MCImageViewTouchBase.DisplayType.FILL_TO_SCREEN);
			squareView.imageView.refreshDisplay();
			// The tag is rebuilt from its previous value plus "_fill", so it gains one suffix per
			// tap, e.g. "_fill_fill" after two.
			editorListener.activity.editorActionTag = StringBuilderUtils.concat(new StringBuilder(), editorListener.activity.editorActionTag, "_fill");
		}
	}
}
