// Stand-in for Firebase (not served), under the names its callers use: g_2 is FirebaseApp, e() is
// initializeApp. It only keeps the application context.
package d.h.d;

import android.content.Context;

public class g_2 {
    private static g_2 instance;
    public final Context context;

    private g_2(Context context) {
        this.context = context;
    }

    public static synchronized g_2 e(Context context) {
        if (instance == null) {
            instance = new g_2(context.getApplicationContext());
        }
        return instance;
    }
}
