/*
 * Immutable holder of the name of the npm package being built; the name passes through
 * checkNotNull and is the sole input to equality, hashing and the text form.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "0.9.0")
public class NpmPackage implements ScanMarker {

    public final String name;

    @JsonCreator
    public NpmPackage(String name) {
        this.name = checkNotNull(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmPackage other = (NpmPackage) o;
        return Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // For a non-null name this equals name.hashCode(), because Objects.hashCode only
        // substitutes 0 for null.
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        // The name is wrapped in single quotes, e.g. NpmPackage_1_0{name='app'}.
        return new StringBuilder()
                .append("NpmPackage_1_0{")
                .append("name='").append(name).append('\'')
                .append('}')
                .toString();
    }
}
