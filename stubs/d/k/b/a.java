// Stand-in for OkGo's download server (not served), under the names its callers use: the one
// registry of download tasks (d.k.b.b.b) by tag. a.b.a is the instance, c the task map.
package d.k.b;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a {

    public final Map<String, d.k.b.b.b> c = new ConcurrentHashMap<>();

    public static class b {
        public static final d.k.b.a a = new d.k.b.a();
    }
}
