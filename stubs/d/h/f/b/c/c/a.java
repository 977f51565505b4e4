// Stand-in for ML Kit's SelfieSegmenterOptions (obfuscated name d.h.f.b.c.c.a) and its Builder
// (a_2: a = detector mode, c = raw size mask). The stand-in segmenter always answers at the
// input's size.
package d.h.f.b.c.c;

public class a {
    public final int detectorMode;
    public final boolean rawSizeMask;

    public a(a_2 builder) {
        this.detectorMode = builder.a;
        this.rawSizeMask = builder.c;
    }

    public static class a_2 {
        public int a;
        public boolean c;
    }
}
