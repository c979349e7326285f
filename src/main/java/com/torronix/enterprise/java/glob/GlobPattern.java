package com.torronix.enterprise.java.glob;

import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * A Glob matching expression, a simplified version of a {@code java.nio.file.FileSystem#getPathMatcher(String)}.
 * It only supports the {@code *} wildcard.
 */
public final class GlobPattern {

    public static final Pattern wildcard = Pattern.compile("\\*");
    public static final String anySequence = ".*?";

    private final String source;
    private final Pattern pattern;

    private GlobPattern(String source, Pattern pattern) {
        this.source = source;
        this.pattern = pattern;
    }

    /**
     * The glob "a*b" becomes a quoted "a", then ".*?", then a quoted "b", so regex metacharacters
     * in the literal parts match only themselves.
     */
    public static GlobPattern compile(String glob) {
        // quote the literal parts and join them with a lazy wildcard
        String regex = wildcard.splitAsStream(glob)
            .map(Pattern::quote)
            .collect(Collectors.joining(anySequence));

        // Without this, "a*" would compile to just the quoted "a" and match only "a", not "ab".
        if (glob.endsWith("*")) { // extra case since split ignores trailing empty parts
            regex = regex + anySequence;
        }

        Pattern pattern = Pattern.compile(regex);
        // The stored source is the regex, not the glob, so equality and toString both work on the
        // regex text.
        return new GlobPattern(regex, pattern);
    }

    public boolean matches(String test) {
        // The whole input must match, not a substring, so "a*" does not match "ba".
        return pattern.matcher(test).matches();
    }

    @Override
    public String toString() {
        return source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GlobPattern other = (GlobPattern) o;
        // Equality rests only on the regex text, which is fixed by the glob, and hashCode stays
        // consistent with it.
        return source.equals(other.source);
    }

    @Override
    public int hashCode() {
        return source.hashCode();
    }
}
