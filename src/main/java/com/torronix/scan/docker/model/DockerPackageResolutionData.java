/*
 * Lists the packages resolved for an optional platform; Jackson builds it, and the list and the
 * platform together define equality and the hash.
 */
package com.torronix.scan.docker.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The packages resolved for a platform, when the platform is known.
 */
public class DockerPackageResolutionData implements ScanMarker {

    public final List<DockerPackageIdentity> packages;
    @Nullable
    public final String platform;

    @JsonCreator
    public DockerPackageResolutionData(List<DockerPackageIdentity> packages, @Nullable String platform) {
        this.packages = checkNotNull(packages);
        // packages goes through checkNotNull, while platform is stored as given and may be null
        // when the platform is unknown.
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
        DockerPackageResolutionData that = (DockerPackageResolutionData) o;
        // Package lists compare in order using DockerPackageIdentity.equals, so the same packages
        // in another order give a different event.
        return Objects.equals(packages, that.packages) &&
            Objects.equals(platform, that.platform);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packages, platform);
    }

    @Override
    public String toString() {
        // The text begins with DockerPackageResolutionData_1_0.
        return "DockerPackageResolutionData_1_0{" +
            "packages=" + packages +
            ", platform='" + platform + '\'' +
            '}';
    }
}
