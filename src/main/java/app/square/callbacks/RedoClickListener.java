/*
 * Redoes the most recently undone scrawl stroke. The stroke is taken from the end of redoStack,
 * drawn straight onto the paint canvas, and pushed back onto undoStack.
 */
package app.square.callbacks;

import android.view.View;

import com.video.editor.magic.camera.ui.My_Scrawl_Activity;
import com.video.editor.magic.camera.view.PaintView;

public class RedoClickListener implements View.OnClickListener {
   private final My_Scrawl_Activity activity;

    public RedoClickListener(My_Scrawl_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PaintView paintView = activity.paintView;
        // An empty redo stack makes the click do nothing.
        if (!paintView.redoStack.isEmpty()) {
            PaintView.Stroke removeLast = paintView.redoStack.removeLast();
            // Only this stroke is drawn over the current canvas; the strokes below it are already
            // there.
            paintView.canvas.drawPath(removeLast.path, removeLast.paint);
            paintView.invalidate();
            paintView.undoStack.add(removeLast);
        }
    }
}
