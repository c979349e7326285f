/*
 * Immutable user-supplied link made of a label and a URL. Both are required, and both take part in
 * equality and hashing.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.0")
public class UserLink implements ScanMarker {

    public final String label;
    public final String url;

    @JsonCreator
    public UserLink(String label, String url) {
        // Both fields go through Preconditions2.checkNotNull before being stored.
        this.label = Preconditions2.checkNotNull(label);
        this.url = Preconditions2.checkNotNull(url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UserLink userLink = (UserLink) o;
        // Two links match only when both label and URL are identical strings. String comparison is
        // case-sensitive, so "Docs" and "docs" differ.
        return Objects.equals(label, userLink.label) && Objects.equals(url, userLink.url);
    }

    @Override
    public int hashCode() {
        // Objects.hash(label, url) works out to 961 + 31 * label.hashCode() + url.hashCode().
        return Objects.hash(label, url);
    }

    @Override
    public String toString() {
        return "MvnUserLink_1_0{" +
                "label='" + label + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
