/*
 * String helpers for locale-independent case changes, prefix and blankness checks, null and empty
 * conversion, and choosing a singular or plural word by count.
 */
package com.torronix.enterprise.java.common;

import com.torronix.annotations.Nullable2;

import java.util.Locale;

public final class Strings2 {

    /**
     * Locale.ROOT keeps the result independent of the default locale, whose rules, Turkish for
     * example, would change how i is mapped.
     */
    public static String upperCase(String string) {
        return string.toUpperCase(Locale.ROOT);
    }

    public static String lowerCase(String string) {
        return string.toLowerCase(Locale.ROOT);
    }

    public static boolean startsWithIgnoreCase(@Nullable2 String string, String prefix) {
        // Null or shorter strings return false early, before regionMatches compares the prefix
        // ignoring case.
        if (string == null || string.length() < prefix.length()) {
            return false;
        } else {
            return string.regionMatches(true, 0, prefix, 0, prefix.length());
        }
    }

    public static boolean isBlank(@Nullable2 final CharSequence cs) {
        final int strLen;
        // Null and empty count as blank; otherwise every character must pass
        // Character.isWhitespace, so tabs and spaces alone are blank.
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(@Nullable2 final CharSequence cs) {
        return !isBlank(cs);
    }

    @Nullable2
    public static String emptyToNull(@Nullable2 String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return text;
    }

    public static String nullToEmpty(@Nullable2 String text) {
        if (text == null) {
            return "";
        }
        return text;
    }

    @Nullable2
    public static String trimToNull(@Nullable2 final String str) {
        return isBlank(str) ? null : str.trim();
    }

    public static String pluralize(long subject, String singular) {
        return pluralize(subject, singular, singular + "s");
    }

    public static String pluralize(long subject, String singular, String plural) {
        // Only exactly one takes the singular: 0, 2 and -1 give the plural, so pluralize(2,
        // "file") returns "files".
        return subject == 1 ? singular : plural;
    }

    private Strings2() {
    }

}
