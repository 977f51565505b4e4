package app.net;

/**
 * The one setting for the backend's address. The code names its hosts in full
 * (m1.api-server.example, api.example, api.effects.example); when the system property
 * "backend.url" is set (for example http://127.0.0.1:8080), url() puts it in place of the scheme
 * and host and keeps the path. Unset, every address stays as the code names it.
 */
public final class Backend {

    private Backend() {
    }

    public static String url(String url) {
        String base = System.getProperty("backend.url");
        if (base == null || base.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }
}
