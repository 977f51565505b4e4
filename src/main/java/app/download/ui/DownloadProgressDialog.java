/*
 * Progress dialog for downloads, binding its cursor label and MCDownloadView from its layout and
 * resetting both to zero each time it is shown.
 */
package app.download.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miribex.libuiinstalens.R;
import com.miribex.libuiinstalens.xlbsticker.onlinestore.widget.MCDownloadView;

public class DownloadProgressDialog extends Dialog {

    public View rootView;
    public TextView cursorText;
    public MCDownloadView downloadView;

    public DownloadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Dialog runs onCreate during the first show, so the view fields are bound before show touches
     * them.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_progress);
        rootView = findViewById(R.id.root_view);
        cursorText = findViewById(R.id.download_cursor);
        downloadView = findViewById(R.id.download_view);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    public void show() {
        super.show();
        // The cast requires the cursor label's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cursorText.getLayoutParams();
        // Moves the label back to the left edge for 0%, leaving its vertical offset as it was.
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = layoutParams.topMargin;
        cursorText.setLayoutParams(layoutParams);
        cursorText.setText("0%");
        downloadView.progress = 0;
        // progress is set as a plain field, so the root is invalidated to redraw it.
        rootView.invalidate();
    }
}
