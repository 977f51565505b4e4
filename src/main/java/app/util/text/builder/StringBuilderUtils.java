/*
 * Static helpers that create a StringBuilder or append to one the caller passes in.
 */
package app.util.text.builder;

/**
 * Small StringBuilder shortcuts.
 */
public class StringBuilderUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static String concat(StringBuilder builder, String first, String second) {
        // Mutates builder and returns its whole contents, so any earlier text comes back too.
        return builder.append(first).append(second).toString();
    }

    public static void appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
    }
}
