/*
 * Modal dialog with a message and up to two buttons, configured through Options before
 * construction. A button appears only when its text is set, and the divider is hidden when either
 * button is missing. Each button dismisses the dialog before calling its listener. Back presses
 * and outside touches do not close it, so at least one button text must be set unless code
 * dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.photo.editor.magic.pic.effect.R;

public class ConfirmDialog extends Dialog {
    public final Options options;

    public ConfirmDialog(@NonNull Context context, Options options) {
        super(context, R.style.DialogTheme);
        this.options = options;
        // The layout must be set before findViewById, or the views come back null.
        setContentView(R.layout.bp_dialog_customize_layout);
        TextView contentText = findViewById(R.id.contentText);
        TextView leftText = findViewById(R.id.leftText);
        TextView rightText = findViewById(R.id.rightText);
        View verticalLine = findViewById(R.id.verticalLine);
        // A null contentText keeps whatever text the layout defines.
        if (options.contentText != null) contentText.setText(options.contentText);
        if (options.leftText != null) {
            leftText.setText(options.leftText);
            leftText.setOnClickListener(this::onLeftClick);
        } else {
            leftText.setVisibility(View.GONE);
            verticalLine.setVisibility(View.GONE);
        }
        if (options.rightText != null) {
            rightText.setText(options.rightText);
            rightText.setOnClickListener(this::onRightClick);
        } else {
            rightText.setVisibility(View.GONE);
            verticalLine.setVisibility(View.GONE);
        }

        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.dimAmount = 0.8f;
        window.setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The dialog is dismissed before the listener runs, and it closes even when no listener is
     * set.
     */
    public void onLeftClick(View v) {
        dismiss();
        if (options.leftListener != null) {
            options.leftListener.onClick(v);
        }
    }

    public void onRightClick(View v) {
        dismiss();
        if (options.rightListener != null) {
            options.rightListener.onClick(v);
        }
    }

    /**
     * Holder whose texts are read once, by the ConfirmDialog constructor. Its listeners are read
     * on each click, so changing them after construction still takes effect.
     */
    public static class Options {
        public String contentText;
        public String leftText;
        public View.OnClickListener leftListener;
        public String rightText;
        public View.OnClickListener rightListener;

        public Options(Context context) {
        }

        public void setLeftClickListener(View.OnClickListener leftListener) {
            this.leftListener = leftListener;
        }

        public void setRightClickListener(View.OnClickListener rightListener) {
            this.rightListener = rightListener;
        }
    }
}
