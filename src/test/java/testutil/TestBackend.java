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

    /**
     * Runs the main looper until done holds: done must be the last step of the background work,
     * the one it posts to the main looper. Only a hang (a minute) fails, never a slow machine.
     */
    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean(); Thread.sleep(5)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("background work never finished");
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
