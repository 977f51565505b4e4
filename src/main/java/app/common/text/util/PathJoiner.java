package app.common.text.util;

/**
 * Joins path parts, and works out the offset that centers a scaled length in a space.
 */
public class PathJoiner {

    public static String join(String first, String second) {
        return builder(first, second).toString();
    }

    public static StringBuilder builder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * The start of length * scale placed in the middle of space: (space - length * scale) / divisor.
     */
    public static float centerOffset(float length, float scale, float space, float divisor) {
        return (space - length * scale) / divisor;
    }
}
