/*
 * A validated string key for configuration parameters that serializes as its plain string, and
 * whose equality and ordering use that string alone. Instances can only be created through of(),
 * which applies the pattern.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.obfuscation.KeepName;

@KeepName
public final class ConfigParamKey implements Comparable<ConfigParamKey> {

    /**
     * The pattern must cover the whole string: "a=b" fails on the '=', "   " fails as
     * whitespace-only, "" fails because at least one character is needed, and "a b" passes.
     */
    public final static RegexPattern keyValidator = RegexPattern.fullMatch(
        "(?=[^=]+$)"    // Disallows '=' characters until the end of the string
        + "(?!\\s+$)"   // Disallow whitespace-only keys
        + "(.|\\n)+"    // Allows any and all characters
    );

    public final String value;

    private ConfigParamKey(String value) {
        this.value = value;
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static ConfigParamKey of(String key) {
        // The exception message includes both the rejected key and the pattern.
        if (!keyValidator.matches(key)) {
            throw new IllegalArgumentException("expected " + key + " to match " + keyValidator);
        }
        return new ConfigParamKey(key);
    }

    @JsonValue(value = true)
    public String asString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConfigParamKey that = (ConfigParamKey) o;

        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Uses lexicographic String ordering, which is consistent with equals because both compare
     * only value.
     */
    public int compareValue(ConfigParamKey o) {
        return value.compareTo(o.value);
    }

    @Override
    public int compareTo(ConfigParamKey o) {
        return compareValue(o);
    }
}
