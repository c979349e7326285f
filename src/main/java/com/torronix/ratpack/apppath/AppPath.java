package com.torronix.ratpack.apppath;

/**
 * The base path the application is served under, e.g. "/" or "/app/"; paths of the application are resolved against
 * it.
 */
public final class AppPath {

    private final String base;

    private AppPath(String base) {
        this.base = base;
    }

    /**
     * A trailing slash is added to the base when it lacks one.
     */
    public static AppPath of(String base) {
        // "/app" becomes "/app/", and an empty base becomes "/".
        return new AppPath(base.endsWith("/") ? base : base + "/");
    }

    /**
     * The path under the base: "assets" and "/assets" both give "/app/assets" for the base "/app".
     */
    public String resolve(String path) {
        // The base always ends in a slash, so one leading slash of the path is dropped to avoid
        // doubling it.
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    @Override
    public String toString() {
        return base;
    }
}
