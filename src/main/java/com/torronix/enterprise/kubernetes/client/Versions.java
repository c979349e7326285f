package com.torronix.enterprise.kubernetes.client;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses installed application versions such as "2024.1.2" for ordering against version thresholds.
 */
public final class Versions {

    /**
     * The dotted numeric part at the start of the text; anything after it, such as "-rc-1", is not compared.
     */
    private static final Pattern NUMERIC_PREFIX = Pattern.compile("^(\\d+(?:\\.\\d+)*)");

    private Versions() {
    }

    public static Version of(String version) {
        return parse(version);
    }

    public static Version parse(String version) {
        Matcher matcher = NUMERIC_PREFIX.matcher(version.trim());
        // The pattern is anchored at the start, so text like "v2024.1" is rejected here.
        if (!matcher.find()) {
            throw new IllegalArgumentException("Not a version: '" + version + "'");
        }
        // A part beyond int range, e.g. "99999999999.1", throws NumberFormatException.
        int[] parts = Arrays.stream(matcher.group(1).split("\\.")).mapToInt(Integer::parseInt).toArray();
        // The untrimmed input is kept, so toString returns the text as given.
        return new Version(version, parts);
    }

    /**
     * Compared part by part; a missing part counts as 0, so "2024.1" equals "2024.1.0".
     */
    public static final class Version implements Comparable<Version> {

        private final String text;
        private final int[] parts;

        private Version(String text, int[] parts) {
            this.text = text;
            this.parts = parts;
        }

        @Override
        public int compareTo(Version other) {
            // Runs to the longer length; e.g. "2024.1.2" against "2024.1" compares 2 with 0 at
            // index 2 and is greater.
            for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
                int result = Integer.compare(part(i), other.part(i));
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }

        private int part(int index) {
            return index < parts.length ? parts[index] : 0;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
