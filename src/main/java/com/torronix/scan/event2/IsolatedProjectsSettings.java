/*
 * Immutable one-flag marker built from a boolean and compared and hashed on that flag alone; it
 * has the same structure as FileSystemWatchingSettings.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Settings marker regarding whether the isolated projects feature is enabled or not
 */
@VersionInfo(since = "8.3")
@SchemaVersion(added = "3.15")
public class IsolatedProjectsSettings implements ScanMarker {

    public final boolean isolatedProjects;

    @JsonCreator
    public IsolatedProjectsSettings(boolean isolatedProjects) {
        // Any boolean value is stored, and there is no third, unset state.
        this.isolatedProjects = isolatedProjects;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IsolatedProjectsSettings other = (IsolatedProjectsSettings) o;
        return isolatedProjects == other.isolatedProjects;
    }

    @Override
    public int hashCode() {
        // Hashes to 31 + 1231 = 1262 when true and to 31 + 1237 = 1268 when false.
        return Objects.hash(isolatedProjects);
    }

    @Override
    public String toString() {
        return "IsolatedProjectsSettings_1_0{" +
            "isolatedProjects=" + isolatedProjects +
            '}';
    }
}
