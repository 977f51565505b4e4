package app.base.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler shared by the base screens.
 */
public class HandlerUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posts action to the main thread after delayMillis. The owner is the screen that asks; the
     * action is the owner's own.
     */
    public static boolean postDelayed(Object owner, Runnable action, long delayMillis) {
        return handler.postDelayed(action, delayMillis);
    }
}
