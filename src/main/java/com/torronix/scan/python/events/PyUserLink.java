/*
 * Holds a user-added link as a label and a URL in a scan marker built by Jackson; both pass
 * through checkNotNull before being stored, and equality and hashing use the pair, so one URL
 * under two labels gives two distinct links.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A link the user added to the build scan.
 */
public class PyUserLink implements ScanMarker {

    public final String label;
    /**
     * Kept as plain text; nothing here parses or checks its form.
     */
    public final String url;

    @JsonCreator
    public PyUserLink(String label, String url) {
        this.label = checkNotNull(label);
        this.url = checkNotNull(url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PyUserLink that = (PyUserLink) o;
        return Objects.equals(label, that.label) &&
            Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, url);
    }

    @Override
    public String toString() {
        return "PyUserLink_1_0{" +
            "label='" + label + '\'' +
            ", url='" + url + '\'' +
            '}';
    }
}
