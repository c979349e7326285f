/*
 * Names a package by its package URL string, with equality and hashing on that string alone.
 */
package com.torronix.scan.docker.model;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * A package, named by its package URL.
 */
public class DockerPackageIdentity {

    public final String purl;

    @JsonCreator
    public DockerPackageIdentity(String purl) {
        // The purl goes through checkNotNull, and its format is not checked here.
        this.purl = checkNotNull(purl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DockerPackageIdentity that = (DockerPackageIdentity) o;
        // Two packages are equal only when their purl strings match exactly, character for
        // character.
        return Objects.equals(purl, that.purl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(purl);
    }

    @Override
    public String toString() {
        return "DockerPackageIdentity{" +
            "purl='" + purl + '\'' +
            '}';
    }
}
