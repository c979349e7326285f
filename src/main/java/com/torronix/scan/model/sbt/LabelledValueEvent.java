/*
 * A long id, a Scope2 and a string value held in final fields, tagged with ScanMarker, with a
 * Jackson creator constructor. Scope and value are stored as given and may be null.
 */
package com.torronix.scan.model.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * An id, its scope, if any, and a value.
 */
public class LabelledValueEvent implements ScanMarker {

    public final long id;

    public final Scope2 scope;

    public final String value;

    @JsonCreator
    public LabelledValueEvent(long id, Scope2 scope, String value) {
        this.id = id;
        this.scope = scope;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LabelledValueEvent other = (LabelledValueEvent) o;
        // Objects.equals makes both reference comparisons null-safe, so two events with null
        // scopes and equal id and value are equal.
        return id == other.id && Objects.equals(scope, other.scope) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, scope, value);
    }

    @Override
    public String toString() {
        return "LabelledValueEvent{id=" + id + ", scope=" + scope + ", value='" + value + '\'' + '}';
    }
}
