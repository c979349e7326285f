/*
 * Immutable marker value carrying two strings for a remote build cache fallback, built by Jackson
 * through the annotated constructor and compared on both.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The remote build cache fell back; the event holds two strings.
 */
public class BuildCacheRemoteFallbackV1_0 implements ScanMarker {

    public final String first;
    public final String second;

    @JsonCreator
    public BuildCacheRemoteFallbackV1_0(String first, String second) {
        // Both strings go through checkNotNull and keep its return value; order matters, because
        // first and second are compared position by position.
        this.first = checkNotNull(first);
        this.second = checkNotNull(second);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        BuildCacheRemoteFallbackV1_0 that = (BuildCacheRemoteFallbackV1_0) o;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        // The printed label is BuildCacheRemoteFallback_1_0, and each string appears in quotes.
        return "BuildCacheRemoteFallback_1_0{" +
            "first='" + first + '\'' +
            ", second='" + second + '\'' +
            '}';
    }
}
