/*
 * Immutable key and value pair in which the key passes through checkNotNull and the value may be
 * null. Equality, hashing and the text form depend on both fields.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "0.9.0")
public class NpmUserNamedValue implements ScanMarker {

    public final String key;

    @Nullable(description = "when the defined value is null")
    public final String value;

    @JsonCreator
    public NpmUserNamedValue(String key,
            @Nullable String value) {
        this.key = checkNotNull(key);
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmUserNamedValue other = (NpmUserNamedValue) o;
        // Objects.equals treats two null values as equal, so entries that share a key and both
        // hold null match.
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        // A null value is appended as the text null inside quotes, giving value='null', the same
        // text a value of the string null produces.
        return new StringBuilder()
                .append("NpmUserNamedValue_1_0{")
                .append("key='").append(key).append('\'')
                .append(", value='").append(value).append('\'')
                .append('}')
                .toString();
    }
}
