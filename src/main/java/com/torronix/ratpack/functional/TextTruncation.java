/*
 * Truncates text by Unicode code points rather than UTF-16 chars, so a surrogate pair is never
 * split; truncate handles one string, while TruncatingBuilder caps a running total across several
 * appends.
 */
package com.torronix.ratpack.functional;

public final class TextTruncation {

    private TextTruncation() {}

    public static String truncate(String string, int length) {
        // A string of at most length chars has at most length code points, so it already fits.
        if (string.length() <= length) {
            return string;
        }
        if (length == 0) {
            return "";
        }
        boolean highSurrogate = false;
        int count = 0;
        // A low surrogate right after a high one is skipped, so each pair counts once and a lone
        // surrogate counts as one, as codePoints() does. With length 2 and "a", a pair, "b": a
        // gives 1, the pair 2, b 3, which exceeds 2, so the result is "a" plus the pair.
        for (int i = 0; i < string.length(); i++) {
            char ch = string.charAt(i);
            if (Character.isLowSurrogate(ch)) {
                if (highSurrogate) {
                    highSurrogate = false;
                    continue;
                }
            } else {
                highSurrogate = Character.isHighSurrogate(ch);
            }
            if (++count > length) {
                StringBuilder builder = new StringBuilder();
                string.codePoints().limit(length).forEach(builder::appendCodePoint);
                return builder.toString();
            }
        }
        // Reached when the chars exceed length but the code points do not, such as two surrogate
        // pairs with length 3.
        return string;
    }

    public static TruncatingBuilder builder(int max) {
        return new TruncatingBuilder(max);
    }

    /**
     * codePointCount can reach maxLength + 1: one code point past the cap is counted but not
     * stored, which marks overflow. With max 3, append("ab") returns true; append("cde") stores c,
     * counts d and returns false; the result is "abc".
     */
    public static class TruncatingBuilder {

        private final StringBuilder buffer = new StringBuilder();
        private final int maxLength;
        private int codePointCount;

        private TruncatingBuilder(int max) {
            this.maxLength = max;
        }

        public boolean append(String string) {
            if (codePointCount <= maxLength) {
                string.codePoints()
                    .limit(maxLength + 1 - codePointCount)
                    .forEach(
                        cp -> {
                            if (codePointCount++ < maxLength) {
                                buffer.appendCodePoint(cp);
                            }
                        }
                    );
                return codePointCount <= maxLength;
            }
            return false;
        }

        public String getResult() {
            return buffer.toString();
        }

        public int getAcceptedCount() {
            return Math.min(codePointCount, maxLength);
        }

        public boolean isOverflowed() {
            return codePointCount > maxLength;
        }
    }
}
