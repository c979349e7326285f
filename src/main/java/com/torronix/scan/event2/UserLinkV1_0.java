/*
 * Holds a label and url pair. Both pass through Preconditions2.checkNotNull and are kept as final
 * strings. Two links are equal only when label and url both match, and hashCode uses the same two
 * fields in the same order.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@MinimumVersion(value = "2.0")
@VersionRange(since = "1.1")
public class UserLinkV1_0 implements ScanMarker {
    public final String label;
    public final String url;

    @JsonCreator
    public UserLinkV1_0(String label, String url) {
        this.label = Preconditions2.checkNotNull(label);
        this.url = Preconditions2.checkNotNull(url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserLinkV1_0 that = (UserLinkV1_0) o;
        return Objects.equals(label, that.label) && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        // Swapping label and url changes the hash, because Objects.hash multiplies the label's
        // hash by 31 before adding the url's hash.
        return Objects.hash(label, url);
    }

    @Override
    public String toString() {
        return "UserLink_1_0{" +
            "label='" + label + '\'' +
            ", url='" + url + '\'' +
            '}';
    }
}
