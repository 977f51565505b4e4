/*
 * Presents a centered two-button exit confirmation whose buttons report to an optional
 * ExitDialogListener and then dismiss the dialog.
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

public class ExitDialog extends Dialog {

    /**
     * Optional and read at click time, so it can be set any time before a button is pressed; when
     * null the buttons only dismiss.
     */
    public ExitDialogListener listener;
    public View confirmButton;
    public View cancelButton;

    public ExitDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.layout_exit_dialog_3, null);
        confirmButton = contentView.findViewById(R.id.confirm_btn);
        cancelButton = contentView.findViewById(R.id.cancel_btn);
        // The listener is notified before dismiss, so its callback still runs while the dialog is
        // showing.
        cancelButton.setOnClickListener(v -> {
            if (listener != null) listener.cancel();
            dismiss();
        });
        confirmButton.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
            dismiss();
        });
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.8F;
        window.setGravity(Gravity.CENTER);
        layoutParams.width = DensityUtils.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
        // Back press and outside touches also close the dialog, but they bypass both button
        // handlers, so the listener is not told.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public interface ExitDialogListener {
        void onConfirm();

        void cancel();
    }
}
