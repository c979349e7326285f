/*
 * User-defined link made of a label and a URL string, both held in final fields. Both are passed
 * through Preconditions2.checkNotNull in the constructor, and Jackson builds it through the
 * annotated constructor.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A custom link defined by the plugin user.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9")
public class SbtUserLink implements ScanMarker {

    public final String label;
    public final String url;

    @JsonCreator
    public SbtUserLink(String label, String url) {
        this.label = Preconditions2.checkNotNull(label);
        // The URL is kept as a plain string; nothing here parses it or checks its form.
        this.url = Preconditions2.checkNotNull(url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtUserLink that = (SbtUserLink) o;
        // Both label and URL must match, so the same URL under two different labels gives two
        // distinct links.
        return Objects.equals(label, that.label) &&
            Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, url);
    }

    @Override
    public String toString() {
        return "SbtUserLink_1_0{" +
            "label='" + label + '\'' +
            ", url='" + url + '\'' +
            '}';
    }
}
