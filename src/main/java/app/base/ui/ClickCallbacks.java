package app.base.ui;

import android.view.View;

/**
 * Click handling of the base screens.
 */
public interface ClickCallbacks extends View.OnClickListener {
}
