/*
 * A single user-supplied tag string attached to a build scan, compared and hashed by that string.
 */
package com.torronix.scan.docker;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A tag the user added to the build scan.
 */
public class DockerUserTag implements ScanMarker {

    public final String tag;

    @JsonCreator
    public DockerUserTag(String tag) {
        // The tag passes through checkNotNull before it is stored; no trimming or case folding
        // happens, so "CI" and "ci" are different tags.
        this.tag = checkNotNull(tag);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerUserTag that = (DockerUserTag) o;
        return Objects.equals(tag, that.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag);
    }

    @Override
    public String toString() {
        // The printed label is DockerUserTag_1_0.
        return "DockerUserTag_1_0{" +
            "tag='" + tag + '\'' +
            '}';
    }
}
