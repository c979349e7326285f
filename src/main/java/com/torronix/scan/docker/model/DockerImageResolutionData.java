/*
 * Groups the image identities resolved for one ImageRole with a platform string; Jackson builds
 * instances, and they are compared on all three fields.
 */
package com.torronix.scan.docker.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

/**
 * The images resolved for one role, and the platform, if any.
 */
public class DockerImageResolutionData implements ScanMarker {

    public final List<DockerImageIdentity> images;

    public final ImageRole role;

    public final String platform;

    @JsonCreator
    public DockerImageResolutionData(List<DockerImageIdentity> images, ImageRole role, String platform) {
        // Unlike most sibling events, none of these three arguments goes through checkNotNull, so
        // any of them may be stored as null.
        this.images = images;
        this.role = role;
        this.platform = platform;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerImageResolutionData other = (DockerImageResolutionData) o;
        // role is compared with ==, which works for enum constants, and images compares as an
        // ordered list.
        return Objects.equals(images, other.images) && role == other.role && Objects.equals(platform, other.platform);
    }

    @Override
    public int hashCode() {
        return Objects.hash(images, role, platform);
    }

    @Override
    public String toString() {
        return "DockerImageResolutionData{images=" + images + ", role=" + role + ", platform='" + platform + '\'' + '}';
    }
}
