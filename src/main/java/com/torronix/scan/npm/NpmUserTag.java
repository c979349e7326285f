/*
 * Immutable holder of one tag string, passed through checkNotNull on construction and used alone
 * for equality, hashing and the text form.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "0.9.0")
public class NpmUserTag implements ScanMarker {

    public final String tag;

    @JsonCreator
    public NpmUserTag(String tag) {
        this.tag = checkNotNull(tag);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmUserTag other = (NpmUserTag) o;
        // Tags are compared exactly, so tags differing only in case, such as ci and CI, are
        // different values.
        return Objects.equals(tag, other.tag);
    }

    @Override
    public int hashCode() {
        // For a non-null tag this is tag.hashCode(); a null tag would give 0.
        return Objects.hashCode(tag);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("NpmUserTag_1_0{")
                .append("tag='").append(tag).append('\'')
                .append('}')
                .toString();
    }
}
