package config;

import d.h.d.w.k;

/**
 * Read access to the remote config values (AdConfig reads its switches here).
 */
public class SessionHandle {
    public static SessionHandle instance;

    public static synchronized SessionHandle getInstance() {
        if (instance == null) {
            instance = new SessionHandle();
        }
        return instance;
    }

    public String getString(String key) {
        return k.b().getString(key);
    }
}
