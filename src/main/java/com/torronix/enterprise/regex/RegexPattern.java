package com.torronix.enterprise.regex;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.jcodings.specific.UTF8Encoding;
import org.joni.Regex;
import org.joni.Syntax;

/**
 * Wraps a joni regex compiled over UTF-8 bytes with ECMAScript syntax, keeping the source text for
 * messages and encoding.
 */
public final class RegexPattern {

    private final String pattern;
    private final Regex regex;

    private RegexPattern(String pattern, Regex regex) {
        this.pattern = pattern;
        this.regex = regex;
    }

    /**
     * Wraps the pattern in a non-capturing group and anchors, so "a|b" becomes "^(?:a|b)$", which
     * requires a full match for every alternative.
     */
    public static RegexPattern fullMatch(String pattern) {
        return compile("^(?:" + pattern + ")$");
    }

    public static RegexPattern compile(String pattern) {
        byte[] utf8RegexBytes = toUtf8Bytes(pattern);
        return new RegexPattern(
            pattern,
            new Regex(utf8RegexBytes, 0, utf8RegexBytes.length, 8, UTF8Encoding.INSTANCE, Syntax.ECMAScript)
        );
    }

    public boolean matches(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // search finds a match anywhere, so an unanchored pattern accepts any input containing a
        // match; a negative result means no match.
        return regex.matcher(bytes).search(0, bytes.length, 8) >= 0;
    }

    public void assertMatches(String string) {
        if (!matches(string)) {
            throw new IllegalArgumentException("expected " + string + " to match " + pattern);
        }
    }

    public String getPattern() {
        return pattern;
    }

    /**
     * @return new pattern without the `^` and `$` anchors if this pattern had any,
     * a pattern with the same source otherwise
     */
    public RegexPattern unanchored() {
        String unanchoredPattern = pattern;
        if (pattern.startsWith("^")) {
            unanchoredPattern = pattern.substring(1);
        }

        // A trailing "\\$" is a literal dollar, while "\\\\$" is an escaped backslash followed by
        // an anchor, so parity decides.
        if (pattern.endsWith("$")) {
            // then check if number of preceding backslashes is even (not escaped $)
            int numberOfBackslashes = 0;
            // Starts one before the last character, skipping the '$' itself; with "^" already
            // removed, indices refer to the shortened string.
            for (int i = unanchoredPattern.length() - 2; i >= 0; i--) {
                if (unanchoredPattern.charAt(i) == '\\') {
                    numberOfBackslashes++;
                } else {
                    break;
                }
            }

            // Zero backslashes counts as even, so a plain trailing '$' is removed.
            if (numberOfBackslashes % 2 == 0) {
                unanchoredPattern = unanchoredPattern.substring(0, unanchoredPattern.length() - 1);
            }
        }

        return compile(unanchoredPattern);
    }

    /**
     * Base64 encoding of the UTF-8 bytes of the pattern.
     */
    public String toBase64() {
        return Base64.getEncoder().encodeToString(toUtf8Bytes(pattern));
    }

    @Override
    public String toString() {
        return getPattern();
    }

    private static byte[] toUtf8Bytes(String pattern) {
        return pattern.getBytes(StandardCharsets.UTF_8);
    }

}
