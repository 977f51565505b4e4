/*
 * Flips the square view's image by calling flip(180) when tapped, and appends "_horzontal" to the
 * activity's editorActionTag to record the action.
 */
package app.editor.listeners;

import android.view.View;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;
import com.melralin.libsquare.uiview.MCSquareUiEditorToolBarView;

import app.util.text.builder.StringBuilderUtils;

public class FlipHorizontalListener implements View.OnClickListener {
	public final MCSquareUiEditorToolBarView editorToolBar;

	public FlipHorizontalListener(MCSquareUiEditorToolBarView uiEditorToolBar) {
		this.editorToolBar = uiEditorToolBar;
	}

	@Override
	public void onClick(View v) {
		if (editorToolBar.listener != null) {
			MCSquareMainActivity.EditorBarListener editorListener = (MCSquareMainActivity.EditorBarListener) editorToolBar.listener;
			// Passes 180 where the vertical flip listener passes 0 to the same flip method.
			editorListener.activity.squareView.imageView.flip(180.0F);
			// The suffix is added as written; any code matching on the tag must use this exact
			// text.
			editorListener.activity.editorActionTag = StringBuilderUtils.concat(new StringBuilder(), editorListener.activity.editorActionTag, "_horzontal");
		}
	}
}
