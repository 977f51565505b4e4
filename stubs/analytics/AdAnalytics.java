// Stand-in for the analytics logger (an outside service): events are written to the log and go
// nowhere else.
package analytics;

import android.util.Log;

import java.util.Map;

public class AdAnalytics {
    public static boolean isEnabled() {
        return true;
    }

    public static void logEvent(String event, Map<String, String> params) {
        Log.i("AdAnalytics", event + " " + params);
    }
}
