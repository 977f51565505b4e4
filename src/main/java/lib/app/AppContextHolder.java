package lib.app;

import android.app.Application;

/**
 * Holds the running Application, set by MCApplication.onCreate.
 */
public enum AppContextHolder {
    INSTANCE;

    public Application application;
}
