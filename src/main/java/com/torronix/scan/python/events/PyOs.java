/*
 * Three operating system strings in final fields, tagged with ScanMarker, with a Jackson creator
 * constructor. The constructor runs checkNotNull on name, version and arch, in that order.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * Operating system name, version and architecture.
 */
public class PyOs implements ScanMarker {

    public final String name;
    public final String version;
    public final String arch;

    @JsonCreator
    public PyOs(String name, String version, String arch) {
        this.name = checkNotNull(name);
        this.version = checkNotNull(version);
        this.arch = checkNotNull(arch);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PyOs that = (PyOs) o;
        // All three strings must match exactly, and case matters, so a different spelling of the
        // same architecture gives a different record.
        return Objects.equals(name, that.name) &&
            Objects.equals(version, that.version) &&
            Objects.equals(arch, that.arch);
    }

    @Override
    public int hashCode() {
        // Field order feeds the hash, so swapping two values changes it.
        return Objects.hash(name, version, arch);
    }

    @Override
    public String toString() {
        return "PyOs_1_0{" +
            "name='" + name + '\'' +
            ", version='" + version + '\'' +
            ", arch='" + arch + '\'' +
            '}';
    }
}
