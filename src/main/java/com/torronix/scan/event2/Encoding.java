/*
 * Records the default character set name as a required string, with value equality on that single
 * field.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.requireNonNull;

@VersionInfo(since = "2.0")
@SchemaVersion(added = "1.10")
public class Encoding implements ScanMarker {

    public final String defaultCharset;

    @JsonCreator
    public Encoding(String defaultCharset) {
        // The name is passed through requireNonNull, and no check is made on whether it names a
        // real charset.
        this.defaultCharset = requireNonNull(defaultCharset);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Encoding other = (Encoding) o;
        return Objects.equals(defaultCharset, other.defaultCharset);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the one value, so the result is 31 plus the string's hash.
        return Objects.hash(defaultCharset);
    }

    @Override
    public String toString() {
        return "Encoding_1_0{" +
            "defaultCharset='" + defaultCharset + '\'' +
            '}';
    }
}
