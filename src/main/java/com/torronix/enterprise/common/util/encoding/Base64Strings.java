package com.torronix.enterprise.common.util.encoding;

import com.torronix.enterprise.common.model.encoding.Base64Patterns;
import com.torronix.enterprise.regex.RegexPattern;

import java.util.Base64;

/**
 * Standard Base64 text of binary data.
 */
public final class Base64Strings {

    /**
     * This uses the same source as Base64Patterns.PATTERN: whole-string, single-line, padded
     * Base64.
     */
    public static final RegexPattern PATTERN = RegexPattern.compile(Base64Patterns.PATTERN.pattern());

    private Base64Strings() {
    }

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * @throws IllegalArgumentException if the text is not Base64
     */
    public static byte[] decode(String base64) {
        // Unlike PATTERN, the decoder also accepts text without trailing '=' padding. It rejects
        // line breaks.
        return Base64.getDecoder().decode(base64);
    }
}
