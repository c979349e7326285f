/*
 * Wraps a list of ExceptionDetails as one Jackson-built value; equals and hashCode delegate
 * straight to the list, so two trees are equal exactly when their lists hold equal entries in the
 * same order.
 */
package com.torronix.scan.event.cache.failure;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionRange;

import java.util.List;

@VersionRange(until = "1.13", since = "1.0")
public class ExceptionTree {

    /**
     * The wildcard type lets a list of any ExceptionDetails subtype be passed in, and the
     * constructor keeps that list by reference.
     */
    public final List<? extends ExceptionDetails> exceptions;

    @JsonCreator
    public ExceptionTree(List<? extends ExceptionDetails> exceptions) {
        this.exceptions = Preconditions2.checkNotNull(exceptions);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExceptionTree other = (ExceptionTree) o;
        return exceptions.equals(other.exceptions);
    }

    @Override
    public int hashCode() {
        return exceptions.hashCode();
    }

    @Override
    public String toString() {
        return "ExceptionTree_1_0{" +
            "exceptions=" + exceptions +
            '}';
    }
}
