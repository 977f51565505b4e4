package app.base.ui;

/**
 * Marks a fragment of the app's base classes.
 */
public interface FragmentCallbacks {
}
