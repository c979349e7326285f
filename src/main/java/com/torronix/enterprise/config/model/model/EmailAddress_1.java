/*
 * Wraps an email address string checked against a fixed regular expression rather than a mail
 * library. Jackson reads and writes it as a bare string, and equality is by exact string content.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.obfuscation.KeepName;

@KeepName
public final class EmailAddress_1 {

    /**
     * Allows optional double quotes around a local part made of letters, digits and _+&*- in
     * dot-separated runs. Then come '@', an optional '[', one or more 'label.' groups, a final
     * part of 2–7 letters or 1–3 digits, and an optional ']'. So a domain without any dot fails.
     */
    public static final RegexPattern PATTERN = RegexPattern.fullMatch(
        "\"{0,1}[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*\"{0,1}@\\[{0,1}(?:[a-zA-Z0-9-]+\\.)+([a-zA-Z]{2,7}|[0-9]{1,3})\\]{0,1}"
    );

    @JsonValue
    public final String value;

    private EmailAddress_1(String value) {
        this.value = value;
    }

    /**
     * Unlike EmailAddress, a failing value raises IllegalStateException here.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static EmailAddress_1 of(String value) {
        if (!isValid(value)) {
            throw new IllegalStateException("email does not match pattern");
        }
        return new EmailAddress_1(value);
    }

    /**
     * The result depends on PATTERN alone.
     */
    public static boolean isValid(String value) {
        return PATTERN.matches(value);
    }

    public String asString() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmailAddress_1 that = (EmailAddress_1) o;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

}
