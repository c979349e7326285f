package com.torronix.enterprise.common.model.encoding;

import com.torronix.enterprise.regex.RegexPattern;

import java.util.regex.Pattern;

/**
 * Regular expressions for standard Base64 text (RFC 4648 alphabet, with padding).
 */
public final class Base64Patterns {

    /**
     * One Base64 string on a single line, unanchored.
     */
    static final String BASE64 = "(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?";

    /**
     * A whole string that is Base64 text; its source is the pattern that schemas of Base64 values
     * carry.
     */
    public static final Pattern PATTERN = Pattern.compile("^" + BASE64 + "$");

    /**
     * Base64 text that may be broken into lines, as in the body of a PEM block; unanchored.
     */
    public static final RegexPattern BASE64_PATTERN = RegexPattern.compile("[A-Za-z0-9+/]+(?:\\r?\\n[A-Za-z0-9+/]+)*={0,2}");

    private Base64Patterns() {
    }
}
