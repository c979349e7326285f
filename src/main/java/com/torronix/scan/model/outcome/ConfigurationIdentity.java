/*
 * A configuration identified by three final strings, with a Jackson creator constructor. The
 * constructor runs checkNotNull on the first and third strings. The second, marked Nullable2, is
 * stored as given.
 */
package com.torronix.scan.model.outcome;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * Identifies a configuration by three strings; only the second may be null.
 */
public class ConfigurationIdentity {
    public final String first;
    @Nullable2
    public final String second;
    public final String third;

    @JsonCreator
    public ConfigurationIdentity(String first, @Nullable2 String second, String third) {
        this.first = checkNotNull(first);
        // There is no check here because this part is optional; equals and hashCode handle its
        // null through Objects.equals and Objects.hash.
        this.second = second;
        this.third = checkNotNull(third);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConfigurationIdentity that = (ConfigurationIdentity) o;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second) && Objects.equals(third, that.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        // A null second part prints as second='null', which looks the same as a real value spelled
        // null.
        return "ConfigurationIdentity{" +
            "first='" + first + '\'' +
            ", second='" + second + '\'' +
            ", third='" + third + '\'' +
            '}';
    }
}
