/*
 * Pairs a name with a list of listener types in final fields, built by Jackson through the
 * annotated constructor; both values go through Preconditions2.checkNotNull and both decide
 * equality.
 */
package com.torronix.scan.extension;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;

import java.util.List;
import java.util.Objects;

/**
 * A listener registered by an extension: its name and the listener types it implements.
 */
public class NestedEvent {

    public final String name;

    public final List<ListenerType> listenerTypes;

    @JsonCreator
    public NestedEvent(String name, List<ListenerType> listenerTypes) {
        this.name = Preconditions2.checkNotNull(name);
        // The list reference returned by the check is stored as is, so later changes to that list
        // show up in equals, hashCode and toString.
        this.listenerTypes = Preconditions2.checkNotNull(listenerTypes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NestedEvent that = (NestedEvent) o;
        // name.equals is called directly rather than Objects.equals, so this relies on name being
        // non-null.
        return name.equals(that.name) && listenerTypes.equals(that.listenerTypes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, listenerTypes);
    }

    @Override
    public String toString() {
        return "NestedEvent{" +
                "name='" + name + '\'' +
                ", listenerTypes=" + listenerTypes +
                '}';
    }
}
