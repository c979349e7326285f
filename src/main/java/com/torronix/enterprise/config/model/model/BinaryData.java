/*
 * Wraps a byte array that is written to and read from JSON as a single Base64 string, and that
 * compares by content rather than by identity.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.common.util.encoding.Base64Strings;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.obfuscation.KeepName;

import java.util.Arrays;

@KeepName
public final class BinaryData {

    public static final RegexPattern base64Codec = Base64Strings.PATTERN;

    /**
     * Stores the array the caller passed without copying it, so later changes to that array show
     * through equals, hashCode and asBase64.
     */
    public final byte[] bytes;

    public BinaryData(byte[] bytes) {
        this.bytes = bytes;
    }

    @JsonCreator
    public static BinaryData fromBase64(String base64) {
        return new BinaryData(Base64Strings.decode(base64));
    }

    @JsonValue(value = true)
    public String asBase64() {
        return Base64Strings.encode(bytes);
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BinaryData that = (BinaryData) o;

        // Compares byte content, so two instances holding the same bytes are equal, which matches
        // the Arrays.hashCode used below.
        return Arrays.equals(bytes, that.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
