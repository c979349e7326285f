/*
 * Names the owner of a download as a snapshot scope plus a name, a value built by Jackson with
 * both parts passed through checkNotNull. Equality compares the enum scope by identity and the
 * name by content, and hashCode mixes the same two fields, so instances work as map or set keys.
 */
package com.torronix.scan.tasksnapshot;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The owner a download is associated with: its snapshot scope and its name.
 */
public class DownloadOwner {

    public final SnapshotScope scope;

    public final String name;

    @JsonCreator
    public DownloadOwner(SnapshotScope scope, String name) {
        this.scope = checkNotNull(scope);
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
        DownloadOwner other = (DownloadOwner) o;
        return scope == other.scope && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scope, name);
    }

    @Override
    public String toString() {
        return "DownloadOwner{scope=" + scope + ", name='" + name + '\'' + '}';
    }
}
