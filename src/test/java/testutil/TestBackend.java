package testutil;

import java.io.File;

import server.BackendServer;

/** Starts the replacement backend (stubs/server) once per JVM and points backend.url at it. */
public final class TestBackend {

    public static synchronized String url() throws Exception {
        String url = System.getProperty("backend.url");
        if (url == null) {
            int port = BackendServer.start(new File("stubs/server/data"), 0).getAddress().getPort();
            System.setProperty("backend.url", url = "http://127.0.0.1:" + port);
        }
        return url;
    }

    /** Runs the main looper until done holds (background work posting to it), at most 10 s. */
    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
