/*
 * Dialog button handler whose click only dismisses the dialog; the stored snap view is left as it
 * was.
 */
package app.dialog.listener;

import android.content.DialogInterface;

import com.video.editor.magic.camera.weights.MCBestDragSnapView;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public final MCBestDragSnapView snapView;

    public DismissClickListener(MCBestDragSnapView snapView) {
        this.snapView = snapView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
