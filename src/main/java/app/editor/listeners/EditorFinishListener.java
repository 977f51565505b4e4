/*
 * Closes the editor toolbar when its finish control is tapped, by calling closeEditorToolBar on
 * the activity held by the toolbar's EditorBarListener.
 */
package app.editor.listeners;

import android.view.View;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;
import com.melralin.libsquare.uiview.MCSquareUiEditorToolBarView;

public class EditorFinishListener implements View.OnClickListener {
	public final MCSquareUiEditorToolBarView editorToolBar;

	public EditorFinishListener(MCSquareUiEditorToolBarView uiEditorToolBar) {
		this.editorToolBar = uiEditorToolBar;
	}

	@Override
	public void onClick(View v) {
		// Ignored while no listener is set; a set one must be an EditorBarListener.
		if (editorToolBar.listener != null) {
			((MCSquareMainActivity.EditorBarListener) editorToolBar.listener).activity.closeEditorToolBar();
		}
	}
}
