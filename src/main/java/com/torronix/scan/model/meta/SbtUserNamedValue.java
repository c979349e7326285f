/*
 * User-defined key and value pair in final fields. The key goes through
 * Preconditions2.checkNotNull, while the value may be null. Jackson builds it through the
 * annotated constructor, and equality and hashing use both parts.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Custom named value defined by the user.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9")
public class SbtUserNamedValue implements ScanMarker {

    public final String key;
    @Nullable2("Users defined value that could be null.")
    public final String value;

    @JsonCreator
    public SbtUserNamedValue(String key, @Nullable2 String value) {
        this.key = Preconditions2.checkNotNull(key);
        // The value is stored without a check; a null value stays null and prints as null in the
        // text form.
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtUserNamedValue that = (SbtUserNamedValue) o;
        // Objects.equals makes two pairs with the same key and null values equal.
        return Objects.equals(key, that.key) &&
            Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        return "SbtUserNamedValue_1_0{" +
            "key='" + key + '\'' +
            ", value='" + value + '\'' +
            '}';
    }
}
