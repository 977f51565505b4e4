package lib.storage;

/**
 * The app's files directory, set by MCApplication.onCreate.
 */
public class StoragePaths {
    public static String filesDir;
}
