/*
 * Maps a package-name string to a fixed display name through a chain of exact, case-sensitive
 * comparisons, and falls back to a default label when nothing matches.
 */
package h.b.c.appname;

public class AppNameResolver {

    /**
     * The argument must not be null, since each test calls equals on it. Two of the labels each
     * accept either of two package names.
     */
    public static String getAppName(String packageName) {
        // Жёсткое отображение названий приложений по package name
        if (packageName.equals("com.photoeditor.photoeffect.filter.stickers")) {
            return "Photo Editor";
        }
        if (packageName.equals("com.photo.editor.square.splash") ||
                packageName.equals("com.s.p.e.c")) {
            return "Square Pic";
        }
        if (packageName.equals("com.squareeditor.photofilter.effect.cutout")) {
            return "Pics Cut";
        }
        if (packageName.equals("com.photo.editor.square.pic.splash")) {
            return "Color Splash";
        }
        if (packageName.equals("photo.editor.photo.collage.maker") ||
                packageName.equals("photo.e.p.c.m")) {
            return "Collage Maker";
        }

        // Если ничего не найдено — вернуть значение по умолчанию
        return "AaBbCc";
    }
}
