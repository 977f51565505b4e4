package app.base.ui;

/**
 * Runs an action on the main thread after a delay.
 */
public interface DelayedRunner {
    boolean postDelayed(Runnable action, long delayMillis);
}
