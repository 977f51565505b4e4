package app.base.ui;

/**
 * Marks a screen (activity or fragment) of the app's base classes.
 */
public interface ActivityCallbacks {
}
