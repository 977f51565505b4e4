// Stand-in for Firebase Remote Config (not served), under the names its callers use: l is
// FirebaseRemoteConfigSettings, l.b its Builder, field b the minimum fetch interval in seconds.
package d.h.d.w;

public class l {
    public final long minimumFetchIntervalInSeconds;

    public l(b builder, Object unused) {
        this.minimumFetchIntervalInSeconds = builder.b;
    }

    public static class b {
        public long b = 43200L;
    }
}
