/*
 * Immutable holder for one user-supplied tag string, compared and hashed by that string.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.0")
public class UserTag implements ScanMarker {

    public final String tag;

    @JsonCreator
    public UserTag(String tag) {
        // The tag must be non-null. equals and hashCode below depend only on it.
        this.tag = Preconditions2.checkNotNull(tag);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UserTag tag1 = (UserTag) o;
        return Objects.equals(tag, tag1.tag);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one string gives 31 + tag.hashCode(). For the tag "a", that is 31 + 97 =
        // 128.
        return Objects.hash(tag);
    }

    @Override
    public String toString() {
        return "MvnUserTag_1_0{" +
                "tag='" + tag + '\'' +
                '}';
    }
}
