/*
 * Describes one warning from a build: a required message, an optional detail, link and file name,
 * and a list of source line ranges. Jackson builds it through the constructor, and equality and
 * hashing cover all five fields.
 */
package com.torronix.scan.docker;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A warning the build reported, with the source ranges it points at.
 */
public class DockerBuildWarning implements ScanMarker {

    public final String message;
    @Nullable
    public final String detail;
    @Nullable
    public final String url;
    @Nullable
    public final String fileName;
    public final List<DockerSourceRange> ranges;

    @JsonCreator
    public DockerBuildWarning(String message, @Nullable String detail, @Nullable String url, @Nullable String fileName, List<DockerSourceRange> ranges) {
        // Only message and ranges pass through checkNotNull; detail, url and fileName are stored
        // as given and may be null.
        this.message = checkNotNull(message);
        this.detail = detail;
        this.url = url;
        this.fileName = fileName;
        this.ranges = checkNotNull(ranges);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerBuildWarning that = (DockerBuildWarning) o;
        // Ranges compare as lists, element by element in order, using DockerSourceRange.equals on
        // start and end lines.
        return Objects.equals(message, that.message) &&
            Objects.equals(detail, that.detail) &&
            Objects.equals(url, that.url) &&
            Objects.equals(fileName, that.fileName) &&
            Objects.equals(ranges, that.ranges);
    }

    @Override
    public int hashCode() {
        return Objects.hash(message, detail, url, fileName, ranges);
    }

    @Override
    public String toString() {
        // The label is DockerBuildWarning_1_0, not the bare class name, and ranges print through
        // each DockerSourceRange's own toString.
        return "DockerBuildWarning_1_0{" +
            "message='" + message + '\'' +
            ", detail='" + detail + '\'' +
            ", url='" + url + '\'' +
            ", fileName='" + fileName + '\'' +
            ", ranges=" + ranges +
            '}';
    }
}
