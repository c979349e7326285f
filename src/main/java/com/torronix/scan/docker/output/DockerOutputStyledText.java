/*
 * Immutable event value for one chunk of Docker output: an ordered list of styled spans, the
 * stream it was written to, and its owner. The constructor requires all three fields, and equality
 * defers to list equality, enum identity and the owner's own equals.
 */
package com.torronix.scan.docker.output;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.docker.Since;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@Since(version = "0.9.0")
public class DockerOutputStyledText implements ScanMarker {

    /**
     * Declared as a wildcard list so callers may pass a list of any DockerOutputSpan subtype.
     * Elements can be read through this field but not added.
     */
    public final List<? extends DockerOutputSpan> spans;
    public final DockerOutputStream streamType;
    public final DockerOutputOwner owner;

    @JsonCreator
    public DockerOutputStyledText(List<? extends DockerOutputSpan> spans, DockerOutputStream streamType, DockerOutputOwner owner) {
        this.spans = checkNotNull(spans);
        this.streamType = checkNotNull(streamType);
        this.owner = checkNotNull(owner);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerOutputStyledText that = (DockerOutputStyledText) o;
        return Objects.equals(spans, that.spans) &&
            streamType == that.streamType &&
            owner.equals(that.owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(spans, streamType, owner);
    }

    @Override
    public String toString() {
        return "DockerOutputStyledText_1_0{" +
            "spans=" + spans +
            ", streamType=" + streamType +
            ", owner=" + owner +
            '}';
    }

}
