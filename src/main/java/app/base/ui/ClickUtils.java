package app.base.ui;

import android.view.View;

/**
 * Default click handling of the base screens: a view with no handler of its own in the screen
 * does nothing when clicked.
 */
public class ClickUtils {
    public static void onClick(Object owner, View view) {
    }
}
