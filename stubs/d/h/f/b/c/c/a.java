// Stand-in for ML Kit's SelfieSegmenterOptions (obfuscated name d.h.f.b.c.c.a) and its Builder
// (a_2: a = detector mode, c = raw size mask). The stand-in segmenter has one mode and always
// answers at the input's size, so it reads neither.
package d.h.f.b.c.c;

public class a {
    public a(a_2 builder) {
    }

    public static class a_2 {
        public int a;
        public boolean c;
    }
}
