/*
 * Stores a key and an optional value. Only the key is passed through Preconditions2.checkNotNull,
 * and a null value is allowed.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@MinimumVersion(value = "2.0")
@VersionRange(since = "1.1")
public class UserNamedValueV1_0 implements ScanMarker {
    public final String key;
    @Nullable2
    public final String value;

    @JsonCreator
    public UserNamedValueV1_0(String key, @Nullable2 String value) {
        this.key = Preconditions2.checkNotNull(key);
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserNamedValueV1_0 that = (UserNamedValueV1_0) o;
        // Objects.equals lets two null values match. A key with a null value therefore equals
        // another instance with the same key and a null value, but not one whose value is any
        // non-null string.
        return Objects.equals(key, that.key) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    /**
     * A null value prints as 'null' in quotes, the same text as the four-letter string null, so
     * this output cannot tell the two apart.
     */
    @Override
    public String toString() {
        return "UserNamedValue_1_0{" +
            "key='" + key + '\'' +
            ", value='" + value + '\'' +
            '}';
    }
}
