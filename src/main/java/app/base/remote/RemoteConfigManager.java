package app.base.remote;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import d.h.d.w.k;

/**
 * Lazily created holder of the remote config, built by the launch screen with its context.
 */
public class RemoteConfigManager {
    public static volatile RemoteConfigManager instance;
    public Context context;
    public k remoteConfig;

    public RemoteConfigManager(Context context) {
        this.context = context;
    }

    public void onFetchComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.i("RemoteConfigManager", "fetch done, activated: " + task.getResult());
        } else {
            Log.w("RemoteConfigManager", "fetch failed", task.getException());
        }
    }
}
