/*
 * Dialog button handler that removes the stored label from the drag-snap view, notifies the view's
 * remove listener when one is set, and then dismisses the dialog.
 */
package app.dialog.listener;

import android.content.DialogInterface;
import android.widget.TextView;

import com.video.editor.magic.camera.weights.MCBestDragSnapView;

public class ViewRemoveClickListener implements DialogInterface.OnClickListener {
    public final MCBestDragSnapView snapView;
    public final TextView label;

    public ViewRemoveClickListener(MCBestDragSnapView snapView, TextView textView) {
        this.snapView = snapView;
        this.label = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        snapView.removeView(label);
        MCBestDragSnapView.OnRemoveListener listener = snapView.removeListener;
        if (listener != null) {
            listener.onRemove();
        }

        dialog.dismiss();
        // Invalidating after the removal makes the snap view redraw without the label.
        snapView.invalidate();
    }
}
