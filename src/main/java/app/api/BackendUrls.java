package app.api;

import okhttp3.HttpUrl;

/**
 * The one setting that points every backend of the app at another server (a stand-in server on
 * this machine, for runs and tests). It is read from the system property {@code backend.url}, for
 * example {@code http://127.0.0.1:8080}. Unset, every base URL stays as the code wrote it. Set, a
 * base URL {@code https://host/path/} becomes {@code <backend.url>/host/path/}, so the original host
 * stays as the first path segment and one server can tell the backends apart.
 */
public final class BackendUrls {

    public static final String PROPERTY = "backend.url";

    private BackendUrls() {
    }

    /** Returns the base URL to build a Retrofit or OkHttp request with. */
    public static String resolve(String baseUrl) {
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.trim().isEmpty()) {
            return baseUrl;
        }
        HttpUrl original = HttpUrl.parse(baseUrl);
        if (original == null) {
            return baseUrl;
        }
        backend = backend.trim();
        if (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        return backend + "/" + original.host() + original.encodedPath();
    }
}
