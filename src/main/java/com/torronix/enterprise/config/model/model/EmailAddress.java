/*
 * Wraps an email address string that must pass jakarta.mail parsing. Jackson builds it from a JSON
 * string through the checking factory and writes it back as the same string. Equality is by exact
 * string content.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.obfuscation.KeepName;

import jakarta.mail.internet.AddressException;
import jakarta.mail.internet.InternetAddress;

@Tags("Internet email address conforming to most of RFC 822 syntax rules and by that allowing a majority of internalized email addresses as well.")
@KeepName
public final class EmailAddress {

    /**
     * A looser rule, at least one character on each side of an '@'. Neither of nor isValid
     * consults it; acceptance is decided by InternetAddress instead.
     */
    public static final RegexPattern PATTERN = RegexPattern.fullMatch(".+@.+");

    @JsonValue
    public final String value;

    private EmailAddress(String value) {
        this.value = value;
    }

    /**
     * This is the only public way to create an instance, so every instance holds a string that
     * passed isValid. A failing value gives an IllegalArgumentException whose message does not
     * echo the input.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static EmailAddress of(String value) {
        if (!isValid(value)) {
            throw new IllegalArgumentException("invalid email address");
        }
        return new EmailAddress(value);
    }

    /**
     * Returns false instead of throwing. Both the InternetAddress constructor's parse and
     * validate() report problems as AddressException, and both are caught here.
     */
    public static boolean isValid(String value) {
        try {
            new InternetAddress(value).validate();
            return true;
        } catch (AddressException e) {
            return false;
        }
    }

    public String asString() {
        return value;
    }

    /**
     * Returns the raw address, the same text as asString and the JSON form.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * The comparison is case-sensitive, so addresses that differ only in letter case are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmailAddress that = (EmailAddress) o;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

}
