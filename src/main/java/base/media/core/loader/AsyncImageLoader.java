package base.media.core.loader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images by URL on its own thread pool, with no cache (see LoadTask).
 */
public class AsyncImageLoader {
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
}
