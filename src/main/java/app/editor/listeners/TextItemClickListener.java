/*
 * Forwards a tap to the toolbar's listener as a Text bottom-item click. A toolbar without a
 * listener ignores the tap, and any other listener type fails the cast.
 */
package app.editor.listeners;

import android.view.View;

import com.melralin.libsquare.uiview.MCSquareUiMainToolBarView;

import app.square.callbacks.ToolBarItemClickListener;

public class TextItemClickListener implements View.OnClickListener {
    public final MCSquareUiMainToolBarView toolBar;

    public TextItemClickListener(MCSquareUiMainToolBarView toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onClick(View v) {
        if (toolBar.listener != null) {
            ((ToolBarItemClickListener) toolBar.listener).onBottomItemClick(MCSquareUiMainToolBarView.SquareBottomItem.Text);
        }
    }
}
