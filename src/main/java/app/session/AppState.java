/*
 * Holds a static instance slot and a field of type k.
 */
package app.session;

import d.h.d.w.k;

public class AppState {
    public static AppState instance;
    public k remoteConfig;
}
