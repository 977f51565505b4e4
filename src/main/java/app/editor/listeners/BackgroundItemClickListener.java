/*
 * Applies the background picked in the toolbar's list. The activity gets the item's name, index
 * and tag, and the square view gets the resource. The list then scrolls to center the item, and
 * the adapter marks it selected.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;
import com.melralin.libsquare.uiview.MCSquareUiBackgroundToolBarView;

import org.nordavia.lib.resource.DMWBRes;

import app.util.text.builder.StringBuilderUtils;
import lib.base.common.util.display.metrics.DensityUtils;

public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
	public final MCSquareUiBackgroundToolBarView bgToolBar;

	public BackgroundItemClickListener(MCSquareUiBackgroundToolBarView uiBgToolBar) {
		this.bgToolBar = uiBgToolBar;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The item is read before the listener check, so position must be a valid index into
		// bgAdapter.items.
		DMWBRes res = bgToolBar.bgAdapter.items.get(position);
		if (bgToolBar.listener != null) {
			MCSquareMainActivity.BackgroundBarListener bgListener = (MCSquareMainActivity.BackgroundBarListener) bgToolBar.listener;
			if (res != null) {
				bgListener.this$0.selectBackground(res.getName());
				MCSquareMainActivity activity = bgListener.this$0;
				activity.selectedBackgroundIndex = position;
				activity.squareView.setSquareBackgroundRes(res);
				bgListener.this$0.backgroundTag = StringBuilderUtils.newBuilder("bg_").append(res.getShowText()).toString();
			}
			// Scroll so that the selected item sits in the middle of the screen
			if (bgToolBar.listView != null) {
				int r = DensityUtils.dpToPx(bgToolBar.context, 75.0F);
				int offset = (DensityUtils.dpToPx(bgToolBar.context, 75.0F) - DensityUtils.getScreenWidth(bgToolBar.context)) / 2;
				// Example: 75dp at 2x density is 150px on a 1080px screen, so offset is
				// (150-1080)/2 = -465, and position 10 scrolls to 1035, putting the item's center
				// at 540.
				int i = position * r + offset;
				bgToolBar.listView.scrollToOffset(i);
			}
			// The highlight moves even when the item at this position is null.
			bgToolBar.resAdapter.setSelectedPosition(position);
		}
	}
}
