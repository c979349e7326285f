/*
 * Identifies an image by its package URL, with an optional digest and a map of string annotations;
 * Jackson builds it, and all three fields set equality.
 */
package com.torronix.scan.docker.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;

import java.util.Map;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * An image, named by its package URL, with its digest when known and its annotations.
 */
public class DockerImageIdentity {

    public final String purl;
    @Nullable
    public final String digest;
    public final Map<String, String> annotations;

    @JsonCreator
    public DockerImageIdentity(String purl, @Nullable String digest, Map<String, String> annotations) {
        this.purl = checkNotNull(purl);
        this.digest = digest;
        // purl and annotations go through checkNotNull, while digest is stored as given and may be
        // null.
        this.annotations = checkNotNull(annotations);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerImageIdentity that = (DockerImageIdentity) o;
        // Annotations compare as maps, so entry order does not matter: {a=1, b=2} equals {b=2,
        // a=1}, but a missing key or a changed value breaks equality.
        return Objects.equals(purl, that.purl) &&
            Objects.equals(digest, that.digest) &&
            Objects.equals(annotations, that.annotations);
    }

    @Override
    public int hashCode() {
        return Objects.hash(purl, digest, annotations);
    }

    @Override
    public String toString() {
        return "DockerImageIdentity{" +
            "purl='" + purl + '\'' +
            ", digest='" + digest + '\'' +
            ", annotations=" + annotations +
            '}';
    }
}
