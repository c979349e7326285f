/*
 * Immutable event value naming a Docker build step: its numeric id, an optional name, a digest,
 * and the digests of its inputs, all held as raw byte arrays. Equality and hashing compare the
 * contents of the arrays rather than their identity.
 */
package com.torronix.scan.docker.build;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.docker.Since;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@Since(version = "0.9.0")
public class DockerBuildStepId implements ScanMarker {

    public final long id;

    @Nullable(description = "when BuildKit reports no name for the vertex")
    public final String name;

    public final byte[] digest;
    public final List<byte[]> inputs;

    @JsonCreator
    public DockerBuildStepId(@ScanParameterMarker long id, @Nullable String name, byte[] digest, List<byte[]> inputs) {
        this.id = id;
        this.name = name;
        this.digest = checkNotNull(digest);
        this.inputs = checkNotNull(inputs);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerBuildStepId that = (DockerBuildStepId) o;
        // inputs is turned into an array and compared with deepEquals because List.equals would
        // compare each byte[] by identity. Two lists that each hold a fresh {1, 2} are equal here
        // but not under List.equals.
        return id == that.id &&
            Objects.equals(name, that.name) &&
            Arrays.equals(digest, that.digest) &&
            Arrays.deepEquals(this.inputs.toArray(), that.inputs.toArray());
    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing array contents. An empty digest and empty inputs each
        // contribute an Arrays hash of 1, giving 31 * (31 * h + 1) + 1, where h is
        // Objects.hash(id, name).
        int result = Objects.hash(id, name);
        result = 31 * result + Arrays.hashCode(digest);
        result = 31 * result + Arrays.deepHashCode(this.inputs.toArray());
        return result;
    }

    @Override
    public String toString() {
        return "DockerBuildStepId_1_0{" +
            "id=" + id +
            ", name='" + name + '\'' +
            ", digest=" + Arrays.toString(digest) +
            ", inputs=" + Arrays.deepToString(this.inputs.toArray()) +
            '}';
    }

}
