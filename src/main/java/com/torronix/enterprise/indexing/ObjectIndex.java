/*
 * Gives each distinct object, as judged by equals and hashCode, a dense index in order of first
 * registration starting at 0. Entries pairing the index with the value are kept in a list at that
 * position. Lookups through entryFor, getEntry, indexOf and indexOrNull register unknown objects,
 * while findIndex only reads.
 */
package com.torronix.enterprise.indexing;

import com.google.common.collect.Lists;
import com.torronix.annotations.Nullable2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ObjectIndex<T> {
    private final Map<T, Integer> indexes;
    private final List<IndexEntry<T>> entries;

    public ObjectIndex(int initialSize) {
        indexes = new HashMap<>(initialSize);
        entries = new ArrayList<>(initialSize);
    }

    public ObjectIndex() {
        indexes = new HashMap<>();
        entries = new ArrayList<>();
    }

    public IndexEntry<T> entryFor(T thing) {
        // computeIfAbsent calls addEntry only when the object is absent, and the returned list
        // index becomes the map value.
        Integer index = indexes.computeIfAbsent(thing, this::addEntry);
        return entries.get(index);
    }

    public IndexEntry<T> getEntry(T thing) {
        return entries.get(indexOf(thing));
    }

    public IndexEntry<T> entryAt(int index) {
        return entries.get(index);
    }

    public int indexOf(T thing) {
        return entryFor(thing).index;
    }

    @Nullable2
    public Integer indexOrNull(@Nullable2 T thing) {
        return thing == null ? null : indexOf(thing);
    }

    public Optional<Integer> findIndex(T thing) {
        return Optional.ofNullable(indexes.get(thing));
    }

    protected Integer addEntry(T thing) {
        // The new index equals the current list size, so the entry with index i always sits at
        // list position i.
        IndexEntry<T> newEntry = new IndexEntry<>(entries.size(), thing);
        entries.add(newEntry);
        return newEntry.index;
    }

    public List<T> values() {
        // Lists.transform returns a live view that maps each entry to its value on read.
        return Lists.transform(entries, it -> it.value);
    }

    public List<IndexEntry<T>> getEntries() {
        return entries;
    }

    public int size() {
        return entries.size();
    }

    public boolean isEmpty() { return size() == 0; }

}
