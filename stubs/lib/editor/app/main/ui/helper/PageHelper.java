// Stand-in for the promotion prompt library the share screens attach to (not in the tree and not
// served): its prompt can't be had, so attaching shows nothing and the screen works on as before.
package lib.editor.app.main.ui.helper;

import android.app.Activity;

public class PageHelper {

    public PageHelper(boolean first, boolean second) {
    }

    public void attach(Activity activity) {
    }
}
