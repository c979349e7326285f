/*
 * Immutable description of the operating system an npm build ran on: name, version and
 * architecture strings, each passed through checkNotNull before being stored. Equality, hashing
 * and the text form use all three fields in that order.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "0.9.0")
public class NpmOs implements ScanMarker {

    public final String name;
    public final String version;
    public final String arch;

    @JsonCreator
    public NpmOs(String name, String version, String arch) {
        this.name = checkNotNull(name);
        this.version = checkNotNull(version);
        this.arch = checkNotNull(arch);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmOs other = (NpmOs) o;
        // Strings are compared exactly, so the same system reported with a different version
        // string counts as a different value.
        return Objects.equals(name, other.name) && Objects.equals(version, other.version) && Objects.equals(arch,
                other.arch);
    }

    @Override
    public int hashCode() {
        // Field order matters in Objects.hash: swapping the name and arch values generally changes
        // the result.
        return Objects.hash(name, version, arch);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("NpmOs_1_0{")
                .append("name='").append(name).append('\'')
                .append(", version='").append(version).append('\'')
                .append(", arch='").append(arch).append('\'')
                .append('}')
                .toString();
    }

}
