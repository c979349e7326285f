/*
 * Identifies an edge by a string limited to lowercase letters, digits and hyphens. Jackson reads
 * it through the validating factory and writes it back as the bare string. A second factory builds
 * an instance without the check.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.obfuscation.KeepName;

import java.util.Objects;

@KeepName
public class EdgeId  {

    /**
     * Needs at least one character, each a lowercase ASCII letter, digit or '-'. So 'edge-eu-1'
     * passes, while 'Edge_1' and the empty string fail.
     */
    public static final RegexPattern PATTERN = RegexPattern.fullMatch("[a-z0-9-]+");

    private final String value;

    /**
     * Private, so every instance comes from fromString or ofTrusted.
     */
    private EdgeId(String edgeId) {
        value = edgeId;
    }

    @JsonCreator
    public static EdgeId fromString(String value) {
        if (!PATTERN.matches(value)) {
            // The message includes both the rejected value and the pattern.
            throw new IllegalArgumentException("expected " + value + " to match " + PATTERN);
        }
        return new EdgeId(value);
    }

    // Skips format validation
    public static EdgeId ofTrusted(String value) {
        return new EdgeId(value);
    }

    @JsonValue
    public String asString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so an instance of a subclass holding the same string also counts as
        // equal. Objects.equals and Objects.hashCode keep a null value from throwing.
        if (o instanceof EdgeId) {
            EdgeId edgeId = (EdgeId) o;
            return Objects.equals(value, edgeId.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
