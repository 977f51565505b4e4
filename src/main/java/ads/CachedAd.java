/*
 * Load state that AdViewPool reads to skip ads already loaded or loading.
 */
package ads;

public interface CachedAd {
    boolean isLoaded();

    public boolean isLoading();
}
