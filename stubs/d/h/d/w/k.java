// Stand-in for Firebase Remote Config (not served), under the names its callers use: k is
// FirebaseRemoteConfig (b() getInstance, c its executor, h() setConfigSettings, k() setDefaults,
// a() fetchAndActivate). There is no config server, so the values are the defaults the app sets
// from its XML (res/xml/remote_config_defaults.xml); an unknown key reads as "".
package d.h.d.w;

import android.content.res.XmlResourceParser;
import android.os.AsyncTask;

import com.blankj.utilcode.util.Utils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class k {
    private static k instance;
    public final Executor c = AsyncTask.THREAD_POOL_EXECUTOR;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized k b() {
        if (instance == null) {
            instance = new k();
        }
        return instance;
    }

    public Void h(l settings) {
        return null;
    }

    /** setDefaultsAsync: reads the &lt;entry&gt;&lt;key/&gt;&lt;value/&gt;&lt;/entry&gt; pairs of an XML resource. */
    public Task<Void> k(int xmlRes) {
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser parser = Utils.getApp().getResources().getXml(xmlRes)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (values) {
            values.putAll(defaults);
        }
        return Tasks.forResult(null);
    }

    /** fetchAndActivate: no server to fetch from, so nothing new is activated. */
    public Task<Boolean> a() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        synchronized (values) {
            String value = values.get(key);
            return value == null ? "" : value;
        }
    }
}
