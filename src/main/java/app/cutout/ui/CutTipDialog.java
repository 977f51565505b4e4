/*
 * Shows a centered tip dialog with a single confirm button whose listener marks the button
 * selected and dismisses the dialog.
 */
package app.cutout.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.photo.editor.magic.pic.effect.R;

import app.image.loader.util.DensityUtils;

public class CutTipDialog extends Dialog {

    /**
     * Assigned only in onCreate, so it stays null until the dialog has been created by showing it.
     */
    public View confirmButton;

    public CutTipDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.layout_cut_tip_dialog, null);
        confirmButton = contentView.findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(new TipDialogConfirmListener(this));
        setContentView(contentView);
        Window window = getWindow();
        // Dims what lies behind to 0.8, centers the window and stretches it to the full screen
        // width; setAttributes must follow, since changing the attributes object alone is not
        // applied.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.8F;
        window.setGravity(Gravity.CENTER);
        attributes.width = DensityUtils.getScreenWidth(getContext());
        window.setAttributes(attributes);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
