package com.torronix.ratpack.metrics.request;

/**
 * Marker which, when present in the request registry, excludes the request from the
 * timer recorded by {@link RequestTimingDecorator}.
 */
public final class NoOpMarker {

    public static final NoOpMarker INSTANCE = new NoOpMarker();

    /**
     * Only INSTANCE exists. Code checks whether the class is present, not which object it is.
     */
    private NoOpMarker() {
    }
}
