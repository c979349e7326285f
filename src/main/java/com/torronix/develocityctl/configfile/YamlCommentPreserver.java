/*
 * Records the comments of a YAML text and writes them back into a different serialization of the
 * same data. extractComments must run first. It sorts comments into leading ones (two or more
 * lines before the first key), trailing ones (after the last content line) and, for each key, the
 * comment lines above it plus any inline comment. Keys are identified by an indentation-derived
 * slash path plus an occurrence count, and restoreComments rebuilds the same identifiers over the
 * new text to re-attach each key's comments. State accumulates in the instance fields, so each
 * document needs a fresh instance.
 */
package com.torronix.develocityctl.configfile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Utility class for preserving comments from YAML configuration files during serialization.
 * Extracts comments with their key paths (e.g., "section/key" for nested keys) and restores them
 * to the output YAML, handling nested structures via indentation.
 */
final class YamlCommentPreserver {

    /**
     * Matches any line containing a colon: group 1 is the leading whitespace, group 2 the text up
     * to the first colon, group 3 everything after the colon and following spaces. '  port: 8080 #
     * http' gives indent 2, key 'port' and rest '8080 # http'; the list line '- name: x' gives key
     * '- name'.
     */
    private static final Pattern LINE_PATTERN = Pattern.compile("^(\\s*)([^:]+?):\\s*(.*)$");
    /**
     * Fallback spacing before a restored inline comment whose original had no whitespace before
     * the '#'.
     */
    private static final String INDENT = "  ";

    private final List<String> leadingComments = new ArrayList<>();
    /**
     * Keyed by occurrenceKey output; only keys that had a block or inline comment get an entry.
     */
    private final Map<String, EntryComments> commentsByKey = new LinkedHashMap<>();
    private final List<String> trailingComments = new ArrayList<>();

    /**
     * Extracts comments from the original YAML content.
     */
    void extractComments(final @NonNull String originalYaml) {
        // Nothing is recorded for empty input, so a later restoreComments returns its argument
        // unchanged.
        if (originalYaml == null || originalYaml.isEmpty()) {
            return;
        }

        // A limit of -1 keeps trailing empty strings, so the indices match those used by
        // findLastContentLine.
        final String[] lines = originalYaml.split("\n", -1);
        final int lastContentLineIndex = findLastContentLine(lines);
        collectComments(lines, lastContentLineIndex);
    }

    /**
     * Returns -1 when there is no content line; in that case no key is ever seen and
     * collectComments records nothing.
     */
    private int findLastContentLine(final String[] lines) {
        for (int i = lines.length - 1; i >= 0; i--) {
            final String trimmed = lines[i].trim();
            if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                return i;
            }
        }
        return -1;
    }

    private void collectComments(final String[] lines, final int lastContentLineIndex) {
        boolean seenFirstContent = false;
        final List<String> pendingComments = new ArrayList<>();
        final List<String> leadingCommentCandidates = new ArrayList<>();
        final List<PathEntry> keyStack = new ArrayList<>();
        final Map<String, Integer> occurrences = new LinkedHashMap<>();

        for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
            final String line = lines[lineIndex];
            final String trimmed = line.trim();

            // Comments before the first key wait until that key decides whether they are file
            // documentation. Blank lines reach neither branch, so the spacing between comments and
            // keys is not kept.
            if (trimmed.startsWith("#")) {
                if (!seenFirstContent) {
                    leadingCommentCandidates.add(line);
                } else {
                    collectCommentLine(line, lineIndex, lastContentLineIndex, pendingComments);
                }
            } else if (!trimmed.isEmpty()) {
                // Content lines without a colon, such as '- item' list entries, are ignored;
                // pending comments stay queued and attach to the next key line instead.
                final Matcher matcher = LINE_PATTERN.matcher(line);
                if (matcher.matches()) {
                    if (!seenFirstContent) {
                        seenFirstContent = true;
                        // At least 2 comment lines before a key are treated as file documentation.
                        // Single comment lines are treated as entry comments for the following key.
                        if (leadingCommentCandidates.size() >= 2) {
                            leadingComments.addAll(leadingCommentCandidates);
                        } else {
                            pendingComments.addAll(leadingCommentCandidates);
                        }
                        leadingCommentCandidates.clear();
                    }

                    final int indent = matcher.group(1).length();
                    final String key = matcher.group(2).trim();
                    // Both the path and its occurrence number must match in restoreComments for
                    // these comments to be re-attached.
                    final String keyPath = occurrenceKey(occurrences, buildKeyPath(keyStack, indent, key));

                    final String valueAndComment = matcher.group(3);
                    final InlineComment inlineComment = parseInlineComment(valueAndComment);

                    if (!pendingComments.isEmpty() || inlineComment != null) {
                        commentsByKey.put(keyPath, new EntryComments(new ArrayList<>(pendingComments), inlineComment));
                        pendingComments.clear();
                    }
                }
            }
        }
    }

    private void collectCommentLine(final String line, final int lineIndex, final int lastContentLineIndex,
                                    final List<String> pendingComments) {
        // No key follows the last content line, so these comments are kept for the end of the
        // output.
        if (lineIndex > lastContentLineIndex) {
            trailingComments.add(line);
        } else {
            pendingComments.add(line);
        }
    }

    /**
     * Parses a line to separate value from inline comment.
     * Handles comments inside quoted strings correctly.
     *
     * @return InlineComment if found, null otherwise
     */
    private @Nullable InlineComment parseInlineComment(final String valueAndComment) {
        // Scans left to right tracking quote state; a backslash skips the next character whether
        // or not it is inside quotes, so an escaped quote does not toggle the state.
        boolean inSingleQuote = false;
        boolean inDoubleQuote = false;
        boolean escaped = false;

        for (int i = 0; i < valueAndComment.length(); i++) {
            final char c = valueAndComment.charAt(i);

            if (escaped) {
                escaped = false;
                continue;
            }

            if (c == '\\') {
                escaped = true;
                continue;
            }

            if (c == '\'' && !inDoubleQuote) {
                inSingleQuote = !inSingleQuote;
                continue;
            }

            if (c == '"' && !inSingleQuote) {
                inDoubleQuote = !inDoubleQuote;
                continue;
            }

            // For '"a#b" # note' the first # is inside double quotes and skipped; the second, at
            // index 6, backs up over one space, giving spacing ' ' and comment '# note'.
            if (c == '#' && !inSingleQuote && !inDoubleQuote) {
                // Found comment start - find the whitespace before #
                int start = i - 1;
                while (start >= 0 && Character.isWhitespace(valueAndComment.charAt(start))) {
                    start--;
                }
                start++;
                final String spacing = valueAndComment.substring(start, i);
                final String comment = valueAndComment.substring(i).trim();
                return new InlineComment(comment, spacing);
            }
        }

        return null;
    }

    /**
     * Restores comments to the upgraded YAML content.
     * Call this after generating the output YAML.
     */
    @NonNull
    String restoreComments(final @NonNull String upgradedYaml) {
        // With nothing extracted, the text is returned as is, without the line-by-line rebuild.
        if (leadingComments.isEmpty() && commentsByKey.isEmpty() && trailingComments.isEmpty()) {
            return upgradedYaml;
        }

        final StringBuilder result = new StringBuilder();
        final String[] lines = upgradedYaml.split("\n", -1);

        appendLeadingComments(result);
        appendContentLines(result, lines);
        appendTrailingComments(result);

        // Every appended key and comment line ends in a newline, so one final newline is removed.
        return stripTrailingNewline(result.toString());
    }

    private void appendLeadingComments(final StringBuilder result) {
        for (final String comment : leadingComments) {
            result.append(comment).append("\n");
        }
    }

    private void appendContentLines(final StringBuilder result, final String[] lines) {
        // A fresh stack and fresh counters rebuild key paths over the new text the same way
        // collectComments did over the original. A key whose path or occurrence number changed
        // finds no entry, and its comments are dropped.
        final List<PathEntry> keyStack = new ArrayList<>();
        final Map<String, Integer> occurrences = new LinkedHashMap<>();

        for (int i = 0; i < lines.length; i++) {
            final String line = lines[i];
            final String trimmed = line.trim();

            // Try to match a YAML key line
            final Matcher matcher = LINE_PATTERN.matcher(line);
            if (matcher.matches()) {
                final int indent = matcher.group(1).length();
                final String key = matcher.group(2).trim();
                final String keyPath = occurrenceKey(occurrences, buildKeyPath(keyStack, indent, key));

                final EntryComments entryComments = commentsByKey.get(keyPath);

                // Add entry comments before this line
                appendBlockComments(result, entryComments);

                // Add the content line
                result.append(line);

                // Add inline comment if present
                appendInlineComment(result, trimmed, entryComments);

                result.append("\n");
            } else if (!trimmed.isEmpty()) {
                // Non-key lines are copied as they are; blank lines reach neither branch and are
                // dropped from the output.
                result.append(line);
                // Only the very last line goes without a newline; key lines always get one, and
                // stripTrailingNewline removes the final one.
                if (i < lines.length - 1) {
                    result.append("\n");
                }
            }
        }
    }

    private void appendBlockComments(final StringBuilder result, final EntryComments commentInfo) {
        if (commentInfo == null || commentInfo.getLines().isEmpty()) {
            return;
        }
        for (final String comment : commentInfo.getLines()) {
            result.append(comment).append("\n");
        }
    }

    private void appendInlineComment(final StringBuilder result, final String trimmed, final EntryComments commentInfo) {
        // Any '#' already in the line, even inside a quoted value, suppresses the stored inline
        // comment, so it is never added twice.
        if (commentInfo == null || commentInfo.getInlineComment() == null || trimmed.contains("#")) {
            return;
        }
        final InlineComment inlineComment = commentInfo.getInlineComment();
        // Spacing is empty when the comment came right after the colon, as in 'key: # note', where
        // the rest of the line is '# note'; two spaces are then inserted before it.
        result.append(inlineComment.getSpacing().isEmpty() ? INDENT : inlineComment.getSpacing())
                .append(inlineComment.getComment());
    }

    private void appendTrailingComments(final StringBuilder result) {
        for (final String comment : trailingComments) {
            result.append(comment).append("\n");
        }
    }

    private String stripTrailingNewline(final String resultStr) {
        if (resultStr.endsWith("\n")) {
            return resultStr.substring(0, resultStr.length() - 1);
        }
        return resultStr;
    }

    /**
     * Counts each path per document, so the first 'a/b' becomes 'a/b', a newline, then '1', and a
     * repeat gets '2'. A key taken from one line cannot contain a newline, so the suffix never
     * blends into a key.
     */
    private static String occurrenceKey(final Map<String, Integer> occurrences, final String keyPath) {
        final int count = occurrences.merge(keyPath, 1, Integer::sum);
        return keyPath + "\n" + count;
    }

    /**
     * Pops entries at the same or deeper indentation, leaving only ancestors; with stack
     * [(0,a),(2,b)] and key c at indent 2 it pops b, returns 'a/c' and pushes (2,c). Indentation
     * is counted in characters, so a tab counts as one.
     */
    private static String buildKeyPath(final List<PathEntry> pathStack, final int indent, final String key) {
        while (!pathStack.isEmpty() && pathStack.get(pathStack.size() - 1).getIndent() >= indent) {
            pathStack.remove(pathStack.size() - 1);
        }
        final StringBuilder path = new StringBuilder();
        for (final PathEntry entry : pathStack) {
            path.append(entry.getKey()).append("/");
        }
        path.append(key);
        pathStack.add(new PathEntry(indent, key));
        return path.toString();
    }

    /**
     * An ancestor key together with the character width of its leading whitespace, which
     * buildKeyPath compares to decide nesting.
     */
    private static final class PathEntry {
        private final int indent;
        private final String key;

        PathEntry(final int indent, final String key) {
            this.indent = indent;
            this.key = key;
        }

        int getIndent() {
            return indent;
        }

        String getKey() {
            return key;
        }
    }

    /**
     * Comments recorded for one key: the full comment lines above it with their original
     * indentation, and an optional inline comment.
     */
    private static final class EntryComments {
        private final List<String> lines;
        private final @Nullable InlineComment inlineComment;

        EntryComments(final List<String> lines, final @Nullable InlineComment inlineComment) {
            this.lines = lines;
            this.inlineComment = inlineComment;
        }

        List<String> getLines() {
            return lines;
        }

        InlineComment getInlineComment() {
            return inlineComment;
        }
    }

    /**
     * Represents an inline comment with its whitespace spacing.
     */
    private static final class InlineComment {
        /**
         * comment starts with '#' and has no surrounding whitespace; spacing is the original
         * whitespace between the value and the '#'.
         */
        private final String comment;
        private final String spacing;

        InlineComment(final String comment, final String spacing) {
            this.comment = comment;
            this.spacing = spacing;
        }

        String getComment() {
            return comment;
        }

        String getSpacing() {
            return spacing;
        }
    }
}
