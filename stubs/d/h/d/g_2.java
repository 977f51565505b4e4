// Stand-in for Firebase (not served), under the names its callers use: g_2 is FirebaseApp, e() is
// initializeApp. There is no Firebase to set up.
package d.h.d;

import android.content.Context;

public class g_2 {
    public static g_2 e(Context context) {
        return new g_2();
    }
}
