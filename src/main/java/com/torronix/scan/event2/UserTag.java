/*
 * Holds one non-null tag string attached to a scan; two tags are equal exactly when their strings
 * are equal.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@Since("2.0")
@Versions(from = "1.1")
public class UserTag implements ScanMarker {
    public final String tag;

    @JsonCreator
    public UserTag(String tag) {
        // Requires a non-null tag, so every instance carries one, and equals and hashCode always
        // work on a real string.
        this.tag = Preconditions2.requireNonNull(tag);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        UserTag userTag = (UserTag) o;
        return Objects.equals(tag, userTag.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag);
    }

    @Override
    public String toString() {
        return "UserTag_1_0{" +
            "tag='" + tag + '\'' +
            '}';
    }
}
