/*
 * Static helpers for JVM option lists and command strings. Options can be joined into one
 * backslash-escaped line, or written to and read back from a format with one quoted option per
 * line. They can also be filtered for -D properties, or scanned for the last -Xmx or
 * -XX:MaxDirectMemorySize setting, which is parsed into a StorageSize. Two splitters turn a string
 * back into arguments: tokenize honours single and double quotes, and splitBackslashEscaped
 * honours backslash escapes.
 */
package com.torronix.enterprise.jvmargs;

import com.google.common.collect.ImmutableList;
import com.google.common.escape.Escaper;
import com.google.common.escape.Escapers;
import com.torronix.enterprise.java.common.ErrorFactory;
import com.torronix.enterprise.java.storage.StorageSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.StringTokenizer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class JvmArgs {

    // groups: 1. size, 2. scale
    private static final Pattern SIZE_PATTERN = Pattern.compile("(\\d+)(\\D*)");

    /**
     * \R matches any line break, including \r\n and a lone \r.
     */
    private static final Pattern NEWLINE_PATTERN = Pattern.compile("\\R");

    private JvmArgs() {
    }

    // escapes spaces, tabs, quotes and backslashes
    // options containing newlines are rejected
    public static String escapeAndJoin(List<String> jvmOptions) {
        Escaper escaper = Escapers.builder()
            .addEscape(' ', "\\ ")
            .addEscape('\t', "\\\t")
            .addEscape('"', "\\\"")
            .addEscape('\'', "\\'")
            .addEscape('\\', "\\\\")
            .build();
        ImmutableList.Builder<String> builder = ImmutableList.builder();
        jvmOptions.forEach(opt -> {
            // Only \n is checked, and characters outside the escaper's set pass through unchanged,
            // so ["-Dx=a b", "-Xmx1g"] joins to -Dx=a\ b -Xmx1g.
            if (opt.contains("\n")) {
                throw new IllegalStateException("Cannot use an opt with a newline char");
            }
            builder.add(escaper.escape(opt));
        });
        return String.join(" ", builder.build());
    }

    public static List<String> filterSystemProperties(List<String> jvmOpts) {
        return jvmOpts
            .stream()
            .filter(opt -> opt.startsWith("-D"))
            .collect(Collectors.toList());
    }

    public static Map<String, String> parseSystemProperties(List<String> jvmOpts) {
        Map<String, String> result = new LinkedHashMap<>();
        filterSystemProperties(jvmOpts).forEach(it -> {
            // Drops the -D prefix and splits at the first '=' only, so -Dk=a=b maps k to "a=b" and
            // -Dflag maps flag to an empty string. A repeated key keeps its first position in the
            // map but takes the later value.
            String[] parts = it.substring(2).split("=", 2);
            result.put(parts[0], parts.length == 1 ? "" : parts[1]);
        });
        return Collections.unmodifiableMap(result);
    }

    public static Optional<StorageSize> maxHeapSize(List<String> jvmOptions) {
        return findMemorySetting("-Xmx", jvmOptions);
    }

    public static Optional<StorageSize> maxDirectMemorySize(List<String> jvmOptions) {
        return findMemorySetting("-XX:MaxDirectMemorySize=", jvmOptions);
    }

    /**
     * Splits a string into a list of command line arguments.
     * @param command a command line string containing a list of command line arguments
     * @return an unmodifiable list of strings containing the command line arguments
     */
    public static List<String> tokenize(String command) {
        command = command.trim();
        if (command.isEmpty()) return Collections.emptyList();

        final int INTOKEN = 0, INQUOTE = 1, INDBLQUOTE = 2;
        int state = INTOKEN;

        // Returning the delimiters as tokens lets the state machine see each quote and space; tabs
        // and other whitespace are not delimiters and stay inside arguments.
        StringTokenizer tokenizer = new StringTokenizer(command, "\"\' ", true);
        List<String> result = new ArrayList<>();
        StringBuilder current = new StringBuilder();

        // Set when a quote has just closed, so an empty quoted string still yields an argument: a
        // "" b gives a, an empty string and b.
        boolean lastTokenHasBeenQuoted = false;

        while (tokenizer.hasMoreTokens()) {
            String nextToken = tokenizer.nextToken();
            switch (state) {
                case INTOKEN:
                default:
                    if ("\'".equals(nextToken)) {
                        state = INQUOTE;
                    } else if ("\"".equals(nextToken)) {
                        state = INDBLQUOTE;
                    } else if (" ".equals(nextToken)) {
                        // A space ends the current argument. A run of spaces adds no empty
                        // arguments, because the buffer is empty and no quote has just closed.
                        if (lastTokenHasBeenQuoted || current.length() > 0) {
                            result.add(current.toString());
                            current.setLength(0);
                        }
                    } else {
                        // Text next to a quoted section joins it, so -Dx='a b' gives the single
                        // argument -Dx=a b.
                        current.append(nextToken);
                    }
                    lastTokenHasBeenQuoted = false;
                    break;
                case INQUOTE:
                    if ("\'".equals(nextToken)) {
                        lastTokenHasBeenQuoted = true;
                        state = INTOKEN;
                    } else {
                        current.append(nextToken);
                    }
                    break;
                case INDBLQUOTE:
                    if ("\"".equals(nextToken)) {
                        lastTokenHasBeenQuoted = true;
                        state = INTOKEN;
                    } else {
                        current.append(nextToken);
                    }
                    break;
            }
        }

        if (lastTokenHasBeenQuoted || current.length() > 0) {
            result.add(current.toString());
        }

        // Checked after the loop, so an open quote at the end throws instead of returning the
        // partial argument.
        if (state == INQUOTE || state == INDBLQUOTE) {
            throw new IllegalStateException("unbalanced quotes in " + command);
        }

        return Collections.unmodifiableList(result);
    }

    /**
     * Split an escaped string into tokens using whitespace as the delimiter.
     * <p>
     * Backslash is used as an escape character: while it is dropped itself,
     * the character following it is taken literally and is not treated as a delimiter.
     * </p>
     * <p>
     * Leading, trailing and duplicated whitespace is ignored. Delimiters are spaces, tabs and newline characters.
     * </p>
     *
     * @param command the source to be split.
     */
    public static List<String> splitBackslashEscaped(String command) {
        command = command.trim();
        if (command.isEmpty()) return Collections.emptyList();

        boolean escapeNext = false;
        List<String> result = new ArrayList<>();
        StringBuilder sb = new StringBuilder();

        // A trailing lone backslash sets escapeNext with nothing after it and is dropped; a\ b c
        // gives "a b" and c.
        for (Character ch : command.toCharArray()) {
            if (escapeNext) {
                sb.append(ch);
                escapeNext = false;
            } else {
                if (ch == ' ' || ch == '\t' || ch == '\n') {
                    if (sb.length() > 0) {
                        result.add(sb.toString());
                        sb.setLength(0);
                    }
                } else {
                    if (ch == '\\') {
                        escapeNext = true;
                    } else {
                        sb.append(ch);
                    }
                }
            }
        }

        if (sb.length() > 0) {
            result.add(sb.toString());
        }

        return Collections.unmodifiableList(result);
    }

    private static Optional<String> findLast(List<String> jvmOpts, Predicate<String> predicate) {
        List<String> filtered = jvmOpts
            .stream()
            .filter(predicate)
            .collect(Collectors.toList());
        // The last match wins, so -Xmx1g followed by -Xmx2g gives 2g.
        return filtered.isEmpty() ? Optional.empty() : Optional.of(filtered.get(filtered.size() - 1));
    }

    private static Optional<StorageSize> findMemorySetting(String argPrefix, List<String> jvmOptions) {
        // A matching option whose value has no digits, such as a bare -Xmx, throws
        // IllegalStateException instead of returning empty.
        return findLast(jvmOptions, it -> it.startsWith(argPrefix))
            .map(it -> parseMemory(it.substring(argPrefix.length()))
                .orElseThrow(() -> new IllegalStateException("Failed to parse memory setting: " + it)));
    }

    private static Optional<StorageSize> parseMemory(String notation) {
        Matcher matcher = SIZE_PATTERN.matcher(notation);
        if (!matcher.find()) {
            return Optional.empty();
        }
        // parseInt throws NumberFormatException when the run of digits exceeds int range. The
        // scale is upper-cased with the root locale, so "k" and "K" are treated alike.
        int size = Integer.parseInt(matcher.group(1));
        String scale = matcher.group(2).toUpperCase(Locale.ROOT);
        switch (scale) {
            case "":
                return Optional.of(StorageSize.ofBytes(size));
            case "K":
                return Optional.of(StorageSize.ofKilobytes(size));
            case "M":
                return Optional.of(StorageSize.ofMegabytes(size));
            case "G":
                return Optional.of(StorageSize.ofGigabytes(size));
            default:
                throw ErrorFactory.unexpectedValue(scale);
        }
    }

    public static String toArgFile(List<String> opts) {
        Escaper escaper = Escapers.builder()
            .addEscape('\\', "\\\\")
            .addEscape('"', "\\\"")
            .addEscape('\n', "\\n")
            .build();
        ImmutableList.Builder<String> builder = ImmutableList.builder();
        // Each option becomes one double-quoted line with backslash, quote and newline escaped, so
        // a"b becomes "a\"b"; fromArgFile reverses this.
        opts.forEach(opt -> builder.add('"' + escaper.escape(opt) + '"'));
        return String.join("\n", builder.build());
    }

    public static List<String> fromArgFile(String argFile) {
        return NEWLINE_PATTERN.splitAsStream(argFile)
            .map(line -> {
                // Drops the first and last character of each line, which are the quotes toArgFile
                // adds; a line shorter than two characters makes substring throw
                // StringIndexOutOfBoundsException.
                String trimmedLine = line.substring(1, line.length() - 1);
                boolean escapeNext = false;
                StringBuilder result = new StringBuilder();
                for (Character ch : trimmedLine.toCharArray()) {
                    if (escapeNext) {
                        // Only \n is decoded to a newline; any other escaped character, such as \\
                        // or \", is kept as that character.
                        if (ch == 'n') {
                            result.append("\n");
                        } else {
                            result.append(ch);
                        }
                        escapeNext = false;
                    } else if (ch == '\\') {
                        escapeNext = true;
                    } else {
                        result.append(ch);
                    }
                }
                return result.toString();
            })
            .collect(Collectors.toList());
    }
}
