package com.torronix.scan.agent.serialization.escape;

/**
 * The goal of this class is to escape lone surrogates and NULs out of java strings.
 * <p>
 * All well-formed surrogate pairs are copied as is.
 * <p>
 * The escaped format is `[U+xxxx]`, where `xxxx` is the code point of the broken character.
 * <p>
 * - A surrogate pair is the combination of 1 high-surrogate code point D800–DBFF followed by 1 low-surrogate code point DC00–DFFF
 * <p>
 * - The high-surrogate code point may also be accompanied by a nonsurrogate code point (i.e. invalid!)
 * <p>
 * - A low-surrogate code point by itself is invalid
 */
public final class LoneSurrogateEscaper {
    /**
     * Returns the same instance when nothing needs escaping, so the common case builds nothing.
     */
    public static String escape(String src) {
        if (needsEscape(src)) {
            return escapeUnsafe(src);
        } else {
            return src;
        }
    }

    private static String escapeUnsafe(String src) {
        // The +20 gives room for a couple of escapes before the builder has to grow. Each escape
        // is 8 chars.
        StringBuilder res = new StringBuilder(src.length() + 20);
        boolean prevIsHigh = false;
        int len = src.length();
        for (int i = 0; i < len; i++) {
            char cur = src.charAt(i);
            // prev is only used when prevIsHigh is true, so the 0 for i == 0 is never appended.
            char prev = i == 0 ? 0 : src.charAt(i - 1);
            if (Character.isLowSurrogate(cur)) {
                if (prevIsHigh) {
                    res.append(prev).append(cur);
                } else {
                    appendEscape(res, cur);
                }
                prevIsHigh = false;
            } else {
                // A pending high surrogate not followed by a low one is escaped first, so output
                // stays in input order.
                if (prevIsHigh) {
                    appendEscape(res, prev);
                }
                boolean curIsHigh = Character.isHighSurrogate(cur);
                if (curIsHigh) {
                    // A high surrogate is held back until the next char decides it. At the end of
                    // the string there is no next char, so it is escaped here.
                    if (i == len - 1) {
                        // Last character
                        appendEscape(res, cur);
                    }
                } else if (isNul(cur)) {
                    appendEscape(res, cur);
                } else {
                    res.append(cur);
                }
                prevIsHigh = curIsHigh;
            }
        }
        return res.toString();
    }

    private static void appendEscape(StringBuilder target, char ch) {
        // %04X always yields four hex digits for a char, e.g. a lone U+D800 becomes "[U+D800]".
        target.append(String.format("[U+%04X]", (int) ch));
    }

    static boolean needsEscape(String src) {
        boolean prevIsHigh = false;
        for (int i = 0; i < src.length(); i++) {
            char cur = src.charAt(i);
            if (isNul(cur)) {
                return true;
            }
            boolean curIsLow = Character.isLowSurrogate(cur);
            // This catches both faults in one test: a low surrogate without a high before it, and
            // a high surrogate followed by a non-low.
            if (curIsLow != prevIsHigh) {
                return true;
            }
            prevIsHigh = Character.isHighSurrogate(cur);
        }
        // A trailing high surrogate is also lone.
        return prevIsHigh;
    }

    private static boolean isNul(char ch) {
        return ch == 0;
    }

    private LoneSurrogateEscaper() {
    }
}
