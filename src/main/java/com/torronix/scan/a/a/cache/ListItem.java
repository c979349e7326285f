/*
 * An immutable pair of a CacheMissReason and an int index that Jackson can build through its
 * constructor. Equality and the hash are by value over both fields.
 */
package com.torronix.scan.a.a.cache;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

/**
 * One cache miss of an action: why it missed and the index it refers to.
 */
public class ListItem {

    public final CacheMissReason reason;
    public final int index;

    @JsonCreator
    public ListItem(CacheMissReason reason, int index) {
        this.reason = reason;
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListItem that = (ListItem) o;
        // The reason is compared by identity with ==, not with equals.
        return index == that.index && reason == that.reason;
    }

    @Override
    public int hashCode() {
        // The hash covers the same two fields as equals, so instances that are equal hash alike.
        return Objects.hash(reason, index);
    }

    @Override
    public String toString() {
        return "ListItem{" +
                "reason=" + reason +
                ", index=" + index +
                '}';
    }
}
