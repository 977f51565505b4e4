/*
 * Rotates the square view's image by -90 degrees on each tap, and appends "_left" to the
 * activity's editorActionTag to record the action.
 */
package app.editor.listeners;

import android.view.View;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;
import com.melralin.libsquare.uiview.MCSquareUiEditorToolBarView;

import app.util.text.builder.StringBuilderUtils;

public class RotateLeftListener implements View.OnClickListener {
	public final MCSquareUiEditorToolBarView editorToolBar;

	public RotateLeftListener(MCSquareUiEditorToolBarView uiEditorToolBar) {
		this.editorToolBar = uiEditorToolBar;
	}

	@Override
	public void onClick(View v) {
		if (editorToolBar.listener != null) {
			MCSquareMainActivity.EditorBarListener editorListener = (MCSquareMainActivity.EditorBarListener) editorToolBar.listener;
			// Uses -90 where the right-rotation listener passes 90 to the same rotate method.
			editorListener.activity.squareView.imageView.rotate(-90.0F);
			// The earlier tag is kept and "_left" is added per tap, so two taps add "_left_left".
			editorListener.activity.editorActionTag = StringBuilderUtils.concat(new StringBuilder(), editorListener.activity.editorActionTag, "_left");
		}
	}
}
