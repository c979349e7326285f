/*
 * Immutable record of what registered a listener: a numeric id and a ScriptType. Both fields take
 * part in equality and hash, and the type passes through checkNotNull at construction.
 */
package com.torronix.scan.buildscript;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * What registered a listener: the id of the script or plugin, and which of the two it is.
 */
public class Registrant {

    public final long id;

    public final ScriptType type;

    @JsonCreator
    public Registrant(@ScanParameterMarker long id, ScriptType type) {
        this.id = id;
        this.type = checkNotNull(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Registrant other = (Registrant) o;
        // A script and a plugin that share one id are different registrants, because the type is
        // part of equality.
        return id == other.id && type == other.type;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the long id before combining it with the type.
        return Objects.hash(id, type);
    }

    @Override
    public String toString() {
        return "Registrant{id=" + id + ", type=" + type + '}';
    }
}
