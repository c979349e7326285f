package com.torronix.security.secretkey;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * A password in its text form, as carried in system credentials.
 */
public final class SecretKeyPassword {

    private final String value;

    /**
     * Read from and written to JSON as a bare string.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public SecretKeyPassword(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() {
        return value;
    }

    @Override
    public String toString() {
        // Never prints the value, so logging this object shows only fixed text.
        return "SecretKeyPassword{<redacted>}";
    }
}
