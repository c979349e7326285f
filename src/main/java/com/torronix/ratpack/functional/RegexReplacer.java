/*
 * Replaces every match of a pattern with text computed from that match's MatchResult, using
 * Matcher's append-replacement loop.
 */
package com.torronix.ratpack.functional;

import java.util.function.Function;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexReplacer {

    public static String replaceMatches(String input, Pattern pattern, Function<? super MatchResult, String> replacement) {
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            StringBuffer buffer = new StringBuffer(input.length() + 16);
            do {
                // quoteReplacement makes the computed text literal, so a $ or backslash in it is
                // not read as a group reference or escape.
                matcher.appendReplacement(buffer, Matcher.quoteReplacement(replacement.apply(matcher.toMatchResult())));
            } while (matcher.find());
            matcher.appendTail(buffer);
            return buffer.toString();
        } else {
            // With no match, the input string itself is returned and no buffer is built.
            return input;
        }
    }

    private RegexReplacer() {}
}
