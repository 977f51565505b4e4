/*
 * Undoes the last scrawl stroke. The stroke moves from undoStack to redoStack, the canvas is
 * cleared, and every stroke left in undoStack is drawn again.
 */
package app.square.callbacks;

import android.graphics.PorterDuff;
import android.view.View;

import com.video.editor.magic.camera.ui.My_Scrawl_Activity;
import com.video.editor.magic.camera.view.PaintView;

public class UndoClickListener implements View.OnClickListener {
    private final My_Scrawl_Activity activity;

    public UndoClickListener(My_Scrawl_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PaintView paintView = activity.paintView;
        // An empty undo stack makes the click do nothing.
        if (paintView.undoStack.isEmpty()) {
            return;
        }
        // drawColor with colour 0 in MULTIPLY mode makes every pixel transparent, wiping all
        // strokes before the replay.
        paintView.canvas.drawColor(0, PorterDuff.Mode.MULTIPLY);
        paintView.invalidate();
        PaintView.Stroke removeLast = paintView.undoStack.removeLast();
        paintView.redoStack.add(removeLast);
        // The replay runs oldest first, so overlapping strokes stack as first drawn; with three
        // strokes, undo redraws strokes one and two.
        for (PaintView.Stroke stroke : paintView.undoStack) {
            paintView.canvas.drawPath(stroke.path, stroke.paint);
        }
        paintView.invalidate();
    }
}
