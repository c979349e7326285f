/*
 * Describes an operating system by family and architecture, both required, plus an optional
 * DockerOsDetails holding name and version. PairOfDetailEvents holds two of these.
 */
package com.torronix.scan.docker;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * Operating system family and architecture, with its name and version when known.
 */
public class DockerOsInfo {

    public final String family;
    public final String arch;
    @Nullable
    public final DockerOsDetails details;

    @JsonCreator
    public DockerOsInfo(String family, String arch, @Nullable DockerOsDetails details) {
        this.family = checkNotNull(family);
        this.arch = checkNotNull(arch);
        // details is stored unchecked, and null means name and version are unknown; equals then
        // requires the other side's details to be null too.
        this.details = details;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerOsInfo that = (DockerOsInfo) o;
        return Objects.equals(family, that.family) &&
            Objects.equals(arch, that.arch) &&
            Objects.equals(details, that.details);
    }

    @Override
    public int hashCode() {
        return Objects.hash(family, arch, details);
    }

    @Override
    public String toString() {
        // details prints through DockerOsDetails.toString, or as null when absent, nesting its
        // braces inside these.
        return "DockerOsInfo{" +
            "family='" + family + '\'' +
            ", arch='" + arch + '\'' +
            ", details=" + details +
            '}';
    }
}
