package ads;

public class CounterUtil {
    public static char counterChar = 'l';
    public static int counterInt = 630;

    // The arguments are ignored; only the counters change.
    public static void track(String tag, String message) {
        // Each call moves counterChar forward by two and counterInt by one.
        counterChar++;
        counterInt++;
        counterChar = (char) (counterChar + 1);
    }
}
