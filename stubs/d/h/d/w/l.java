// Stand-in for Firebase Remote Config (not served), under the names its callers use: l is
// FirebaseRemoteConfigSettings, l.b its Builder, field b the minimum fetch interval in seconds.
// The stand-in fetches nothing, so no interval applies.
package d.h.d.w;

public class l {
    public l(b builder, Object unused) {
    }

    public static class b {
        public long b = 43200L;
    }
}
