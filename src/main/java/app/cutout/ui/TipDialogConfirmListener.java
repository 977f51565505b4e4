/*
 * Marks the tip dialog's confirm button selected, then dismisses the dialog; confirmButton is set
 * in the dialog's onCreate.
 */
package app.cutout.ui;

import android.view.View;

public class TipDialogConfirmListener implements View.OnClickListener {
    public final CutTipDialog dialog;

    public TipDialogConfirmListener(CutTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.confirmButton.setSelected(true);
        dialog.dismiss();
    }
}
