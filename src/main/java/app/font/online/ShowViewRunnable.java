/*
 * Makes target visible when run; because it changes a view it must run on the UI thread, and the
 * stored edit view is not used.
 */
package app.font.online;

import android.view.View;

import org.nordavia.instatextview.online.DM_OnlineEditTextView;

public class ShowViewRunnable implements Runnable {

    public final DM_OnlineEditTextView view;
    public final View target;

    public ShowViewRunnable(DM_OnlineEditTextView view, View target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public void run() {
        target.setVisibility(View.VISIBLE);
    }
}
