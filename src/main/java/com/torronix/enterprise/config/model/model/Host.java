package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.common.net.InetAddresses;
import com.google.common.net.InternetDomainName;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.obfuscation.KeepName;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * A host name or IP address, e.g. "proxy.company.example". Use fromString for any outside input so
 * the value is checked.
 */
@KeepName
public final class Host {

    /**
     * The characters a host name or an IP address (IPv6 in brackets) may hold; VALIDATOR checks the
     * full syntax.
     */
    public static final RegexPattern PATTERN = RegexPattern.fullMatch("(?:[A-Za-z0-9.\\-]+|\\[[0-9A-Fa-f:.]+\\])");

    /**
     * A syntactically valid domain name (no public suffix needed, e.g. "localhost") or an IP
     * address, IPv6 in brackets.
     */
    public static final Validator VALIDATOR = value -> PATTERN.matches(value)
        && (InetAddresses.isUriInetAddress(value) || InternetDomainName.isValid(value));

    private final String value;

    /**
     * Private so that every instance has passed VALIDATOR in fromString.
     */
    private Host(String value) {
        this.value = value;
    }

    @JsonCreator
    public static Host fromString(String value) {
        // Rejects with IllegalArgumentException; as the JSON creator, this also rejects bad values
        // while reading configuration.
        if (!VALIDATOR.isValid(value)) {
            throw new IllegalArgumentException("expected " + value + " to be a valid host name");
        }
        return new Host(value);
    }

    @JsonValue
    public String asString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Case-sensitive, as the value is kept exactly as given: "Proxy.example" and
        // "proxy.example" are not equal.
        return o instanceof Host && value.equals(((Host) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Tells whether a string is a valid value of a host type.
     */
    @FunctionalInterface
    public interface Validator extends Predicate<String> {
        boolean isValid(String value);

        /**
         * Lets any Validator serve where a Predicate<String> is expected, with the same result as
         * isValid.
         */
        @Override
        default boolean test(String value) {
            return isValid(value);
        }
    }
}
