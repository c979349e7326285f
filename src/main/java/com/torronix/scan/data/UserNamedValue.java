/*
 * Immutable user-supplied key and value pair. The key is required and the value may be null, and
 * both take part in equality and hashing.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.0")
public class UserNamedValue implements ScanMarker {

    public final String key;

    @Nullable2
    public final String value;

    @JsonCreator
    public UserNamedValue(String key, @Nullable2 String value) {
        this.key = Preconditions2.checkNotNull(key);
        // Stored without a check, so the value may be null.
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UserNamedValue namedValue = (UserNamedValue) o;
        // Objects.equals lets two entries with the same key and null values match. A null value
        // and an empty string do not match.
        return Objects.equals(key, namedValue.key) && Objects.equals(value, namedValue.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        // A null value prints as the four letters null between the quotes.
        return "MvnUserNamedValue_1_0{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
