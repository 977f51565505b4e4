/*
 * Maps each bottom toolbar item to the square activity's handler for it. Items are compared by
 * identity in order, so each click calls at most one handler; a null or unmatched item calls none.
 */
package app.square.callbacks;

import com.video.editor.magic.camera.ui.MCSquareMainActivity;
import com.melralin.libsquare.uiview.MCSquareUiMainToolBarView;

public class ToolBarItemClickListener implements MCSquareUiMainToolBarView.SquareToolBarListener {

  public final MCSquareMainActivity activity;

  public ToolBarItemClickListener(MCSquareMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBottomItemClick(MCSquareUiMainToolBarView.SquareBottomItem item) {
    if (item == MCSquareUiMainToolBarView.SquareBottomItem.Editor) {
      activity.openEditor();
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Blur) {
      activity.onBlurClick();
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Background) {
      activity.onBackgroundClick();
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Filter) {
      activity.onFilterClick();
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Text) {
      activity.openText();
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Sticker) {
      // Sticker is the only item whose handler takes an argument, and it gets null here.
      activity.addSticker(null);
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Frame) {
      activity.openFrame();
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Shape) {
      activity.openShape();
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Glitch) {
      activity.onGlitchClick();
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Adjust) {
      // Adjust goes to the cutout handler rather than to an adjust handler.
      activity.onCutoutClick();
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Crop) {
      activity.onCropClick();
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Ratio) {
      activity.onRatioToolClick();
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Vague) {
      // Vague goes to the mirror handler.
      activity.onMirrorClick();
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Back) {
      activity.onBackClick();
    } else if (item == MCSquareUiMainToolBarView.SquareBottomItem.Bord) {
      // Bord goes to the scrawl handler; any item after this check does nothing.
      activity.onScrawlClick();
    }
  }
}
