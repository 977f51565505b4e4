// Stand-in for the Flurry Analytics agent (not served): events are written to the log and go
// nowhere else.
package lib.analytics.agent;

import android.util.Log;

import com.flurry.sdk.gh;

import java.util.Map;

public class AnalyticsAgent {
    private static final AnalyticsAgent INSTANCE = new AnalyticsAgent();

    public static AnalyticsAgent getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event, gh.a type, Map<String, String> params, boolean timed, boolean synchronous) {
        Log.i("AnalyticsAgent", type + " " + event + " " + params);
    }
}
