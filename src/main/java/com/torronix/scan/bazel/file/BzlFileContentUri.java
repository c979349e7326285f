/*
 * Value wrapper for a content location given as a URI string. Equality and hash come from that
 * string alone, so two spellings of one URI are treated as different contents.
 */
package com.torronix.scan.bazel.file;

import com.fasterxml.jackson.annotation.JsonCreator;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * File content found at a URI.
 */
public class BzlFileContentUri implements FileContent {

    public final String uri;

    @JsonCreator
    public BzlFileContentUri(String uri) {
        this.uri = checkNotNull(uri);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BzlFileContentUri that = (BzlFileContentUri) o;
        // The check is case-sensitive and character by character, with no URI normalisation.
        return uri.equals(that.uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return "BzlFileContentUri{" +
            "uri='" + uri + '\'' +
            '}';
    }
}
