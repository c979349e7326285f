/*
 * Base for bundle items that occupy a single file path: it validates and stores the path, serves
 * it from getPath, and uses it alone for equality and hashing, so two entries of different kinds
 * with the same path are equal.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action;

import com.torronix.enterprise.java.Preconditions2;

import java.util.regex.Pattern;

/**
 * Represents a single file in the support bundle
 */
public abstract class SupportBundleEntry implements SupportBundleItem {
    /**
     * Matches paths starting with a backslash, a slash or "..", e.g. "/x" or "../x"; it is checked
     * only by the assert, so only when assertions are enabled.
     */
    private static final Pattern invalidPathPattern = Pattern.compile("^(\\\\|/|\\.\\.).*");
    private final String path;

    protected SupportBundleEntry(String outputPath) {
        assert !invalidPathPattern.matcher(outputPath).matches() : "Output path can not start with any of these special patterns `\\,/,..`, " + outputPath;
        this.path = Preconditions2.requireValid(outputPath);
    }

    @Override
    public String getPath() {
        return path;
    }

    /**
     * Note, equality relies only on target path as an identification of this action type
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SupportBundleEntry) {
            final SupportBundleEntry other = (SupportBundleEntry) obj;
            return this.path.equals(other.path);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
