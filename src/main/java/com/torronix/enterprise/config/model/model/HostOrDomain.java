/*
 * Holds either a single host name or a "*."-prefixed domain pattern, validated once in fromString
 * and kept exactly as written. The validator and isDomain use the same startsWith test on the
 * prefix, so both agree on which form a value has.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.obfuscation.KeepName;

import java.util.Objects;

/**
 * A host name, or a domain match pattern that starts with "*." and matches every host of that
 * domain, e.g. "*.company.example".
 */
@KeepName
public final class HostOrDomain {

    private static final String WILDCARD_PREFIX = "*.";

    public static final RegexPattern PATTERN = RegexPattern.fullMatch("(?:\\*\\.)?(?:" + Host.PATTERN.unanchored().getPattern() + ")");

    /**
     * Only one prefix is stripped: "*.company.example" checks "company.example", while
     * "*.*.example" leaves "*.example", which Host.PATTERN rejects.
     */
    public static final Host.Validator VALIDATOR = value -> value.startsWith(WILDCARD_PREFIX)
        ? Host.VALIDATOR.isValid(value.substring(WILDCARD_PREFIX.length()))
        : Host.VALIDATOR.isValid(value);

    private final String value;

    private HostOrDomain(String value) {
        this.value = value;
    }

    @JsonCreator
    public static HostOrDomain fromString(String value) {
        if (!VALIDATOR.isValid(value)) {
            throw new IllegalArgumentException("expected " + value + " to be a valid host name or domain match pattern");
        }
        return new HostOrDomain(value);
    }

    public boolean isDomain() {
        return value.startsWith(WILDCARD_PREFIX);
    }

    @JsonValue
    public String asString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Comparison is by exact string, so values that differ only in letter case are not equal.
        return o instanceof HostOrDomain && value.equals(((HostOrDomain) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
