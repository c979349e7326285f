package com.torronix.enterprise.indexing;

/**
 * A value held by an {@link ObjectIndex} together with the dense index it was given.
 */
public final class IndexEntry<T> {

    /**
     * Public final fields, set once and read without accessors.
     */
    public final int index;
    public final T value;

    public IndexEntry(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
