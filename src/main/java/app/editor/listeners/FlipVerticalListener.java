/*
 * Flips the square view's image by calling flip(0) when tapped, and appends "_vertical" to the
 * activity's editorActionTag to record the action.
 */
package app.editor.listeners;

import android.view.View;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;
import com.melralin.libsquare.uiview.MCSquareUiEditorToolBarView;

import app.util.text.builder.StringBuilderUtils;

public class FlipVerticalListener implements View.OnClickListener {
	public final MCSquareUiEditorToolBarView editorToolBar;

	public FlipVerticalListener(MCSquareUiEditorToolBarView uiEditorToolBar) {
		this.editorToolBar = uiEditorToolBar;
	}

	@Override
	public void onClick(View v) {
		if (editorToolBar.listener != null) {
			MCSquareMainActivity.EditorBarListener editorListener = (MCSquareMainActivity.EditorBarListener) editorToolBar.listener;
			// Passes 0 where the horizontal flip listener passes 180 to the same flip method.
			editorListener.activity.squareView.imageView.flip(0.0F);
			// The previous tag is kept and "_vertical" is added after it, once per tap.
			editorListener.activity.editorActionTag = StringBuilderUtils.concat(new StringBuilder(), editorListener.activity.editorActionTag, "_vertical");
		}
	}
}
